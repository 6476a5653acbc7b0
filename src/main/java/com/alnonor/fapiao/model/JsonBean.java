package com.alnonor.fapiao.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json, whose JSON fields are name and city (each city: name,
 * area).
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<City> city;

    public List<City> getCityList() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class City {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
