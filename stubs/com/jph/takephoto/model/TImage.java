/*
 * Stand-in for TakePhoto's TImage: where the compressed copy of a picture is. Lists of it travel
 * as Serializable intent extras.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {

    private final String compressPath;

    public TImage(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCompressPath() {
        return compressPath;
    }
}
