// Stand-in for CityPicker (com.lljjcoder.bean): a district, parsed from the bundled city data.
package com.lljjcoder.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DistrictBean implements Parcelable {
    private String code;
    private String name;

    public DistrictBean() {
    }

    protected DistrictBean(Parcel in) {
        code = in.readString();
        name = in.readString();
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }

    public static final Creator<DistrictBean> CREATOR = new Creator<DistrictBean>() {
        @Override
        public DistrictBean createFromParcel(Parcel in) {
            return new DistrictBean(in);
        }

        @Override
        public DistrictBean[] newArray(int size) {
            return new DistrictBean[size];
        }
    };
}
