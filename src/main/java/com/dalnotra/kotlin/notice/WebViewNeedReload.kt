package com.dalnotra.kotlin.notice

/**
 * @Description: H5页面刷新
 */
class WebViewNeedReload(val uriPath: String) //H5页面刷新 //uriPath 参数
