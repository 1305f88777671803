/*
 * Describes one exam entry: its identity, text, prices, image fields, counts, status, type and an
 * optional Category, and sends it through a Parcel field by field. writeToParcel and the Parcel
 * constructor list the fields in the same order, so any new field must go into both at the same
 * place. isExpansion and is_star are not in the parcel, so a rebuilt copy has false and 0 for
 * them. isShowCate and getCateShow read the category's title to decide whether to show a category
 * and what text to show.
 */
package cc.velnomex.kymeditation.bean.home;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class Exam implements Parcelable {
    private String id;
    private String title;
    private String summary;
    private String keywords;
    private float app_price;
    private String app_price_show;
    private float app_origin_price;
    /**
     * Unlike the other _show fields, this one is a float, and it goes through the parcel with
     * writeFloat and readFloat.
     */
    private float app_origin_price_show;
    private String commend_img;
    private String commend_img_show;
    private String head_img;
    private String head_img_show;
    private String result_img;
    private String result_img_show;
    /**
     * This field is reached through getOrder_count and setOrder_count and is printed as
     * order_count by toString, so none of those names match the field's own name.
     */
    private String order_count_show;
    private String excel_id;
    private int question_count;
    private int end_url_count;
    private int status;
    private String status_show;
    private String category_id;
    private int type;
    private String type_show;
    private int direction;
    private int pay_count;
    private int template_id;
    /**
     * Not written to the Parcel and not printed by toString; it starts as false and stays false in
     * any copy made from a Parcel.
     */
    private boolean isExpansion;
    /**
     * May be null; isShowCate and getCateShow check for null before they read its title.
     */
    private Category category;
    /**
     * Not written to the Parcel, so a copy rebuilt from one has 0 here.
     */
    private int is_star;

    public boolean isExpansion() {
        return isExpansion;
    }

    public void setExpansion(boolean expansion) {
        isExpansion = expansion;
    }

    /**
     * Returns the same static CREATOR that is used to rebuild instances from a Parcel.
     */
    public static Creator<Exam> getCREATOR() {
        return CREATOR;
    }

    public int getIs_star() {
        return is_star;
    }

    public void setIs_star(int is_star) {
        this.is_star = is_star;
    }

    /**
     * True only when a category exists and its title is neither null nor empty.
     */
    public boolean isShowCate() {
        return category != null && !TextUtils.isEmpty(category.getTitle());
    }

    public String getCateShow() {
        // With no category this gives an empty string; otherwise it passes on whatever
        // category.getTitle returns, without checking it.
        return category == null ? "" : category.getTitle();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public float getApp_price() {
        return app_price;
    }

    public void setApp_price(float app_price) {
        this.app_price = app_price;
    }

    public String getApp_price_show() {
        return app_price_show;
    }

    public void setApp_price_show(String app_price_show) {
        this.app_price_show = app_price_show;
    }

    public float getApp_origin_price() {
        return app_origin_price;
    }

    public void setApp_origin_price(float app_origin_price) {
        this.app_origin_price = app_origin_price;
    }

    public float getApp_origin_price_show() {
        return app_origin_price_show;
    }

    public void setApp_origin_price_show(float app_origin_price_show) {
        this.app_origin_price_show = app_origin_price_show;
    }

    public String getCommend_img() {
        return commend_img;
    }

    public void setCommend_img(String commend_img) {
        this.commend_img = commend_img;
    }

    public String getCommend_img_show() {
        return commend_img_show;
    }

    public void setCommend_img_show(String commend_img_show) {
        this.commend_img_show = commend_img_show;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getHead_img_show() {
        return head_img_show;
    }

    public void setHead_img_show(String head_img_show) {
        this.head_img_show = head_img_show;
    }

    public String getResult_img() {
        return result_img;
    }

    public void setResult_img(String result_img) {
        this.result_img = result_img;
    }

    public String getResult_img_show() {
        return result_img_show;
    }

    public void setResult_img_show(String result_img_show) {
        this.result_img_show = result_img_show;
    }

    /**
     * Reads order_count_show; the getter's name drops the _show suffix.
     */
    public String getOrder_count() {
        return order_count_show;
    }

    public void setOrder_count(String order_count_show) {
        this.order_count_show = order_count_show;
    }

    public String getExcel_id() {
        return excel_id;
    }

    public void setExcel_id(String excel_id) {
        this.excel_id = excel_id;
    }

    public int getQuestion_count() {
        return question_count;
    }

    public void setQuestion_count(int question_count) {
        this.question_count = question_count;
    }

    public int getEnd_url_count() {
        return end_url_count;
    }

    public void setEnd_url_count(int end_url_count) {
        this.end_url_count = end_url_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_show() {
        return status_show;
    }

    public void setStatus_show(String status_show) {
        this.status_show = status_show;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_show() {
        return type_show;
    }

    public void setType_show(String type_show) {
        this.type_show = type_show;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getPay_count() {
        return pay_count;
    }

    public void setPay_count(int pay_count) {
        this.pay_count = pay_count;
    }

    public int getTemplate_id() {
        return template_id;
    }

    public void setTemplate_id(int template_id) {
        this.template_id = template_id;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    @Override
    public String toString() {
        // Leaves out isExpansion and is_star; category is printed through its own toString.
        return "Exam{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", summary='" + summary + '\'' +
                ", keywords='" + keywords + '\'' +
                ", app_price=" + app_price +
                ", app_price_show=" + app_price_show +
                ", app_origin_price=" + app_origin_price +
                ", app_origin_price_show=" + app_origin_price_show +
                ", commend_img='" + commend_img + '\'' +
                ", commend_img_show='" + commend_img_show + '\'' +
                ", head_img='" + head_img + '\'' +
                ", head_img_show='" + head_img_show + '\'' +
                ", result_img='" + result_img + '\'' +
                ", result_img_show='" + result_img_show + '\'' +
                ", order_count=" + order_count_show +
                ", excel_id='" + excel_id + '\'' +
                ", question_count=" + question_count +
                ", end_url_count=" + end_url_count +
                ", status=" + status +
                ", status_show='" + status_show + '\'' +
                ", category_id='" + category_id + '\'' +
                ", type=" + type +
                ", type_show='" + type_show + '\'' +
                ", direction=" + direction +
                ", pay_count=" + pay_count +
                ", template_id=" + template_id +
                ", category=" + category +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence of strings, floats and ints is the parcel's layout; one read out of step
        // in the constructor would shift every field that follows.
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.keywords);
        dest.writeFloat(this.app_price);
        dest.writeString(this.app_price_show);
        dest.writeFloat(this.app_origin_price);
        // Written as a float to match the field type and the readFloat at the same place in the
        // constructor.
        dest.writeFloat(this.app_origin_price_show);
        dest.writeString(this.commend_img);
        dest.writeString(this.commend_img_show);
        dest.writeString(this.head_img);
        dest.writeString(this.head_img_show);
        dest.writeString(this.result_img);
        dest.writeString(this.result_img_show);
        dest.writeString(this.order_count_show);
        dest.writeString(this.excel_id);
        dest.writeInt(this.question_count);
        dest.writeInt(this.end_url_count);
        dest.writeInt(this.status);
        dest.writeString(this.status_show);
        dest.writeString(this.category_id);
        dest.writeInt(this.type);
        dest.writeString(this.type_show);
        dest.writeInt(this.direction);
        dest.writeInt(this.pay_count);
        dest.writeInt(this.template_id);
        // Category goes last; writeParcelable accepts null here, and readParcelable then gives
        // null back.
        dest.writeParcelable(this.category, flags);
    }

    /**
     * Leaves every field at its default: null strings and category, zero numbers and a false
     * isExpansion.
     */
    public Exam() {
    }

    /**
     * Must read in exactly the order of writeToParcel; isExpansion and is_star keep their defaults
     * here.
     */
    protected Exam(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.summary = in.readString();
        this.keywords = in.readString();
        this.app_price = in.readFloat();
        this.app_price_show = in.readString();
        this.app_origin_price = in.readFloat();
        this.app_origin_price_show = in.readFloat();
        this.commend_img = in.readString();
        this.commend_img_show = in.readString();
        this.head_img = in.readString();
        this.head_img_show = in.readString();
        this.result_img = in.readString();
        this.result_img_show = in.readString();
        this.order_count_show = in.readString();
        this.excel_id = in.readString();
        this.question_count = in.readInt();
        this.end_url_count = in.readInt();
        this.status = in.readInt();
        this.status_show = in.readString();
        this.category_id = in.readString();
        this.type = in.readInt();
        this.type_show = in.readString();
        this.direction = in.readInt();
        this.pay_count = in.readInt();
        this.template_id = in.readInt();
        // The Category class loader lets the nested category object be found and rebuilt.
        this.category = in.readParcelable(Category.class.getClassLoader());
    }

    public static final Creator<Exam> CREATOR = new Creator<Exam>() {
        @Override
        public Exam createFromParcel(Parcel source) {
            return new Exam(source);
        }

        @Override
        public Exam[] newArray(int size) {
            return new Exam[size];
        }
    };
}
