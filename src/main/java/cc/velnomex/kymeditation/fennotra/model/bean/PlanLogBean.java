/*
 * Declares a nested ListBean entry with an int type and a String id, under a BaseBean subclass.
 * Result serves only as a namespace around ListBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class PlanLogBean extends BaseBean {

    public static class Result {

        public static class ListBean {

            private int type;
            private String id;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }
        }
    }
}
