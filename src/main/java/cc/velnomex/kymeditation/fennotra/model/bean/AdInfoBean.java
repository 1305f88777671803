/*
 * The outer class holds nothing. Its nested ResultBean is a Parcelable with a single url and
 * serves as the element type of ADBean's adsList.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdInfoBean {

    public static class ResultBean implements Parcelable {

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public ResultBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.url);
        }

        /**
         * Reads back the one string that writeToParcel wrote. Any new field must be written and
         * read in both places, in the same order.
         */
        protected ResultBean(Parcel in) {
            this.url = in.readString();
        }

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
    }
}
