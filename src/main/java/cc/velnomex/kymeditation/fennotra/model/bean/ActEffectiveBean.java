/*
 * Activity response made of the status envelope and a result of plain values: type, help_num,
 * discount_type, discount, end_time, activity_shop_id and id. The class holds data only and runs
 * no logic.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class ActEffectiveBean extends BaseBean {

    private ActEffectiveBean.ResultBean result;

    public ActEffectiveBean.ResultBean getResult() {
        return result;
    }

    public void setResult(ActEffectiveBean.ResultBean result) {
        this.result = result;
    }

    /**
     * Fields that are never set keep Java defaults: 0 for the ints and null for activity_shop_id.
     */
    public static class ResultBean {

        private int type;
        private int help_num;
        private int discount_type;
        private int discount;
        private int end_time;
        /**
         * Held as a String while id is an int, so comparing the two ids needs a conversion.
         */
        private String activity_shop_id;
        private int id;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getHelp_num() {
            return help_num;
        }

        public void setHelp_num(int help_num) {
            this.help_num = help_num;
        }

        public int getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(int discount_type) {
            this.discount_type = discount_type;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public int getEnd_time() {
            return end_time;
        }

        public void setEnd_time(int end_time) {
            this.end_time = end_time;
        }

        public String getActivity_shop_id() {
            return activity_shop_id;
        }

        public void setActivity_shop_id(String activity_shop_id) {
            this.activity_shop_id = activity_shop_id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
