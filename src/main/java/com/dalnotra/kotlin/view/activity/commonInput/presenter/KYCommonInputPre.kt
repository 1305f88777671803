package com.dalnotra.kotlin.view.activity.commonInput.presenter

import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.view.activity.commonInput.iview.IKYCommonInputView

/**
 *  Description : 底部评论面板逻辑控制类
 */
class KYCommonInputPre : BPresenter<IKYCommonInputView>() {
}
