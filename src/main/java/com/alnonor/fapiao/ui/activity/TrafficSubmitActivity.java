/*
 * Builds a submission list screen like the account one and adds a three-level place picker. At the
 * end of initView, province, city and area names are read through GetJsonDataUtil on an RxJava io
 * thread. Later, showPickView offers them in an options picker, and the chosen place becomes the
 * start or end text of the adapter's inner list. The three lists are parallel: index i of the
 * second and third lists belongs to province i of the first.
 */
package com.alnonor.fapiao.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.alnonor.fapiao.R;
import com.alnonor.fapiao.model.JsonBean;
import com.alnonor.fapiao.model.SubmitAccountDetailData;
import com.alnonor.fapiao.ui.adapter.MultipleItem;
import com.alnonor.fapiao.ui.adapter.TrafficSubmitAdapter;
import com.alnonor.fapiao.ui.adapter.TrafficSubmitListAdapter;
import com.alnonor.fapiao.utils.AppUtils;
import com.alnonor.fapiao.utils.GetJsonDataUtil;
import com.jph.takephoto.model.TImage;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import rx.schedulers.Schedulers;
import rx.Subscriber;

public class TrafficSubmitActivity extends BaseMvpActivity {

    private static final int REQUESTCODE = 0x01;

    @BindView(R.id.tv_base_title)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_total)
    TextView total;

    private RecyclerView mRecyclerView;
    private TrafficSubmitAdapter multipleItemAdapter;
    private SubmitAccountDetailData submitAccountDetailData;
    private ArrayList<TImage> tImages;

    /**
     * Parallel picker columns. options1Items holds the provinces, options2Items.get(i) holds the
     * city names of province i, and options3Items.get(i).get(c) holds the area names of city c in
     * that province.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<JsonBean>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<ArrayList<String>>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<ArrayList<ArrayList<String>>>();

    /**
     * The last place picked, as one string; null until the first pick.
     */
    private String address;

    private List<String> start = new ArrayList<String>();
    private List<String> end = new ArrayList<String>();

    @OnClick(R.id.iv_back)
    void onBack() {
        finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title.setText(getString(R.string.cost_submit_account_list));

        mRecyclerView = findViewById(R.id.rv_list);

        final List data = AppUtils.getMultipleItemData();
        multipleItemAdapter = new TrafficSubmitAdapter(this, data);
        // Requires initData to have stored the detail object first.
        multipleItemAdapter.setAccountData(submitAccountDetailData.getCompany(), submitAccountDetailData.getDepartment(), submitAccountDetailData.getName());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);

        multipleItemAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                return ((MultipleItem) data.get(position)).getSpanSize();
            }
        });

        mRecyclerView.setAdapter(multipleItemAdapter);
        // Starts the total at count 0 and amount 0.0, with both numbers coloured through
        // Html.fromHtml.
        total.setText(Html.fromHtml(getString(R.string.submit_account_total, "<font color=\"#4c9eeb\">0</font>", "<font color=\"#4c9eeb\">0.0</font>")));

        // 在后台线程加载省市区数据
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                // Any exception from loading is printed and swallowed here, so the subscriber's
                // onError never sees it. The lists keep whatever was filled before the failure.
                try {
                    initJsonData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(String str) {

            }
        });
    }

    @Override
    protected void initData() {
        // Read here, before initView uses it.
        submitAccountDetailData = (SubmitAccountDetailData) getIntent().getSerializableExtra("data");
    }

    /**
     * Runs on a background thread; it holds the activity's lock while it fills the three lists, so
     * showPickView, which takes the same lock, never reads them half filled.
     */
    private synchronized void initJsonData() {
        GetJsonDataUtil getJsonDataUtil = new GetJsonDataUtil();
        String JsonData = getJsonDataUtil.getJson(this, "province.json");//读取 province.json 数据
        // parseData returns an empty list for unreadable JSON, which leaves no provinces to pick.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // Example: a province with city A (areas x and y) and city B (no areas) adds [A, B] to
        // options2Items and [[x, y], [blank]] to options3Items.
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<String>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<ArrayList<String>>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<String>();//该城市的所有地区列表

                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    city_AreaList.add("");
                } else {
                    city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
    }

    /**
     * Turns JSON array text into JsonBean objects one element at a time. Any failure stops the
     * parse, such as text that isn't an array or an element that isn't an object. Beans already
     * added are still returned, so the result may be partial or empty but is never null.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into text and then mapped by Gson onto JsonBean's
                // fields.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds a new picker on every call and fills it with the three parallel lists. A type of 1
     * writes the chosen place to the adapter's start, and any other value writes it to the end.
     */
    public synchronized void showPickView(final int type) {
        OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // Joins province, city and area with no separator. For example, picking (0, 1, 0)
                // reads options1Items[0], options2Items[0][1] and options3Items[0][1][0]. For a
                // city with no areas, the blank entry adds nothing to the text.
                address = options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2) + options3Items.get(options1).get(option2).get(options3);

                // The inner list adapter is looked up when a place is chosen, not when the picker
                // is built.
                TrafficSubmitListAdapter submitAdapter = multipleItemAdapter.getSubmitAdapter();

                if (type == 1) {
                    submitAdapter.setStart(address);
                } else {
                    submitAdapter.setEnd(address);
                }

            }
        }).setTitleText(getString(R.string.select_city))
                .setDividerColor(0xFF000000)
                .setTextColorCenter(0xFF000000)
                .setContentTextSize(20)
                .build();

        // If loading has not run or has failed, the lists are empty and the picker has nothing to
        // offer.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    /**
     * Returns the most recent pick, whether it went to start or end, or null before any pick.
     */
    public String getAddress() {
        return address;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.activity_traffic_submit;
    }

    @Override
    protected void fetchData() {
    }
}
