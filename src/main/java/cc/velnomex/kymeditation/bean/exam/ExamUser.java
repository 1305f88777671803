/*
 * Holds a single avatar_show string and passes it through an Android Parcel. writeToParcel writes
 * that one string, the protected Parcel constructor reads it back, and CREATOR lets the platform
 * create instances and arrays.
 */
package cc.velnomex.kymeditation.bean.exam;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamUser implements Parcelable {

    private String avatar_show;

    public String getAvatar_show() {
        return avatar_show;
    }

    public void setAvatar_show(String avatar_show) {
        this.avatar_show = avatar_show;
    }

    public ExamUser() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.avatar_show);
    }

    /**
     * Reads the one string writeToParcel wrote. If fields are added later, both sides need them in
     * the same order.
     */
    protected ExamUser(Parcel in) {
        this.avatar_show = in.readString();
    }

    public static final Creator<ExamUser> CREATOR = new Creator<ExamUser>() {
        @Override
        public ExamUser createFromParcel(Parcel source) {
            return new ExamUser(source);
        }

        @Override
        public ExamUser[] newArray(int size) {
            return new ExamUser[size];
        }
    };
}
