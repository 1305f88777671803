/*
 * Records one purchase order for a product: ids, product type, a float dot value and its display
 * text, a fee, a status, platform fields, a ProductDesc context and creation and update times. It
 * moves between components as a Parcelable, where writeToParcel emits the thirteen fields in
 * declaration order and the public Parcel constructor reads them back in the same order. Any new
 * field must be added at the same spot in both methods. The nested ProductDesc is parcelled
 * through its own Parcelable code, and the timestamps stay as the raw strings they were set with.
 */
package cc.velnomex.kymeditation.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.bean.consult.ProductDesc;

public class ExamOrder implements Parcelable {

    private String id;
    private long user_id;
    private String product_id;
    private int product_type;
    private float dot;
    private String dot_show;
    private int total_fee;
    private int status;
    private ProductDesc context;
    private int system;
    private int platform;
    private String created_at;
    private String updated_at;

    /**
     * Public, unlike most beans here, so code can also build an order straight from a Parcel;
     * reads must follow writeToParcel's order exactly.
     */
    public ExamOrder(Parcel in) {
        id = in.readString();
        // user_id is a long and goes through readLong to match writeLong; reading it as an int
        // would shift every later field.
        user_id = in.readLong();
        product_id = in.readString();
        product_type = in.readInt();
        // dot is a float, so it is read with readFloat to match writeFloat below.
        dot = in.readFloat();
        dot_show = in.readString();
        total_fee = in.readInt();
        status = in.readInt();
        // Uses ProductDesc's class loader to find its CREATOR; a null context written by
        // writeParcelable comes back as null.
        context = in.readParcelable(ProductDesc.class.getClassLoader());
        system = in.readInt();
        platform = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
    }

    /**
     * The Android framework uses this to rebuild orders, and arrays of orders, from a Parcel; it
     * delegates to the public Parcel constructor.
     */
    public static final Creator<ExamOrder> CREATOR = new Creator<ExamOrder>() {
        @Override
        public ExamOrder createFromParcel(Parcel in) {
            return new ExamOrder(in);
        }

        @Override
        public ExamOrder[] newArray(int size) {
            return new ExamOrder[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(user_id);
        dest.writeString(product_id);
        dest.writeInt(product_type);
        dest.writeFloat(dot);
        dest.writeString(dot_show);
        dest.writeInt(total_fee);
        dest.writeInt(status);
        // The flags are passed on to ProductDesc's own writeToParcel.
        dest.writeParcelable(context, flags);
        dest.writeInt(system);
        dest.writeInt(platform);
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public int getProduct_type() {
        return product_type;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public float getDot() {
        return dot;
    }

    /**
     * Takes an int, which Java widens to the float field, so 5 is stored as 5.0 and getDot then
     * returns 5.0.
     */
    public void setDot(int dot) {
        this.dot = dot;
    }

    public String getDot_show() {
        return dot_show;
    }

    public void setDot_show(String dot_show) {
        this.dot_show = dot_show;
    }

    public int getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(int total_fee) {
        this.total_fee = total_fee;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProductDesc getContext() {
        return context;
    }

    public void setContext(ProductDesc context) {
        this.context = context;
    }

    public int getSystem() {
        return system;
    }

    public void setSystem(int system) {
        this.system = system;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public String toString() {
        return "ExamOrder{" +
                "id='" + id + '\'' +
                ", user_id=" + user_id +
                ", product_id='" + product_id + '\'' +
                ", product_type=" + product_type +
                ", dot=" + dot +
                ", dot_show=" + dot_show +
                ", total_fee=" + total_fee +
                ", status=" + status +
                ", context=" + context +
                ", system=" + system +
                ", platform=" + platform +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
