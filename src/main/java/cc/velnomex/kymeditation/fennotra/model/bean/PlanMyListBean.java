/*
 * Models a list of plans on top of BaseBean: result carries an int count plus a list of ListBean
 * entries. Each entry can be flattened into an Android Parcel and rebuilt from one, together with
 * its nested OrderBean. writeToParcel and the protected Parcel constructors form a pair that must
 * stay in lockstep, because fields are written and read back purely by position, with no names or
 * tags in the stream. CREATOR is what the platform calls to rebuild an entry or to allocate an
 * array of them.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PlanMyListBean extends BaseBean {

    private PlanMyListBean.ResultBean result;

    public PlanMyListBean.ResultBean getResult() {
        return result;
    }

    public void setResult(PlanMyListBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept separately from list, and nothing ties it to list.size(), so the two can differ.
         */
        private int count;
        private List<PlanMyListBean.ResultBean.ListBean> list;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<PlanMyListBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<PlanMyListBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        /**
         * Only this entry type and OrderBean are Parcelable, while ResultBean and the outer bean
         * are not. Single entries or lists of them can be parceled, but a whole response cannot.
         */
        public static class ListBean implements Parcelable {

            private String image;
            private String title;
            private String summary;
            private int study_user_count;
            private int sub_plan_count;
            /**
             * A String here, unlike the int order_status in PlanHomeBean.PlanBean.
             */
            private String order_status;
            private String id;
            private int sub_plan_index;
            private boolean is_follow;
            private String share_img;
            private OrderBean order;
            private int status;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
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

            public int getStudy_user_count() {
                return study_user_count;
            }

            public void setStudy_user_count(int study_user_count) {
                this.study_user_count = study_user_count;
            }

            public int getSub_plan_count() {
                return sub_plan_count;
            }

            public void setSub_plan_count(int sub_plan_count) {
                this.sub_plan_count = sub_plan_count;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getSub_plan_index() {
                return sub_plan_index;
            }

            public void setSub_plan_index(int sub_plan_index) {
                this.sub_plan_index = sub_plan_index;
            }

            public boolean isIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public String getShare_img() {
                return share_img;
            }

            public void setShare_img(String share_img) {
                this.share_img = share_img;
            }

            public OrderBean getOrder() {
                return order;
            }

            public void setOrder(OrderBean order) {
                this.order = order;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Needed alongside the Parcel constructor so that an entry can still be built empty
             * and filled through setters.
             */
            public ListBean() {
            }

            /**
             * Returning 0 declares that the parcel carries no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the twelve fields in a fixed order that the Parcel constructor below reads
             * back one for one. Adding, removing or reordering a field on only one side shifts
             * every later read, so dropping the summary write, for example, would corrupt every
             * field after it.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.image);
                dest.writeString(this.title);
                dest.writeString(this.summary);
                dest.writeInt(this.study_user_count);
                dest.writeInt(this.sub_plan_count);
                dest.writeString(this.order_status);
                dest.writeString(this.id);
                dest.writeInt(this.sub_plan_index);
                // true goes out as byte 1 and false as byte 0, and the constructor maps any
                // nonzero byte back to true.
                dest.writeByte(this.is_follow ? (byte) 1 : (byte) 0);
                dest.writeString(this.share_img);
                // Writes the class name and then delegates to OrderBean.writeToParcel. A null
                // order is written as a null marker and reads back as null.
                dest.writeParcelable(this.order, flags);
                dest.writeInt(this.status);
            }

            /**
             * Must read exactly what writeToParcel wrote, in the same order and with matching
             * types: strings with readString, ints with readInt, and the flag as a byte.
             */
            protected ListBean(Parcel in) {
                this.image = in.readString();
                this.title = in.readString();
                this.summary = in.readString();
                this.study_user_count = in.readInt();
                this.sub_plan_count = in.readInt();
                this.order_status = in.readString();
                this.id = in.readString();
                this.sub_plan_index = in.readInt();
                this.is_follow = in.readByte() != 0;
                this.share_img = in.readString();
                // OrderBean's class loader lets the parcel resolve the nested type from the name
                // stored before it.
                this.order = in.readParcelable(OrderBean.class.getClassLoader());
                this.status = in.readInt();
            }

            /**
             * Android looks up this public static field by name to rebuild a ListBean, and
             * createFromParcel delegates to the protected constructor.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    return new ListBean[size];
                }
            };

            /**
             * Carries only a sub-plan count and parcels it as a single int, so its write and its
             * read stay in step trivially.
             */
            public static class OrderBean implements Parcelable {

                private int sub_plan_count;

                public int getSub_plan_count() {
                    return sub_plan_count;
                }

                public void setSub_plan_count(int sub_plan_count) {
                    this.sub_plan_count = sub_plan_count;
                }

                public OrderBean() {
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.sub_plan_count);
                }

                protected OrderBean(Parcel in) {
                    this.sub_plan_count = in.readInt();
                }

                /**
                 * readParcelable in the ListBean constructor finds this field through OrderBean's
                 * class loader.
                 */
                public static final Creator<OrderBean> CREATOR = new Creator<OrderBean>() {
                    @Override
                    public OrderBean createFromParcel(Parcel source) {
                        return new OrderBean(source);
                    }

                    @Override
                    public OrderBean[] newArray(int size) {
                        return new OrderBean[size];
                    }
                };
            }
        }
    }
}
