/*
 * Holds a question's text, a category id, a user id and an int id, and passes them through an
 * Android Parcel; Template keeps a list of these. The write and read sides alternate string and
 * int values, so both must keep the order content, cate_id, user_id, id.
 */
package cc.velnomex.kymeditation.bean.friends;

import android.os.Parcel;
import android.os.Parcelable;

public class Question implements Parcelable {

    private String content;
    private int cate_id;
    private String user_id;
    private int id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Question() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A Parcel stores values without names, so swapping two writes here without swapping the
        // matching reads would put the wrong data into each field.
        dest.writeString(this.content);
        dest.writeInt(this.cate_id);
        dest.writeString(this.user_id);
        dest.writeInt(this.id);
    }

    /**
     * Reached through CREATOR; reads content, cate_id, user_id and id in turn, and a null string
     * written comes back as null.
     */
    protected Question(Parcel in) {
        this.content = in.readString();
        this.cate_id = in.readInt();
        this.user_id = in.readString();
        this.id = in.readInt();
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
