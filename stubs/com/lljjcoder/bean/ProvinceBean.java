// Stand-in for CityPicker (com.lljjcoder.bean): a province with its cities, parsed from the bundled city data.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {
    private String code;
    private String name;
    private ArrayList<CityBean> children;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getChildren() {
        return children;
    }
}
