/*
 * Adapts a NumberProgressBar to IProgressProxy by forwarding progress values unchanged and
 * toggling its visibility.
 */
package cc.velnomex.kymeditation.widgets.progressbar;

import android.view.View;

public class NumberProgressProxy implements IProgressProxy {

    private final NumberProgressBar progressBar;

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
        // GONE frees the bar's layout space while it is hidden, unlike the INVISIBLE used by
        // SystemProgressProxy.
        progressBar.setVisibility(View.GONE);
    }
}
