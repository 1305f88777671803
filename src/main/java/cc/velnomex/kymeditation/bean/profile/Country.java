/*
 * Holds a country entry made of desc, an int code and first, and implements Parcelable so
 * instances can be passed in a Parcel and rebuilt through CREATOR. CountryModel groups these
 * entries into a common list and a full list.
 */
package cc.velnomex.kymeditation.bean.profile;

import android.os.Parcel;
import android.os.Parcelable;

public class Country implements Parcelable {

    private String desc;
    private int code;
    private String first;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public Country() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order desc, code, first must match the read order in the Parcel constructor,
        // or each field is read from the wrong bytes.
        dest.writeString(this.desc);
        dest.writeInt(this.code);
        dest.writeString(this.first);
    }

    protected Country(Parcel in) {
        this.desc = in.readString();
        this.code = in.readInt();
        this.first = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels a Country.
     */
    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
