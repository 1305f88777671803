/*
 * Callback pair that LifeCircleHelper fires when the app enters the foreground or the background.
 */
package cc.velnomex.kymeditation.lifecircle;

public interface ForegroundListener {

    void onForeground();

    void onBackground();
}
