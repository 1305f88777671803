/*
 * Response bean extending BaseBean whose result is a list of ADBean items; the getter returns the
 * same reference the setter stored, and it is null until set.
 */
package com.dalnotra.kotlin.entity.bean;

import com.dalnotra.kotlin.base.BaseBean;
import com.dalnotra.kotlin.entity.bean.ad.ADBean;

import java.util.List;

public class AdWindowsBean extends BaseBean {

    private List<ADBean> result;

    public List<ADBean> getResult() {
        return result;
    }

    public void setResult(List<ADBean> result) {
        this.result = result;
    }
}
