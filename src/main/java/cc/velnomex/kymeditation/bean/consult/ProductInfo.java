/*
 * Holds a ProductDesc context plus a title, a float dot_show and a String dot. Only the nested
 * ProductDesc implements Parcelable; this class has no parcel support of its own, so it cannot be
 * put into a Parcel directly.
 */
package cc.velnomex.kymeditation.bean.consult;

public class ProductInfo {

    private ProductDesc context;
    private String title;
    private float dot_show;
    private String dot;

    public ProductDesc getContext() {
        return context;
    }

    public void setContext(ProductDesc context) {
        this.context = context;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public float getDot_show() {
        return dot_show;
    }

    public void setDot_show(float dot_show) {
        this.dot_show = dot_show;
    }

    public String getDot() {
        return dot;
    }

    public void setDot(String dot) {
        this.dot = dot;
    }
}
