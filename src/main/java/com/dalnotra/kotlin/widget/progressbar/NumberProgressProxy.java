/*
 * Adapts a NumberProgressBar to IProgressProxy by forwarding values unchanged and toggling
 * visibility, hiding with GONE so the bar gives up its layout space.
 */
package com.dalnotra.kotlin.widget.progressbar;

import android.view.View;

public class NumberProgressProxy implements IProgressProxy {
    private NumberProgressBar progressBar;
    public NumberProgressProxy(NumberProgressBar progressBar) {
        this.progressBar = progressBar;
    }
    @Override
    public void setProgress(int newProgress) {
        progressBar.setProgress(newProgress);

    }

    @Override
    public void show() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        progressBar.setVisibility(View.GONE);
    }
}
