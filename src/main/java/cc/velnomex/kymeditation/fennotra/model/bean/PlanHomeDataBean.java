/*
 * Holds a status string and a ResultBean of numeric counters: one long id and several ints. Both
 * classes implement java.io.Serializable, so the pair can go through Java serialization, for
 * example as a Serializable extra. The class has no parcel code and no logic beyond getters and
 * setters.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import java.io.Serializable;

public class PlanHomeDataBean implements Serializable {


    private String status;
    private ResultBean result;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Must also implement Serializable because the outer bean holds it as a field. Otherwise
     * serializing a bean whose result is non-null would throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        /**
         * Primitive fields that are never set stay at 0, so a counter that was missing reads as 0
         * rather than null.
         */
        private long id;
        private int plan_days;
        private int plan_seconds;
        private int plan_finish_count;
        private int follow_sub_count;
        private int unlock_count;

        public int getBox_count() {
            return box_count;
        }

        public void setBox_count(int box_count) {
            this.box_count = box_count;
        }

        /**
         * Declared after its accessors, which is valid Java; declaration order has no effect here.
         */
        private int box_count;

        private int history_count;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getPlan_days() {
            return plan_days;
        }

        public void setPlan_days(int plan_days) {
            this.plan_days = plan_days;
        }

        public int getPlan_seconds() {
            return plan_seconds;
        }

        public void setPlan_seconds(int plan_seconds) {
            this.plan_seconds = plan_seconds;
        }

        public int getPlan_finish_count() {
            return plan_finish_count;
        }

        public void setPlan_finish_count(int plan_finish_count) {
            this.plan_finish_count = plan_finish_count;
        }

        public int getFollow_sub_count() {
            return follow_sub_count;
        }

        public void setFollow_sub_count(int follow_sub_count) {
            this.follow_sub_count = follow_sub_count;
        }

        public int getUnlock_count() {
            return unlock_count;
        }

        public void setUnlock_count(int unlock_count) {
            this.unlock_count = unlock_count;
        }

        public int getHistory_count() {
            return history_count;
        }

        public void setHistory_count(int history_count) {
            this.history_count = history_count;
        }
    }
}
