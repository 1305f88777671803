/*
 * Carries a company's details as a Parcelable tree so it can be passed between Android components.
 * CompanyInfoBean wraps one ResultBean, and ResultBean may hold a VipDataBean. At each level,
 * writeToParcel writes the fields in a fixed order and the Parcel constructor reads them back in
 * that same order. writeParcelable and readParcelable link the levels, so writing the outer bean
 * also writes the nested ones. Any change to a field list must be made in both the write method
 * and the Parcel constructor, at the same position.
 */
package com.dalnotra.kotlin.commom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.dalnotra.kotlin.base.BaseBean;

/**
 * writeToParcel writes only result, and the Parcel constructor reads only result, so no BaseBean
 * state is written or read by the code here.
 */
public class CompanyInfoBean extends BaseBean implements Parcelable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the concrete class before the fields, so a null result is
        // written as a null marker and reads back as null.
        dest.writeParcelable(this.result, flags);
    }

    public CompanyInfoBean() {
    }

    protected CompanyInfoBean(Parcel in) {
        // Passing ResultBean's class loader lets readParcelable find ResultBean.CREATOR when
        // unpacking. This single read must stay paired with the single write in writeToParcel.
        this.result = in.readParcelable(ResultBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // A return of 0 declares that no file descriptors are among the flattened contents.
        return 0;
    }

    /**
     * Android looks up this public static field by the exact name CREATOR. It uses it to rebuild a
     * CompanyInfoBean from a parcel and to create typed arrays.
     */
    public static final Creator<CompanyInfoBean> CREATOR = new Creator<CompanyInfoBean>() {
        @Override
        public CompanyInfoBean createFromParcel(Parcel source) {
            return new CompanyInfoBean(source);
        }

        @Override
        public CompanyInfoBean[] newArray(int size) {
            return new CompanyInfoBean[size];
        }
    };

    /**
     * Holds the company record. The int times btime and etime sit alongside the strings btime_show
     * and etime_show. Nothing here derives one form from the other, so each setter must be called
     * on its own to keep them consistent.
     */
    public static class ResultBean implements Parcelable {

        private int id;
        private String name;
        private int vip;
        private VipDataBean vip_data;
        private int status;
        private int btime;
        private int etime;
        private String btime_show;
        private String etime_show;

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
            // A Parcel stores no field names, so the ResultBean(Parcel) constructor must read
            // exactly this sequence: id, name, vip, vip_data, status, btime, etime, btime_show,
            // etime_show. Swapping any two writes shifts every later value.
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeInt(this.vip);
            dest.writeParcelable(this.vip_data, flags);
            dest.writeInt(this.status);
            dest.writeInt(this.btime);
            dest.writeInt(this.etime);
            dest.writeString(this.btime_show);
            dest.writeString(this.etime_show);
        }

        public ResultBean() {
        }

        protected ResultBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.vip = in.readInt();
            // vip_data sits between vip and status in the stream. Reading it at any other point
            // would misread every int and string that follows.
            this.vip_data = in.readParcelable(VipDataBean.class.getClassLoader());
            this.status = in.readInt();
            this.btime = in.readInt();
            this.etime = in.readInt();
            this.btime_show = in.readString();
            this.etime_show = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android finds this field by the name CREATOR when a ResultBean is read through
         * readParcelable in the outer constructor.
         */
        public static final Creator<ResultBean> CREATOR = new Creator<ResultBean>() {
            @Override
            public ResultBean createFromParcel(Parcel source) {
                return new ResultBean(source);
            }

            @Override
            public ResultBean[] newArray(int size) {
                return new ResultBean[size];
            }
        };

        /**
         * CompanyMyInfoBean also uses this class for its vip_data field, so both outer beans share
         * the same two-int parcel layout.
         */
        public static class VipDataBean implements Parcelable {

            private int consult_user_count;
            private int consult_month_count;
            private int words_limit;

            public int getWords_limit() {
                return words_limit;
            }

            public void setWords_limit(int words_limit) {
                this.words_limit = words_limit;
            }

            public int getConsult_user_count() {
                return consult_user_count;
            }

            public void setConsult_user_count(int consult_user_count) {
                this.consult_user_count = consult_user_count;
            }

            public int getConsult_month_count() {
                return consult_month_count;
            }

            public void setConsult_month_count(int consult_month_count) {
                this.consult_month_count = consult_month_count;
            }

            // words_limit is not part of the parcel
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // The Parcel constructor reads these two ints back in this order. A VipDataBean
                // rebuilt from a parcel therefore has words_limit at 0, whatever it held before
                // writing.
                dest.writeInt(this.consult_user_count);
                dest.writeInt(this.consult_month_count);
            }

            public VipDataBean() {
            }

            protected VipDataBean(Parcel in) {
                this.consult_user_count = in.readInt();
                this.consult_month_count = in.readInt();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<VipDataBean> CREATOR = new Creator<VipDataBean>() {
                @Override
                public VipDataBean createFromParcel(Parcel source) {
                    return new VipDataBean(source);
                }

                @Override
                public VipDataBean[] newArray(int size) {
                    return new VipDataBean[size];
                }
            };
        }
    }
}
