package com.dalnotra.kotlin.account;

import com.dalnotra.kotlin.base.BaseBean;

/**
 * The answer to signing in as one of the user's 马甲 accounts.
 */
public class MajiaLoginBean extends BaseBean {
}
