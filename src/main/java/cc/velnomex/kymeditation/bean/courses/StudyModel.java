/*
 * Groups a URL string with a Word and a UserBean and passes the three as one Parcelable.
 * writeToParcel writes url, word and user in that order, and the Parcel constructor, invoked by
 * CREATOR, reads them back in the same order. The nested objects are parcelled through their own
 * writeToParcel, so Word and UserBean must stay Parcelable.
 */
package cc.velnomex.kymeditation.bean.courses;

import android.os.Parcel;
import android.os.Parcelable;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

public class StudyModel implements Parcelable {

    private String url;
    private Word word;
    private UserBean user;

    /**
     * The only constructor, so outside subclasses and this package, instances come from CREATOR.
     */
    protected StudyModel(Parcel in) {
        url = in.readString();
        // Each nested read uses that type's class loader so its CREATOR can be found; a null
        // written by writeParcelable comes back as null.
        word = in.readParcelable(Word.class.getClassLoader());
        user = in.readParcelable(UserBean.class.getClassLoader());
    }

    public static final Creator<StudyModel> CREATOR = new Creator<StudyModel>() {
        @Override
        public StudyModel createFromParcel(Parcel in) {
            return new StudyModel(in);
        }

        @Override
        public StudyModel[] newArray(int size) {
            return new StudyModel[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Word getWord() {
        return word;
    }

    public void setWord(Word word) {
        this.word = word;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        // The flags are passed on to the nested objects' own writeToParcel.
        dest.writeParcelable(word, flags);
        dest.writeParcelable(user, flags);
    }

    @Override
    public String toString() {
        return "StudyModel{" +
                "url='" + url + '\'' +
                ", word=" + word +
                ", user=" + user +
                '}';
    }
}
