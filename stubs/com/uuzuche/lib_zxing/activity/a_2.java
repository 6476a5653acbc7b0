/*
 * Stand-in for lib_zxing's CaptureFragment, under the names its callers use (a = setAnalyzeCallback).
 * The camera is a device and is not emulated: the fragment shows the layout given through
 * b.a(fragment, layoutId) and holds the callback; no frame is decoded, so results come only from
 * the album path, b.a(path, callback).
 */
package com.uuzuche.lib_zxing.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class a_2 extends Fragment {

    private b.a_2 analyzeCallback;

    public void a(b.a_2 analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(b.LAYOUT_ID);
        return layoutId == 0 ? new FrameLayout(inflater.getContext()) : inflater.inflate(layoutId, container, false);
    }
}
