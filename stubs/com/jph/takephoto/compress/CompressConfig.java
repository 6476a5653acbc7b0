/*
 * Stand-in for TakePhoto's CompressConfig: the most bytes a compressed picture may take. The
 * original is never changed, so enableReserveRaw is kept only as given.
 */
package com.jph.takephoto.compress;

public class CompressConfig {

    private final int maxSize;

    private CompressConfig(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private int maxSize = 100 * 1024;

        public Builder setMaxSize(int maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder enableReserveRaw(boolean reserveRaw) {
            return this;
        }

        public CompressConfig build() {
            return new CompressConfig(maxSize);
        }
    }
}
