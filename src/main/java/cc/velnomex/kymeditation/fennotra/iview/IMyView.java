/*
 * A single callback that lets a presenter end the screen's refresh.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface IMyView {
    void finishRefresh();
}
