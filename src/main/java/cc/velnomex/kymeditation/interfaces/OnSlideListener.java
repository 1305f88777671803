/*
 * Callback with separate hooks for upward and downward slide gestures.
 */
package cc.velnomex.kymeditation.interfaces;

public interface OnSlideListener {

    void onSlideUp();

    void onSlideDown();
}
