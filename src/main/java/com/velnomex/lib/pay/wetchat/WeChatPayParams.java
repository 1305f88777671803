/*
 * Holds the parameters of a WeChat Pay request as strings with read access only. The
 * SerializedName annotation maps the JSON key "package" to packageValue, because package is a Java
 * keyword. Parcelable lets an instance travel in an Intent or Bundle.
 */
package com.velnomex.lib.pay.wetchat;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 微信支付参数
public class WeChatPayParams implements Parcelable {

    private String appid;
    private String partnerid;
    private String prepayid;
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    /**
     * Fields must be read in the same order writeToParcel writes them, appid first and sign last,
     * or values land in the wrong fields.
     */
    protected WeChatPayParams(Parcel in) {
        appid = in.readString();
        partnerid = in.readString();
        prepayid = in.readString();
        packageValue = in.readString();
        noncestr = in.readString();
        timestamp = in.readString();
        sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appid);
        dest.writeString(partnerid);
        dest.writeString(prepayid);
        dest.writeString(packageValue);
        dest.writeString(noncestr);
        dest.writeString(timestamp);
        dest.writeString(sign);
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds an instance from a parcel through the protected constructor; newArray supports
     * typed arrays.
     */
    public static final Creator<WeChatPayParams> CREATOR = new Creator<WeChatPayParams>() {
        @Override
        public WeChatPayParams createFromParcel(Parcel in) {
            return new WeChatPayParams(in);
        }

        @Override
        public WeChatPayParams[] newArray(int size) {
            return new WeChatPayParams[size];
        }
    };

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
