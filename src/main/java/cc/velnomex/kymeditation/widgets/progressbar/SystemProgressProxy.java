/*
 * Adapts a platform ProgressBar to IProgressProxy, passing progress values straight to it and
 * switching its visibility.
 */
package cc.velnomex.kymeditation.widgets.progressbar;

import android.view.View;
import android.widget.ProgressBar;

public class SystemProgressProxy implements IProgressProxy {

    private final ProgressBar mProgressBar;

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
        // INVISIBLE keeps the bar's layout space while it is hidden, so surrounding views don't
        // shift when loading ends.
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
