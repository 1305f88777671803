/*
 * Holds one order's data, readable and writable through getters and setters, and lets it pass
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel read and
 * write the thirteen fields in one fixed order, and CREATOR rebuilds instances through that
 * constructor.
 */
package cc.velnomex.pay.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 测评的订单数据
 */
public class ExamOrder implements Parcelable {


    private String id;
    private String product_id;
    private String updated_at;
    private String created_at;
    private long user_id;
    private String dot_show;
    /**
     * Nested Parcelable written with writeParcelable; a null value is recorded in the parcel and
     * read back as null.
     */
    private ProductDesc context;
    private float dot;
    private int status;
    private int product_type;
    private int total_fee;
    private int system;
    private int platform;

    /**
     * Reads fields in exactly the order writeToParcel writes them, starting id, user_id,
     * product_id, product_type; each read consumes data by type, so changing the order on one side
     * alone shifts every later value.
     */
    public ExamOrder(Parcel in) {
        id = in.readString();
        user_id = in.readLong();
        product_id = in.readString();
        product_type = in.readInt();
        dot = in.readFloat();
        dot_show = in.readString();
        total_fee = in.readInt();
        status = in.readInt();
        // Passing ProductDesc's class loader lets readParcelable find that class's CREATOR when
        // unparcelling the nested object.
        context = in.readParcelable(ProductDesc.class.getClassLoader());
        system = in.readInt();
        platform = in.readInt();
        created_at = in.readString();
        updated_at = in.readString();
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
     * Takes an int and widens it into the float field, for example setDot(3) stores 3.0f, so
     * getDot then returns 3.0.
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
        // String fields are quoted except dot_show, which is printed bare; context prints through
        // ProductDesc's own toString, or as null when unset.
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
        // Returning 0 declares that no file descriptors are among the contents written to the
        // parcel.
        return 0;
    }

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
        // The caller's flags are passed on so the nested ProductDesc is written with the same
        // write flags as this order.
        dest.writeParcelable(context, flags);
        dest.writeInt(system);
        dest.writeInt(platform);
        dest.writeString(created_at);
        dest.writeString(updated_at);
    }

    /**
     * The Parcelable mechanism looks up this static field by name to rebuild orders; newArray only
     * allocates, leaving every element null until filled.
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
}
