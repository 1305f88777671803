/*
 * Holds the data for one card: a date, image, index, a nested SentenceBean with a title and
 * author, card count, plan and sub-plan titles, total and today's study seconds, a qr_code string
 * and a type code. Both CardBean and SentenceBean are Parcelables. writeToParcel fixes the field
 * order, and the protected Parcel constructor behind each CREATOR reads it back in the same order.
 * Neither type has a readFromParcel, so instances are rebuilt only through CREATOR.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CardBean implements Parcelable {

    /**
     * A long value; its unit is not defined here. It travels with writeLong and readLong.
     */
    private long date;
    private String image;
    private int index;
    private CardBean.SentenceBean sentence;
    private int card_count;
    private String plan_title;
    /**
     * An int count of seconds. Its maximum is 2147483647 seconds, about 68 years, and
     * today_study_seconds uses the same int type.
     */
    private int study_seconds;
    private String sub_plan_title;
    private int today_study_seconds;
    private String qr_code;
    /**
     * Declared last and parcelled last. New fields appended after it in both writeToParcel and the
     * Parcel constructor keep the two in step.
     */
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public CardBean.SentenceBean getSentence() {
        return sentence;
    }

    public void setSentence(CardBean.SentenceBean sentence) {
        this.sentence = sentence;
    }

    public int getCard_count() {
        return card_count;
    }

    public void setCard_count(int card_count) {
        this.card_count = card_count;
    }

    public String getPlan_title() {
        return plan_title;
    }

    public void setPlan_title(String plan_title) {
        this.plan_title = plan_title;
    }

    public int getStudy_seconds() {
        return study_seconds;
    }

    public void setStudy_seconds(int study_seconds) {
        this.study_seconds = study_seconds;
    }

    public String getSub_plan_title() {
        return sub_plan_title;
    }

    public void setSub_plan_title(String sub_plan_title) {
        this.sub_plan_title = sub_plan_title;
    }

    public int getToday_study_seconds() {
        return today_study_seconds;
    }

    public void setToday_study_seconds(int today_study_seconds) {
        this.today_study_seconds = today_study_seconds;
    }

    public CardBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.date);
        dest.writeString(this.image);
        dest.writeInt(this.index);
        // The nested sentence is written as a Parcelable. A null sentence is written as a null
        // marker and read back as null.
        dest.writeParcelable(this.sentence, flags);
        dest.writeInt(this.card_count);
        dest.writeString(this.plan_title);
        dest.writeInt(this.study_seconds);
        dest.writeString(this.sub_plan_title);
        dest.writeInt(this.today_study_seconds);
        dest.writeString(this.qr_code);
        dest.writeInt(this.type);
    }

    /**
     * CREATOR calls this. It reads the eleven values in writeToParcel order, so any change to one
     * method must be mirrored in the other.
     */
    protected CardBean(Parcel in) {
        this.date = in.readLong();
        this.image = in.readString();
        this.index = in.readInt();
        // The SentenceBean class loader lets readParcelable locate the nested class.
        this.sentence = in.readParcelable(CardBean.SentenceBean.class.getClassLoader());
        this.card_count = in.readInt();
        this.plan_title = in.readString();
        this.study_seconds = in.readInt();
        this.sub_plan_title = in.readString();
        this.today_study_seconds = in.readInt();
        this.qr_code = in.readString();
        this.type = in.readInt();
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


    /**
     * A quote made of a title and an author, parcelled as two strings in that order. It has its
     * own CREATOR, so it can be rebuilt on its own or nested inside CardBean.
     */
    public static class SentenceBean implements Parcelable {

        private String title;
        private String author;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public SentenceBean() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The protected constructor reads these two strings back in this same order. Null
            // values round-trip as null.
            dest.writeString(this.title);
            dest.writeString(this.author);
        }

        protected SentenceBean(Parcel in) {
            this.title = in.readString();
            this.author = in.readString();
        }

        /**
         * Parcel uses this to rebuild a SentenceBean. It delegates to the protected Parcel
         * constructor, and newArray returns an array of nulls.
         */
        public static final Creator<SentenceBean> CREATOR = new Creator<SentenceBean>() {
            @Override
            public SentenceBean createFromParcel(Parcel source) {
                return new SentenceBean(source);
            }

            @Override
            public SentenceBean[] newArray(int size) {
                return new SentenceBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
