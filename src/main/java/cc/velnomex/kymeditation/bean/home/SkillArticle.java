/*
 * Holds an article's title, thumb_url and two int counters, and passes them through an Android
 * Parcel. writeToParcel and the protected Parcel constructor both use the order title,
 * reply_count, read_count, thumb_url, and CREATOR ties the constructor to the platform.
 */
package cc.velnomex.kymeditation.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class SkillArticle implements Parcelable {

    private String title;
    private int reply_count;
    private int read_count;
    private String thumb_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getRead_count() {
        return read_count;
    }

    public void setRead_count(int read_count) {
        this.read_count = read_count;
    }

    public String getThumb_url() {
        return thumb_url;
    }

    public void setThumb_url(String thumb_url) {
        this.thumb_url = thumb_url;
    }

    public SkillArticle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Two strings bracket the two ints here; reordering any write without changing the
        // matching read shifts every later value.
        dest.writeString(this.title);
        dest.writeInt(this.reply_count);
        dest.writeInt(this.read_count);
        dest.writeString(this.thumb_url);
    }

    /**
     * Reads back in write order; null strings stay null, and the counters come back exactly as
     * written.
     */
    protected SkillArticle(Parcel in) {
        this.title = in.readString();
        this.reply_count = in.readInt();
        this.read_count = in.readInt();
        this.thumb_url = in.readString();
    }

    /**
     * createFromParcel rebuilds one article; newArray returns an array of the given size with
     * every slot null.
     */
    public static final Creator<SkillArticle> CREATOR = new Creator<SkillArticle>() {
        @Override
        public SkillArticle createFromParcel(Parcel source) {
            return new SkillArticle(source);
        }

        @Override
        public SkillArticle[] newArray(int size) {
            return new SkillArticle[size];
        }
    };
}
