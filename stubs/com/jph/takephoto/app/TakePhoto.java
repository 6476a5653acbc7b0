/*
 * Stand-in for TakePhoto (not served), spelled as its callers spell it: picks one or several photos
 * from the gallery or takes one with the camera through the system's intents, compresses them and
 * hands back a TResult through TakeResultListener.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

public interface TakePhoto {

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setTakePhotoOptions(TakePhotoOptions options);

    void enableCompress(CompressConfig config, boolean showCompressDialog);

    void onPickFromGallery();

    void onPickMultiple(int limit);

    void onPickFromCapture(Uri outPutUri);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
