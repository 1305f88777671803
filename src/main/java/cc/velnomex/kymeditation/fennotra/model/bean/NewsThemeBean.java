/*
 * Holds a result with a list of entries and an int count. Each entry can be written to and read
 * from an Android Parcel in one fixed field order. count sits beside the list and is not derived
 * from it, so count and list.size() may differ.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsThemeBean extends BaseBean {

    private NewsThemeBean.ResultBean result;

    public NewsThemeBean.ResultBean getResult() {
        return result;
    }

    public void setResult(NewsThemeBean.ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<NewsThemeBean.ResultBean.ListBean> list;
        /**
         * Kept apart from list; nothing updates it when entries are added or removed.
         */
        private int count;

        public List<NewsThemeBean.ResultBean.ListBean> getList() {
            return list;
        }

        public void setList(List<NewsThemeBean.ResultBean.ListBean> list) {
            this.list = list;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        /**
         * Parcelable entry. ResultBean is not Parcelable, so count is not carried when only
         * entries are parcelled.
         */
        public static class ListBean implements Parcelable {

            private String title;
            private String summary;
            private int topic_count;
            private int user_count;
            private String image;
            private int id;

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

            public int getTopic_count() {
                return topic_count;
            }

            public void setTopic_count(int topic_count) {
                this.topic_count = topic_count;
            }

            public int getUser_count() {
                return user_count;
            }

            public void setUser_count(int user_count) {
                this.user_count = user_count;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Needed because declaring the Parcel constructor removes Java's implicit default
             * constructor.
             */
            public ListBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The order is title, summary, topic_count, user_count, image, id, and the
                // constructor below mirrors it. Moving id before image on only one side would make
                // readString consume an int's bytes and misread the fields that follow.
                dest.writeString(this.title);
                dest.writeString(this.summary);
                dest.writeInt(this.topic_count);
                dest.writeInt(this.user_count);
                dest.writeString(this.image);
                dest.writeInt(this.id);
            }

            /**
             * Must read in writeToParcel's order and with the same types; a string written as null
             * comes back as null.
             */
            protected ListBean(Parcel in) {
                this.title = in.readString();
                this.summary = in.readString();
                this.topic_count = in.readInt();
                this.user_count = in.readInt();
                this.image = in.readString();
                this.id = in.readInt();
            }

            /**
             * Android finds this field by the exact name CREATOR when rebuilding a ListBean.
             */
            public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
                @Override
                public ListBean createFromParcel(Parcel source) {
                    return new ListBean(source);
                }

                @Override
                public ListBean[] newArray(int size) {
                    // Returns an array of the requested size with every slot null, for Android to
                    // fill.
                    return new ListBean[size];
                }
            };
        }
    }
}
