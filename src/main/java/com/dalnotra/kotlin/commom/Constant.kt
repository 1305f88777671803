package com.dalnotra.kotlin.commom

import com.dalnotra.kotlin.R

/**
 * Description:Constant基本数据
 */
object Constant {

    const val APP_ID_BUGLY = "YOUR_BUGLY_APP_ID"

    /**
     * The community's own account: private chats about spaces go to it.
     */
    const val COMMUNITY_ID = "1"

    /**
     * The exam report page.
     */
    const val EXAM_DONE = "https://exam.service.example/pages/report/report"

    /**
     * The practice pages; callers append the page path and its query.
     */
    const val WEB_LOCALHOST = "https://practice.service.example/"

    val H5_HOST = "https://h5.service.example/"

    /**
     * Where Utils.saveBitmap writes its pictures: the app's cache directory.
     */
    val CACHE_PIC: String
        get() = com.dalnotra.kotlin.utils.CommonLibrary.getInstance().application.cacheDir.absolutePath

    val H5_BOX_PRACTICE = "${H5_HOST}box/practice"
    val H5_BOX_DETAIL = "${H5_HOST}box/detail"
    val TEA_PARTY_INFO = "${H5_HOST}teaparty/info"
    val TEA_PARTY_KNOW = "${H5_HOST}teaparty/know"

    /**
     * Topic tag colours; articleBgColor holds the matching background at the same index.
     */
    val articleTextColor = intArrayOf(
        R.color.article_text_1,
        R.color.article_text_2,
        R.color.article_text_3,
        R.color.article_text_4
    )

    val articleBgColor = intArrayOf(
        R.drawable.bg_article_1,
        R.drawable.bg_article_2,
        R.drawable.bg_article_3,
        R.drawable.bg_article_4
    )
}
