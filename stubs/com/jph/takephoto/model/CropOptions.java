/*
 * Stand-in for TakePhoto's CropOptions, spelled as its callers spell it; the stand-in does not
 * crop.
 */
package com.jph.takephoto.model;

public class CropOptions {

    public static class Builder {
        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions build() {
            return new CropOptions();
        }
    }
}
