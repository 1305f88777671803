/*
 * Holds a plan's id together with its sub-plan index and sub-plan count, in a nested ResultBean
 * under a BaseBean subclass.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class PlanNowBean extends BaseBean {

    public static class ResultBean {

        /**
         * No check keeps the index within the count. Both are stored as given and read as 0 when
         * unset.
         */
        private int sub_plan_index;
        private int sub_plan_count;
        private String id;

        public int getSub_plan_index() {
            return sub_plan_index;
        }

        public void setSub_plan_index(int sub_plan_index) {
            this.sub_plan_index = sub_plan_index;
        }

        public int getSub_plan_count() {
            return sub_plan_count;
        }

        public void setSub_plan_count(int sub_plan_count) {
            this.sub_plan_count = sub_plan_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
