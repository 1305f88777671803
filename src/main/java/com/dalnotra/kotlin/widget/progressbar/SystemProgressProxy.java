/*
 * Adapts a platform ProgressBar to IProgressProxy; values from ProgressHelper run 0 to 1000 and
 * pass through unscaled, and hiding uses INVISIBLE, which keeps the bar's layout space.
 */
package com.dalnotra.kotlin.widget.progressbar;

import android.view.View;
import android.widget.ProgressBar;

public class SystemProgressProxy implements IProgressProxy {
    private ProgressBar mProgressBar;

    public SystemProgressProxy(ProgressBar progressBar) {
        mProgressBar = progressBar;
    }

    @Override
    public void setProgress(int newProgress) {
        mProgressBar.setProgress(newProgress);
    }

    @Override
    public void show() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
