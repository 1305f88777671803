/*
 * Holds a community group's title, follow flag, id, user count, summary and two image strings, and
 * can cross Android component boundaries as a Parcelable. writeToParcel and the Parcel constructor
 * go through the seven fields in the same order, and CREATOR is how Android reaches that
 * constructor. isFollow gives a boolean view of the 0/1 follow int.
 */
package cc.velnomex.kymeditation.bean.community;

import android.os.Parcel;
import android.os.Parcelable;

public class Group implements Parcelable {

    private String title;
    /**
     * An int flag, not a boolean, parcelled with writeInt, so values other than 0 or 1 survive a
     * round trip unchanged.
     */
    private int follow;
    private int id;
    private int user_count;
    private String summary;
    private String commend_img_show;
    private String commend_img;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCommend_img_show() {
        return commend_img_show;
    }

    public void setCommend_img_show(String commend_img_show) {
        this.commend_img_show = commend_img_show;
    }

    public String getCommend_img() {
        return commend_img;
    }

    public void setCommend_img(String commend_img) {
        this.commend_img = commend_img;
    }

    /**
     * True only when follow is exactly 1; the default 0 or any other number gives false.
     */
    public boolean isFollow() {
        return follow == 1;
    }

    public Group() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.follow);
        dest.writeInt(this.id);
        dest.writeInt(this.user_count);
        dest.writeString(this.summary);
        dest.writeString(this.commend_img_show);
        dest.writeString(this.commend_img);
    }

    /**
     * Reads title, follow, id, user_count, summary and the two image strings in write order;
     * follow, id and user_count are all ints, so reordering them would mix up values without any
     * error.
     */
    protected Group(Parcel in) {
        this.title = in.readString();
        this.follow = in.readInt();
        this.id = in.readInt();
        this.user_count = in.readInt();
        this.summary = in.readString();
        this.commend_img_show = in.readString();
        this.commend_img = in.readString();
    }

    public static final Creator<Group> CREATOR = new Creator<Group>() {
        @Override
        public Group createFromParcel(Parcel source) {
            return new Group(source);
        }

        @Override
        public Group[] newArray(int size) {
            return new Group[size];
        }
    };
}
