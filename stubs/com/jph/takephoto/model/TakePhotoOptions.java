/*
 * Stand-in for TakePhoto's TakePhotoOptions; the callers set none, so it holds nothing.
 */
package com.jph.takephoto.model;

public class TakePhotoOptions {

    public static class Builder {
        public TakePhotoOptions build() {
            return new TakePhotoOptions();
        }
    }
}
