/*
 * Holds an article's title, summary, image_show and two int counts, and passes them through an
 * Android Parcel. The three strings are written first and the two ints after, and the protected
 * Parcel constructor reads them back in that same sequence.
 */
package cc.velnomex.kymeditation.bean.home;

import android.os.Parcel;
import android.os.Parcelable;

public class ThemeArticle implements Parcelable {

    private String title;
    private String summary;
    private String image_show;
    private int news_count;
    private int user_count;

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

    public String getImage_show() {
        return image_show;
    }

    public void setImage_show(String image_show) {
        this.image_show = image_show;
    }

    public int getNews_count() {
        return news_count;
    }

    public void setNews_count(int news_count) {
        this.news_count = news_count;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public ThemeArticle() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is title, summary, image_show, news_count, user_count; a Parcel keeps no field
        // names, so this order is the only link to the reader.
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.image_show);
        dest.writeInt(this.news_count);
        dest.writeInt(this.user_count);
    }

    /**
     * Mirrors writeToParcel exactly; reading an int where a string was written would misplace
     * every field that follows.
     */
    protected ThemeArticle(Parcel in) {
        this.title = in.readString();
        this.summary = in.readString();
        this.image_show = in.readString();
        this.news_count = in.readInt();
        this.user_count = in.readInt();
    }

    /**
     * Lets the platform rebuild a ThemeArticle from a Parcel and allocate arrays whose slots start
     * null.
     */
    public static final Creator<ThemeArticle> CREATOR = new Creator<ThemeArticle>() {
        @Override
        public ThemeArticle createFromParcel(Parcel source) {
            return new ThemeArticle(source);
        }

        @Override
        public ThemeArticle[] newArray(int size) {
            return new ThemeArticle[size];
        }
    };
}
