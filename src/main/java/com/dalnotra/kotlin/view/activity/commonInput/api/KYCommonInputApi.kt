package com.dalnotra.kotlin.view.activity.commonInput.api

/**
 *  Description : 评论接口
 */
class KYCommonInputApi {

}
