package com.dalnotra.kotlin.view.activity.commonInput.iview

/**
 *  Description : 底部评论面板view接口
 */
interface IKYCommonInputView {
}
