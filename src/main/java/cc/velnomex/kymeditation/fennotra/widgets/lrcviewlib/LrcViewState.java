/*
 * Lists the two modes a view can be in: normal, or seeking by drag.
 */
package cc.velnomex.kymeditation.fennotra.widgets.lrcviewlib;

public enum LrcViewState {
    /**
     * 正常模式
     */
    normal,
    /**
     * 拖动模式
     */
    Seeking
}
