/*
 * Carries a company's own record as a Parcelable: id, name, vip level, status, begin and end times
 * with their display strings, and a nested VipDataBean. writeToParcel, readFromParcel and the
 * Parcel constructor all share one field order. That order differs from
 * CompanyInfoBean.ResultBean's order for the same fields, so a parcel written by one class cannot
 * be read by the other.
 */
package com.dalnotra.kotlin.commom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnotra.kotlin.commom.bean.CompanyInfoBean.ResultBean.VipDataBean;

public class CompanyMyInfoBean implements Parcelable {

    private int id;
    private String name;
    private int vip;
    private VipDataBean vip_data;
    private int status;
    private int btime;
    private int etime;
    private String btime_show;
    private String etime_show;

    public VipDataBean getVip_data() {
        return vip_data;
    }

    public void setVip_data(VipDataBean vip_data) {
        this.vip_data = vip_data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public int getBtime() {
        return btime;
    }

    public void setBtime(int btime) {
        this.btime = btime;
    }

    public int getEtime() {
        return etime;
    }

    public void setEtime(int etime) {
        this.etime = etime;
    }

    public String getBtime_show() {
        return btime_show;
    }

    public void setBtime_show(String btime_show) {
        this.btime_show = btime_show;
    }

    public String getEtime_show() {
        return etime_show;
    }

    public void setEtime_show(String etime_show) {
        this.etime_show = etime_show;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, name, vip, btime, etime, btime_show, etime_show, status, then
        // vip_data last. Both readers follow this order step for step.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.vip);
        dest.writeInt(this.btime);
        dest.writeInt(this.etime);
        dest.writeString(this.btime_show);
        dest.writeString(this.etime_show);
        dest.writeInt(this.status);
        dest.writeParcelable(this.vip_data, flags);
    }

    /**
     * Refills an existing instance from a parcel written by writeToParcel and overwrites every
     * field. It reads the same sequence as the constructor, so the two must be edited together.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.name = source.readString();
        this.vip = source.readInt();
        this.btime = source.readInt();
        this.etime = source.readInt();
        this.btime_show = source.readString();
        this.etime_show = source.readString();
        this.status = source.readInt();
        // The VipDataBean class loader lets readParcelable locate that class's CREATOR. A vip_data
        // written as null comes back as null.
        this.vip_data = source.readParcelable(VipDataBean.class.getClassLoader());
    }

    public CompanyMyInfoBean() {
    }

    /**
     * Used by CREATOR to build a fresh instance. It consumes exactly the nine values in the
     * writeToParcel order.
     */
    protected CompanyMyInfoBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.vip = in.readInt();
        this.btime = in.readInt();
        this.etime = in.readInt();
        this.btime_show = in.readString();
        this.etime_show = in.readString();
        this.status = in.readInt();
        this.vip_data = in.readParcelable(VipDataBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Android finds this field by its exact name to rebuild CompanyMyInfoBean objects and arrays.
     */
    public static final Creator<CompanyMyInfoBean> CREATOR = new Creator<CompanyMyInfoBean>() {
        @Override
        public CompanyMyInfoBean createFromParcel(Parcel source) {
            return new CompanyMyInfoBean(source);
        }

        @Override
        public CompanyMyInfoBean[] newArray(int size) {
            return new CompanyMyInfoBean[size];
        }
    };
}
