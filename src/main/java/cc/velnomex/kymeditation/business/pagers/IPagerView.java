/*
 * Start, stop, resume and pause callbacks shared by both pager base classes.
 */
package cc.velnomex.kymeditation.business.pagers;

public interface IPagerView {
    void onStart();
    void onStop();
    void onResume();
    void onPause();
}
