/*
 * Holds product and activity identifiers as a plain object; unlike the other beans here, it does
 * not extend BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class HelpActBean {

    /**
     * product_id and activity_shop_id are Strings while activity_id is an int, so an unset
     * activity_id reads 0 and the others read null.
     */
    private String product_id;
    private int activity_id;
    private String activity_shop_id;
    private String product_type;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getActivity_id() {
        return activity_id;
    }

    public void setActivity_id(int activity_id) {
        this.activity_id = activity_id;
    }

    public String getActivity_shop_id() {
        return activity_shop_id;
    }

    public void setActivity_shop_id(String activity_shop_id) {
        this.activity_shop_id = activity_shop_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
