/*
 * Parcelable checklist holding a title, a long date and a list of questions; each question holds a
 * title and a list of options, and each option holds a title. Every level implements Parcelable,
 * so the whole tree flattens into one Parcel. writeToParcel writes its own fields and then passes
 * each nested list to writeTypedList, which calls every item's writeToParcel. The protected Parcel
 * constructors read the data back in the same order through the nested CREATOR fields.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChecklistBean implements Parcelable {

    private String title;
    /**
     * Primitive long, so an unset date is 0 rather than null.
     */
    private long date;
    private List<ChecklistBean.QuestionsBean> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public List<ChecklistBean.QuestionsBean> getItems() {
        return items;
    }

    public void setItems(List<ChecklistBean.QuestionsBean> items) {
        this.items = items;
    }

    /**
     * Leaves title and items null and date 0.
     */
    public ChecklistBean() {
    }

    /**
     * Returns 0 because no level of the tree writes file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is title, date, items, and the Parcel constructor must read in this same
        // order.
        dest.writeString(this.title);
        dest.writeLong(this.date);
        // writeTypedList writes the size and then each element, and writes a marker for a null
        // list so that it reads back as null.
        dest.writeTypedList(this.items);
    }

    protected ChecklistBean(Parcel in) {
        this.title = in.readString();
        this.date = in.readLong();
        // createTypedArrayList builds each item through QuestionsBean.CREATOR and returns a new
        // ArrayList, or null when a null list was written.
        this.items = in.createTypedArrayList(ChecklistBean.QuestionsBean.CREATOR);
    }

    public static final Creator<ChecklistBean> CREATOR = new Creator<ChecklistBean>() {
        @Override
        public ChecklistBean createFromParcel(Parcel source) {
            return new ChecklistBean(source);
        }

        @Override
        public ChecklistBean[] newArray(int size) {
            return new ChecklistBean[size];
        }
    };

    /**
     * One question. It writes options before title and its Parcel constructor reads them in that
     * same order; changing only one side would misread the stream.
     */
    public static class QuestionsBean implements Parcelable {

        private List<ChecklistBean.QuestionsBean.OptionsBean> options;
        private String title;

        public List<ChecklistBean.QuestionsBean.OptionsBean> getOptions() {
            return options;
        }

        public void setOptions(List<ChecklistBean.QuestionsBean.OptionsBean> options) {
            this.options = options;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public QuestionsBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.options);
            dest.writeString(this.title);
        }

        protected QuestionsBean(Parcel in) {
            // Each option is rebuilt through OptionsBean.CREATOR, and a null list written earlier
            // comes back as null.
            this.options = in.createTypedArrayList(ChecklistBean.QuestionsBean.OptionsBean.CREATOR);
            this.title = in.readString();
        }

        public static final Creator<QuestionsBean> CREATOR = new Creator<QuestionsBean>() {
            @Override
            public QuestionsBean createFromParcel(Parcel source) {
                return new QuestionsBean(source);
            }

            @Override
            public QuestionsBean[] newArray(int size) {
                return new QuestionsBean[size];
            }
        };

        /**
         * Leaf of the tree, carrying only a title String that may be null.
         */
        public static class OptionsBean implements Parcelable {

            private String title;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public OptionsBean() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.title);
            }

            protected OptionsBean(Parcel in) {
                this.title = in.readString();
            }

            public static final Creator<OptionsBean> CREATOR = new Creator<OptionsBean>() {
                @Override
                public OptionsBean createFromParcel(Parcel source) {
                    return new OptionsBean(source);
                }

                @Override
                public OptionsBean[] newArray(int size) {
                    return new OptionsBean[size];
                }
            };
        }
    }
}
