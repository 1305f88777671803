/*
 * Turns an area code into a readable location string, using a province, city and district tree
 * that Gson parses from ky_city_data.json, read through utils.getJson. initData must run first to
 * fill the province list that the other methods share. getLocationByCode then starts a new thread
 * and matches the code's first two characters against province codes, its first four against city
 * codes and the whole code against district codes. Results reach OnGetLocationCallBack on that
 * worker thread, so callers must switch to the main thread before touching views.
 */
package com.lljjcoder.citywheel;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.utils.utils;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class LocationParser {


  /**
   * 所有省
   */
  private ArrayList<ProvinceBean> mProvinceBeanArrayList = new ArrayList<>();


  /**
   * Each call builds a new parser with an empty list, so every instance returned here needs its
   * own initData call.
   */
  public static LocationParser getInstance(){
    return new LocationParser();
  }

  private LocationParser(){

  }

  public void initData(Context context) {
    String JsonData = utils.getJson(context, "ky_city_data.json");
    // 获取json中的数据
    Type listType = new TypeToken<ArrayList<ProvinceBean>>() {}.getType();
    mProvinceBeanArrayList = new Gson().fromJson(JsonData, listType);
  }

  public void getLocationByCode(final String code, final OnGetLocationCallBack callBack){
    // With no data loaded, the method returns without starting a thread and without calling the
    // callback.
    if(mProvinceBeanArrayList==null || mProvinceBeanArrayList.isEmpty()){
      return;
    }

    new Thread(new Runnable() {
                 @Override
                 public void run() {
                   // A code shorter than four characters has no city prefix, so the callback gets
                   // an empty string.
                   if(code==null || code.length()<4){
                     if(callBack!=null) {
                       callBack.onGetLocation("");
                     }
                     return;
                   }

                   // Example: code "110101" gives province "11", city "1101" and district
                   // "110101".
                   String provinceCode = code.substring(0,2);
                   String cityCode = code.substring(0,4);
                   String districtCode = code;

                   for (int i = 0; i < mProvinceBeanArrayList.size(); i++) {
                     ProvinceBean provinceBean = mProvinceBeanArrayList.get(i);
                     if(provinceCode.equals(provinceBean.getCode())){
                       String provinceName = provinceBean.getName();
                       ArrayList<CityBean> cityList = provinceBean.getChildren();

                       if(cityList==null || cityList.size()<=0) {
                         onParseLocationNormal(cityCode, districtCode, provinceName, cityList, callBack);
                         continue;
                       }

                       CityBean cityBean = cityList.get(0);
                       String cityName = cityBean.getName();
                       String validCityName = cityName;
                       // When the first city's name contains "市辖区", the city level is skipped:
                       // districts under that first city are matched by the full code, and the
                       // result is the province name, a space and the district name.
                       if (cityName != null && cityName.contains("市辖区")) {
                         ArrayList<DistrictBean> districtList = cityBean.getChildren();
                         // With no districts, the result is the city name alone when it equals the
                         // province name, otherwise "province city".
                         if(districtList==null || districtList.size()<=0) {
                           if(callBack!=null){
                             if(provinceName!=null && provinceName.equals(cityName)){
                               validCityName = cityName;
                             }else {
                               validCityName = provinceName + " " + cityName;
                             }
                             callBack.onGetLocation(validCityName);
                           }
                           continue;
                         }
                         for(int k=0;k<districtList.size();k++){
                           DistrictBean districtBean = districtList.get(k);
                           if(districtCode.equals(districtBean.getCode())){
                             String locationStr = provinceName+" "+districtBean.getName();
                             if(callBack!=null){
                               callBack.onGetLocation(locationStr);
                             }
                             // This break ends only the district loop; the outer loop goes on
                             // scanning the remaining provinces.
                             break;
                           }
                         }
                       } else {
                         onParseLocationNormal(cityCode, districtCode, provinceName, cityList, callBack);
                       }
                     }
                   }

                 }
               }
    ).start();
  }

  /**
   * Scans cityList for the city whose code equals the four-character prefix and handles only the
   * first match. A matching city with no districts gives "province city", or just the name when
   * the two are equal.
   */
  private void onParseLocationNormal(String cityCode, String districtCode, String provinceName, ArrayList<CityBean> cityList, OnGetLocationCallBack callBack){
    if(cityList==null){
      return;
    }

    for(int j=0;j<cityList.size();j++){
      CityBean cityBean = cityList.get(j);
      if(!cityCode.equals(cityBean.getCode())){
        continue;
      }
      String cityName = cityBean.getName();
      ArrayList<DistrictBean> districtList = cityBean.getChildren();

      if(districtList==null || districtList.size()<=0) {
        if(callBack!=null){
          String validCityName = cityName;
          if(provinceName.equals(cityName)){
            validCityName = cityName;
          }else {
            validCityName = provinceName + " " + cityName;
          }
          callBack.onGetLocation(validCityName);
        }
        break;
      }

      //直辖市
      if(provinceName.equals("重庆市")){
        for(int k=0;k<districtList.size();k++){
          DistrictBean districtBean = districtList.get(k);
          if(districtCode.equals(districtBean.getCode())){
            String locationStr = provinceName+" "+districtBean.getName();
            if(callBack!=null){
              callBack.onGetLocation(locationStr);
            }
            break;
          }
        }
      }else {
        String validCityName = cityName;
        if(provinceName!=null && provinceName.equals(cityName)){
          validCityName = cityName;
        }else {
          validCityName = provinceName + " " + cityName;
        }
        if(callBack!=null){
          callBack.onGetLocation(validCityName);
        }

      }

      // Ends the city loop after the first matching city, even when no district matched; in that
      // case nothing is reported for it.
      break;
    }

  }



  /**
   * Receives the resolved text, which may be empty, on the worker thread started by
   * getLocationByCode.
   */
  public interface OnGetLocationCallBack{
    void onGetLocation(String location);
  }

}
