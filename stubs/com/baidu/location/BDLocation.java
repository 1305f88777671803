// Stand-in for Baidu location SDK (com.baidu.location): one reported location; its type says whether it was found (61) or not (62).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;

    double latitude = 4.9E-324;
    double longitude = 4.9E-324;
    float radius;
    String coorType;
    int locType = TypeCriteriaException;
    String locationDescribe;
    String city;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }

    public String getCity() {
        return city;
    }
}
