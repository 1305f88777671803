/*
 * Holds an order-creation request: a product id and type, a nested BizContent with two strings,
 * and a list of Discount entries, each with an int type and a string value. All three classes
 * implement Parcelable, so instances can be put into Android Bundles or Intents and rebuilt later.
 * Each writeToParcel writes fields in a fixed order that its Parcel constructor reads back in the
 * same order, and each class exposes a CREATOR that Android calls to rebuild instances.
 */
package cc.velnomex.kymeditation.fennotra.model.body;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CreateOrderBody implements Parcelable {
    private BizContent biz_content;
    private String product_id;
    private String product_type;
    private List<Discount> discount;

    public List<Discount> getDiscount() {
        return discount;
    }

    public void setDiscount(List<Discount> discount) {
        this.discount = discount;
    }

    /**
     * Static accessor for CREATOR, returning the same instance the field holds.
     */
    public static Parcelable.Creator<CreateOrderBody> getCREATOR() {
        return CREATOR;
    }

    public BizContent getBiz_content() {
        return biz_content;
    }

    public void setBiz_content(BizContent biz_content) {
        this.biz_content = biz_content;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }

    /**
     * Returns 0, meaning the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // These writes must stay in the same order as the reads in the Parcel constructor;
        // swapping the first two, for example, would load product_type into product_id.
        dest.writeString(this.product_id);
        dest.writeString(this.product_type);
        dest.writeParcelable(this.biz_content, flags);
    }

    public CreateOrderBody() {
    }

    /**
     * Used by CREATOR; it reads values by position, so it depends on the exact order writeToParcel
     * used.
     */
    protected CreateOrderBody(Parcel in) {
        this.product_id = in.readString();
        this.product_type = in.readString();
        // The BizContent class loader is passed so the nested Parcelable's CREATOR can be found
        // when the parcel is read.
        this.biz_content = in.readParcelable(BizContent.class.getClassLoader());
    }

    public static final Parcelable.Creator<CreateOrderBody> CREATOR = new Parcelable.Creator<CreateOrderBody>() {
        @Override
        public CreateOrderBody createFromParcel(Parcel source) {
            return new CreateOrderBody(source);
        }

        @Override
        public CreateOrderBody[] newArray(int size) {
            return new CreateOrderBody[size];
        }
    };

    public static class BizContent implements Parcelable {
        private String demand_id;
        private String content;

        /**
         * Despite the name, this reads the demand_id field, and setType below writes it.
         */
        public String getType() {
            return demand_id;
        }

        public void setType(String type) {
            this.demand_id = type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // demand_id is written before content, matching the read order in the Parcel
            // constructor.
            dest.writeString(this.demand_id);
            dest.writeString(this.content);
        }

        public BizContent() {
        }

        protected BizContent(Parcel in) {
            this.demand_id = in.readString();
            this.content = in.readString();
        }

        public static final Parcelable.Creator<BizContent> CREATOR = new Parcelable.Creator<BizContent>() {
            @Override
            public BizContent createFromParcel(Parcel source) {
                return new BizContent(source);
            }

            @Override
            public BizContent[] newArray(int size) {
                return new BizContent[size];
            }
        };
    }

    public static class Discount implements Parcelable {

        private int type;
        private String value;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The int type is written before the string value, and the Parcel constructor reads
            // them in that order.
            dest.writeInt(this.type);
            dest.writeString(this.value);
        }

        public Discount() {
        }

        protected Discount(Parcel in) {
            this.type = in.readInt();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<Discount> CREATOR = new Parcelable.Creator<Discount>() {
            @Override
            public Discount createFromParcel(Parcel source) {
                return new Discount(source);
            }

            @Override
            public Discount[] newArray(int size) {
                return new Discount[size];
            }
        };
    }
}
