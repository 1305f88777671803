/*
 * A do-nothing IBaseView: every callback, including loading, navigation and finishActivity, has an
 * empty body, so a presenter given this view runs without any effect on the UI.
 */
package com.dalnotra.kotlin.base;

import android.os.Bundle;

public class SimpleEmptyBaseView implements IBaseView {

    @Override
    public void showSuccessView(Object object) {

    }

    @Override
    public void showErrorView(String errorInfo) {

    }

    @Override
    public void showTip(String tip) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void startActivity(Class activity, Bundle extras) {

    }
}
