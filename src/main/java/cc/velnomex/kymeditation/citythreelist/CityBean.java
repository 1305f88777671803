package cc.velnomex.kymeditation.citythreelist;

import android.os.Parcel;

/**
 * A province, city or district picked on the city screens and handed back in the result extras.
 * It is CityPicker's bean, so a screen that reads the extras as either type gets it.
 */
public class CityBean extends com.lljjcoder.bean.CityBean {

    public CityBean() {
    }

    protected CityBean(Parcel in) {
        super(in);
    }

    public static final Creator<CityBean> CREATOR = new Creator<CityBean>() {
        @Override
        public CityBean createFromParcel(Parcel in) {
            return new CityBean(in);
        }

        @Override
        public CityBean[] newArray(int size) {
            return new CityBean[size];
        }
    };
}
