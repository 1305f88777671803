// Stand-in for CityPicker (com.lljjcoder.style.citylist.utils.CityListLoader): loads the province list for the city list screens from the bundled city data.
package com.lljjcoder.style.citylist.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.utils.utils;

import java.util.ArrayList;
import java.util.List;

public class CityListLoader {
    private static final String CITY_DATA = "ky_city_data.json";
    private static final CityListLoader INSTANCE = new CityListLoader();

    private List<CityInfoBean> mProListData = new ArrayList<>();
    private List<CityInfoBean> mCityListData = new ArrayList<>();

    public static CityListLoader getInstance() {
        return INSTANCE;
    }

    private List<CityInfoBean> read(Context context) {
        List<CityInfoBean> list = new Gson().fromJson(utils.getJson(context, CITY_DATA),
                new TypeToken<ArrayList<CityInfoBean>>() {}.getType());
        return list == null ? new ArrayList<CityInfoBean>() : list;
    }

    /** Loads the provinces. */
    public void loadProData(Context context) {
        mProListData = read(context);
    }

    /** Loads every city of every province, in one list. */
    public void loadCityData(Context context) {
        mCityListData = new ArrayList<>();
        for (CityInfoBean province : read(context)) {
            List<CityInfoBean> cities = province.getChildren();
            if (cities != null) {
                mCityListData.addAll(cities);
            }
        }
    }

    public List<CityInfoBean> getProListData() {
        return mProListData;
    }
}
