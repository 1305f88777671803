/*
 * Names the extra keys that screens put into Intents and read back out, so the sender and the
 * receiver use the same spelling for each key.
 */
package com.app.component.constant

/**
 *   desc   : 存放Intent需要传递的键
 */
object IntentKeyStringConstant {

    /**
     * These are val rather than const val, so they cannot be used where a compile-time constant is
     * required, such as annotation arguments.
     */
    val IM_ID = "IM_ID"
    val IM_SELF_NICK_NAME = "IM_SELF_NICK_NAME"
    val IM_SELF_AVATAR = "IM_SELF_AVATAR"

    val IM_OTHER_NICK_NAME = "IM_OTHER_NICK_NAME"
    val IM_OTHER_AVATAR = "IM_OTHER_AVATAR"

    val AVATAR = "AVATAR"
    val USER_ALIAS_ID = "USER_ALIAS_ID"
    val ANOTHER_ALIAS_ID = "ANOTHER_ALIAS_ID"


    //IM 消息中的id和关键字
    val IM_MSG_ID = "IM_MSG_ID"
    val IM_MSG_KEYWORD = "IM_MSG_KEYWORD"

    val NOTICE_TYPE = "NOTICE_TYPE"
    val APP_ITEM_KEY = "APP_ITEM_KEY"


    /**
     * 存放商品的productId
     */
    val PRODUCT_ID = "PRODUCT_ID"

    /**
     * 商品页打开来源
     */
    val PAGE_FROM = "PAGE_FROM"

    /**
     * 存放商品的用户优惠券
     */
    val USER_COUPON_CODE = "COUPON_CODE"

    val SUBJECT_ID = "SUBJECT_ID"


    /**
     * These camelCase keys hold values equal to their names; the string value, not the property
     * name, is what goes into the Intent.
     */
    val toAliasId = "toAliasId"
    val archiveId = "archiveId"
    val archiveName = "archiveName"
    val talentId = "talentId"

    val appItemKey = "appItemKey"
    val cardLayout = "cardLayout"
    val question = "question"
    val tabIndex = "tabIndex"

}
