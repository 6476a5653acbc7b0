/*
 * Base callback with a single no-argument onError, which the other view interfaces here extend.
 */
package com.alnonor.fapiao.ui.view;

public interface IBaseView {
    void onError();
}
