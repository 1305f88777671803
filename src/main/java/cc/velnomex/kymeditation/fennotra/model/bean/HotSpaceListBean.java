/*
 * Adds no data: its nested ResultBean is empty and unreferenced.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class HotSpaceListBean extends BaseBean {

    public static class ResultBean {
    }
}
