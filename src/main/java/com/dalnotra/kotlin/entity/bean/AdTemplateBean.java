/*
 * Response bean extending BaseBean whose result field holds one AdTemplateResultBean, exposed
 * through a plain getter and setter.
 */
package com.dalnotra.kotlin.entity.bean;

import com.dalnotra.kotlin.base.BaseBean;
import com.dalnotra.kotlin.entity.bean.ad.AdTemplateResultBean;

public class AdTemplateBean extends BaseBean {

    private AdTemplateResultBean result;

    public AdTemplateResultBean getResult() {
        return result;
    }

    public void setResult(AdTemplateResultBean result) {
        this.result = result;
    }
}
