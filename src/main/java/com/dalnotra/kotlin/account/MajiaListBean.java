package com.dalnotra.kotlin.account;

import com.dalnotra.kotlin.base.BaseBean;

/**
 * 马甲 accounts of the signed-in user, one page.
 */
public class MajiaListBean extends BaseBean {
}
