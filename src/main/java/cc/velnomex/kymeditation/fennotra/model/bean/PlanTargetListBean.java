/*
 * Declares only empty nested types, so instances add no state beyond what BaseBean provides.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class PlanTargetListBean extends BaseBean {

    public static class ResultBean {

        public static class ListBean {
        }
    }
}
