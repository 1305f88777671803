/*
 * Abstracts a progress indicator that can take a value, show and hide.
 */
package com.dalnotra.kotlin.widget.progressbar;

public interface IProgressProxy {
    void setProgress(int newProgress);

    void show();

    void hide();
}
