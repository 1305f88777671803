/*
 * Saves a MatchCallBean as Gson JSON through SPUtils under "match_call_info" and reads it back.
 */
package com.dalnotra.kotlin.utils;

import android.text.TextUtils;

import com.dalnotra.kotlin.commom.bean.MatchCallBean;

public class MatchCallManger {


    public MatchCallBean getMatchCallBean(){
        MatchCallBean matchCall = new MatchCallBean();
        String json = SPUtils.INSTANCE.getString("match_call_info");
        // With nothing stored, a newly built MatchCallBean is returned instead of null.
        if (!TextUtils.isEmpty(json)){
            matchCall = GsonUtils.getInstance().gson().fromJson(json,MatchCallBean.class);
        }
      return matchCall;
    }

    public void save(MatchCallBean bean){
        String json = GsonUtils.getInstance().gson().toJson(bean,MatchCallBean.class);
        SPUtils.INSTANCE.putString("match_call_info",json);
    }

}
