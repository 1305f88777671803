/*
 * Callback that reports a banner position as an int index.
 */
package cc.velnomex.kymeditation.interfaces;

public interface OnBannerOpeListener {
    void onPos(int position);
}
