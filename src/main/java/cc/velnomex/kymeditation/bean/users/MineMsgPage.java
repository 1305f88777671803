/*
 * Pairs a String count with a MineMsgListModel and passes both through a Parcel. The nested model
 * is written with writeParcelable and read with its own class loader, so its two lists keep their
 * own layout inside this one.
 */
package cc.velnomex.kymeditation.bean.users;

import android.os.Parcel;
import android.os.Parcelable;

public class MineMsgPage implements Parcelable {

    private String count;
    private MineMsgListModel list;

    protected MineMsgPage(Parcel in) {
        count = in.readString();
        // This is null when list was written as null, so callers of getList should check it before
        // reaching into the new or old lists.
        list = in.readParcelable(MineMsgListModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(count);
        dest.writeParcelable(list, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MineMsgPage> CREATOR = new Creator<MineMsgPage>() {
        @Override
        public MineMsgPage createFromParcel(Parcel in) {
            return new MineMsgPage(in);
        }

        @Override
        public MineMsgPage[] newArray(int size) {
            return new MineMsgPage[size];
        }
    };

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public MineMsgListModel getList() {
        return list;
    }

    public void setList(MineMsgListModel list) {
        this.list = list;
    }
}
