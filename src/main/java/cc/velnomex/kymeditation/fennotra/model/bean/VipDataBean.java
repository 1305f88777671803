/*
 * Carries three integer limits, consult_user_count, consult_month_count and words_limit, as a
 * Parcelable so they can cross Android component boundaries. writeToParcel, the Parcel constructor
 * and readFromParcel all use the same three-int order. Any change to that order has to be made in
 * all three places.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VipDataBean implements Parcelable {
      private int consult_user_count;
      private int consult_month_count;
      private int words_limit;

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

      public int getWords_limit() {
            return words_limit;
      }

      public void setWords_limit(int words_limit) {
            this.words_limit = words_limit;
      }

      @Override
      public int describeContents() {
            return 0;
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.consult_user_count);
            dest.writeInt(this.consult_month_count);
            dest.writeInt(this.words_limit);
      }

      /**
       * Refills an existing instance in place rather than creating a new one. The Parcel must
       * already be positioned at the start of this object's three ints.
       */
      public void readFromParcel(Parcel source) {
            this.consult_user_count = source.readInt();
            this.consult_month_count = source.readInt();
            this.words_limit = source.readInt();
      }

      /**
       * Creates an empty bean with all three counts at 0, to be filled by the setters or
       * readFromParcel.
       */
      public VipDataBean() {
      }

      /**
       * Performs the same three reads as readFromParcel, and CREATOR uses it when the framework
       * rebuilds an instance.
       */
      protected VipDataBean(Parcel in) {
            this.consult_user_count = in.readInt();
            this.consult_month_count = in.readInt();
            this.words_limit = in.readInt();
      }

      public static final Parcelable.Creator<VipDataBean> CREATOR = new Parcelable.Creator<VipDataBean>() {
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
