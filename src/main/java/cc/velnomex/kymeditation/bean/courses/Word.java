/*
 * Holds a word string and its author string and can pass through an Android Parcel, written by
 * writeToParcel and rebuilt through CREATOR and the protected Parcel constructor.
 */
package cc.velnomex.kymeditation.bean.courses;

import android.os.Parcel;
import android.os.Parcelable;

public class Word implements Parcelable {

    private String word;
    private String author;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public Word() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes word before author; the Parcel constructor relies on this exact order.
        dest.writeString(this.word);
        dest.writeString(this.author);
    }

    /**
     * Reads word then author, matching writeToParcel, and null strings come back as null.
     */
    protected Word(Parcel in) {
        this.word = in.readString();
        this.author = in.readString();
    }

    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel source) {
            return new Word(source);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
