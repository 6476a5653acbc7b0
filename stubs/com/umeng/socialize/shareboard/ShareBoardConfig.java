/*
 * Stand-in for Umeng share's ShareBoardConfig: the look of the share board, which the plain
 * chooser of the stand-in ShareAction does not use.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {

    public static final int BG_SHAPE_NONE = 0;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }

    public ShareBoardConfig setIndicatorVisibility(boolean show) {
        return this;
    }
}
