/*
 * Lets the page-loading helper set, show and hide any progress bar.
 */
package cc.velnomex.kymeditation.widgets.progressbar;

public interface IProgressProxy {

    void setProgress(int newProgress);

    void show();

    void hide();
}
