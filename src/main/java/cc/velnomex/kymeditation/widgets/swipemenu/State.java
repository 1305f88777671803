/*
 * Names the positions a swipe menu can be in: open on either side, or closed.
 */
package cc.velnomex.kymeditation.widgets.swipemenu;

public enum State {
    /**
     * 菜单展开
     */
    LEFTOPEN,
    RIGHTOPEN,
    /**
     * 关闭
     */
    CLOSE
}
