/*
 * Stand-in for Banner 1.x OnBannerListener, under the name its callers use: told the index of the
 * page that was tapped.
 */
package com.youth.banner.a;

public interface b {
    void OnBannerClick(int position);
}
