/*
 * Shared parent of many view contracts in this package, adding one method.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface IBaseView {
    /**
     * 除refreshData等刷新按钮或更多底部其他条件加载外，确保refreshlayout加载状态为关闭
     */
    void finishRefreshMore();
}
