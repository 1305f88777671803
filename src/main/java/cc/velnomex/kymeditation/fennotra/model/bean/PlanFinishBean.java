/*
 * Models one result holding a CardBean, a CelebrateBean and an app_type_show string. Every level
 * implements Parcelable, so a whole PlanFinishBean can pass through an Android Parcel. Writing
 * nests downward: the outer writeToParcel writes result, ResultBean writes card, celebrate and its
 * string, and each leaf writes its own fields. Reading mirrors this through each CREATOR and
 * protected Parcel constructor. At every level the read order must match the write order exactly,
 * because values are matched by position.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 接口返回的数据json
 */
public class PlanFinishBean extends BaseBean implements Parcelable {

    /**
     * null until set. A null result survives a parcel round trip as null because writeParcelable
     * writes a null marker in its place.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * An explicit no-argument constructor is required because declaring the Parcel constructor
     * removes Java's implicit one.
     */
    public PlanFinishBean() {

    }

    /**
     * Only result is written, so an instance rebuilt through CREATOR has result restored and every
     * other field left at what its constructors set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, flags);
    }

    /**
     * Reads back the single parcelable written above, using ResultBean's class loader to resolve
     * the class name stored in the Parcel.
     */
    protected PlanFinishBean(Parcel in) {
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    /**
     * Android finds this through the exact name CREATOR, so renaming it or changing its modifiers
     * breaks unparcelling.
     */
    public static final Creator<PlanFinishBean> CREATOR = new Creator<PlanFinishBean>() {
        @Override
        public PlanFinishBean createFromParcel(Parcel source) {
            return new PlanFinishBean(source);
        }

        @Override
        public PlanFinishBean[] newArray(int size) {
            return new PlanFinishBean[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are carried in the parcelled contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Groups the card, the celebrate block and app_type_show. Any of the three may be null; the
     * nested beans round-trip as null and the string as null.
     */
    public static class ResultBean implements Parcelable {

        private CardBean card;
        private CelebrateBean celebrate;

        private String app_type_show;

        public String getApp_type_show() {
            return app_type_show;
        }

        public void setApp_type_show(String app_type_show) {
            this.app_type_show = app_type_show;
        }

        public CardBean getCard() {
            return card;
        }

        public void setCard(CardBean card) {
            this.card = card;
        }

        public CelebrateBean getCelebrate() {
            return celebrate;
        }

        public void setCelebrate(CelebrateBean celebrate) {
            this.celebrate = celebrate;
        }

        public ResultBean() {

        }

        /**
         * Order is card, then celebrate, then app_type_show, and the constructor below must read
         * in that same order. Because card and celebrate are both nested parcelables, swapping
         * their reads would still run, but it would try to match each stored class name against
         * the wrong target type.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.card, flags);
            dest.writeParcelable(this.celebrate, flags);
            dest.writeString(this.app_type_show);
        }

        /**
         * Mirrors writeToParcel, with each nested read using the class loader of the type expected
         * in that slot.
         */
        protected ResultBean(Parcel in) {
            this.card = in.readParcelable(CardBean.class.getClassLoader());
            this.celebrate = in.readParcelable(CelebrateBean.class.getClassLoader());
            this.app_type_show = in.readString();
        }

        public static final Parcelable.Creator<ResultBean> CREATOR = new Parcelable.Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * A small parcelable block with three strings and a long index. index is parcelled with
         * writeLong and readLong, so it keeps its full 64-bit range.
         */
        public static class CardBean implements Parcelable {

            private String image;
            private String plan_title;
            private long index;
            private String sub_plan_title;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getPlan_title() {
                return plan_title;
            }

            public void setPlan_title(String plan_title) {
                this.plan_title = plan_title;
            }

            public long getIndex() {
                return index;
            }

            public void setIndex(long index) {
                this.index = index;
            }

            public String getSub_plan_title() {
                return sub_plan_title;
            }

            public void setSub_plan_title(String sub_plan_title) {
                this.sub_plan_title = sub_plan_title;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.plan_title);
                // Must stay a long on both sides. Writing it with writeInt here while reading with
                // readLong would consume extra bytes and shift sub_plan_title.
                dest.writeLong(this.index);
                dest.writeString(this.sub_plan_title);
            }

            public CardBean() {
            }

            protected CardBean(Parcel in) {
                this.image = in.readString();
                this.plan_title = in.readString();
                this.index = in.readLong();
                this.sub_plan_title = in.readString();
            }

            public static final Creator<CardBean> CREATOR = new Creator<CardBean>() {
                @Override
                public CardBean createFromParcel(Parcel source) {
                    return new CardBean(source);
                }

                @Override
                public CardBean[] newArray(int size) {
                    return new CardBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }

        /**
         * Parcelled field by field in the order title, sub_plan_title, plan_title, detail, index,
         * target_title, celebrate_title. Field declarations and accessors appear in a different
         * order from that, which is harmless because Java order has no effect on the parcel.
         */
        public static class CelebrateBean implements Parcelable {

            public String getCelebrate_title() {
                return celebrate_title;
            }

            public void setCelebrate_title(String celebrate_title) {
                this.celebrate_title = celebrate_title;
            }

            private String title;
            private String sub_plan_title;
            private String plan_title;
            private String detail;
            private int index;

            private String target_title;

            private String celebrate_title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_plan_title() {
                return sub_plan_title;
            }

            public void setSub_plan_title(String sub_plan_title) {
                this.sub_plan_title = sub_plan_title;
            }

            public String getPlan_title() {
                return plan_title;
            }

            public void setPlan_title(String plan_title) {
                this.plan_title = plan_title;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public int getIndex() {
                return index;
            }

            public void setIndex(int index) {
                this.index = index;
            }

            public String getTarget_title() {
                return target_title;
            }

            public void setTarget_title(String target_title) {
                this.target_title = target_title;
            }

            public CelebrateBean() {

            }

            /**
             * celebrate_title is written last, and it is read last in the Parcel constructor.
             * Adding a field means appending it at the same point on both sides.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
                dest.writeString(this.sub_plan_title);
                dest.writeString(this.plan_title);
                dest.writeString(this.detail);
                dest.writeInt(this.index);
                dest.writeString(this.target_title);
                dest.writeString(this.celebrate_title);
            }

            protected CelebrateBean(Parcel in) {
                this.title = in.readString();
                this.sub_plan_title = in.readString();
                this.plan_title = in.readString();
                this.detail = in.readString();
                // index is an int in this class, unlike the long index in CardBean. It is written
                // and read as an int, so values outside the int range cannot be stored here.
                this.index = in.readInt();
                this.target_title = in.readString();
                this.celebrate_title = in.readString();
            }

            public static final Creator<CelebrateBean> CREATOR = new Creator<CelebrateBean>() {
                @Override
                public CelebrateBean createFromParcel(Parcel source) {
                    return new CelebrateBean(source);
                }

                @Override
                public CelebrateBean[] newArray(int size) {
                    return new CelebrateBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }
        }
    }
}
