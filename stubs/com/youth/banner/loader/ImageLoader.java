/*
 * Stand-in for Banner 1.x ImageLoader: creates each page's ImageView and fills it from the page's
 * path; the app's loader decides how (for example with Glide).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
