/*
 * Turns AppBarLayout offset changes into EXPANDED, COLLAPSED or IDLE, together with the collapsed
 * fraction.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {
    public enum State {
        //展开
        EXPANDED,
        //折叠
        COLLAPSED,
        //中间状态
        IDLE
    }

    /**
     * Starts as IDLE, so the first offset of 0 reports EXPANDED.
     */
    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        //偏移量=Math.Abs(verticalOffset)/mTotalScrollRange;
        float currentAlpha = Math.abs(verticalOffset) / (float) appBarLayout.getTotalScrollRange();
        currentAlpha = currentAlpha > 1 ? 1 : currentAlpha;
        // EXPANDED and COLLAPSED are reported once on entry, while IDLE is reported on every
        // intermediate offset so that subclasses can follow the fraction.
        if (verticalOffset == 0) {
            if (mCurrentState != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED, currentAlpha);
            }
            mCurrentState = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED, currentAlpha);
                mCurrentState = State.COLLAPSED;
            }

        } else {

            onStateChanged(appBarLayout, State.IDLE, currentAlpha);

            mCurrentState = State.IDLE;

        }
    }

    /**
     * @param appBarLayout
     * @param state        折叠展开状态
     * @param currentAlpha 偏移量
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, float currentAlpha);
}
