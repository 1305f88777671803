/*
 * Parcelable holder for a list of ad entries (AdInfoBean.ResultBean), which lets the list travel
 * in an Intent or Bundle. writeToParcel and the Parcel constructor must stay in step: exactly one
 * typed list is written, and it is read back with the element type's CREATOR.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ADBean implements Parcelable {

    private List<AdInfoBean.ResultBean> adsList;

    public List<AdInfoBean.ResultBean> getAdsList() {
        return adsList;
    }

    public void setAdsList(List<AdInfoBean.ResultBean> adsList) {
        this.adsList = adsList;
    }

    public ADBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.adsList);
    }

    protected ADBean(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so a null adsList comes
        // back as null, not as an empty list.
        this.adsList = in.createTypedArrayList(AdInfoBean.ResultBean.CREATOR);
    }

    public static final Creator<ADBean> CREATOR = new Creator<ADBean>() {
        @Override
        public ADBean createFromParcel(Parcel source) {
            return new ADBean(source);
        }

        @Override
        public ADBean[] newArray(int size) {
            return new ADBean[size];
        }
    };
}
