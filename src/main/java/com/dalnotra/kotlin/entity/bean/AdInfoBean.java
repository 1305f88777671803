/*
 * Response bean that adds a single ADBean payload, held in result, to the fields of BaseBean, with
 * a plain getter and setter.
 */
package com.dalnotra.kotlin.entity.bean;

import com.dalnotra.kotlin.base.BaseBean;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;

public class AdInfoBean extends BaseBean {

    private ADBean result;

    public ADBean getResult() {
        return result;
    }

    public void setResult(ADBean result) {
        this.result = result;
    }
}
