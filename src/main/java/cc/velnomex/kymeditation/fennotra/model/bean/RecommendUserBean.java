/*
 * Adds to BaseBean a result holding a list of user entries and a separate count. Each entry,
 * ListBean, pairs a UserBean with a tip string, a follow flag and a string id. ListBean implements
 * Parcelable so one entry can be passed between Android components. Its writeToParcel and Parcel
 * constructor must keep the same field order, and CREATOR ties the constructor to the
 * unmarshaller.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RecommendUserBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<RecommendUserBean.ResultBean.ListBean> list;
        /**
         * This field is stored on its own and not computed from list, so it can differ from the
         * list's size. It stays 0 until set.
         */
        private int count;

        public List<RecommendUserBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<RecommendUserBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public static class ListBean implements Parcelable {

            private UserBean user;
            private String tip;
            private boolean follow;
            private String id;

            public UserBean getUser() {
                return user;
            }

            public void setUser(UserBean user) {
                this.user = user;
            }

            public String getTip() {
                return tip;
            }

            public void setTip(String tip) {
                this.tip = tip;
            }

            public boolean isFollow() {
                return follow;
            }

            public void setFollow(boolean follow) {
                this.follow = follow;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public ListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Fields are written as user, tip, follow, id in that order. user goes through
                // writeParcelable, which records the object's class so readParcelable can recreate
                // it, and a null user comes back as null.
                dest.writeParcelable(this.user, flags);
                dest.writeString(this.tip);
                // The boolean takes one byte, 1 for true and 0 for false. The reader treats any
                // nonzero byte as true.
                dest.writeByte(this.follow ? (byte) 1 : (byte) 0);
                dest.writeString(this.id);
            }

            protected ListBean(Parcel in) {
                // UserBean's class loader is passed so the unmarshaller can resolve the nested
                // object's class while reading.
                this.user = in.readParcelable(UserBean.class.getClassLoader());
                this.tip = in.readString();
                this.follow = in.readByte() != 0;
                this.id = in.readString();
            }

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
        }
    }
}
