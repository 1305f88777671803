package com.kotlin.ui.widget.adapter.data

/*
    目前先采用机框架的空的接口做统一处理
*/
interface BaseListData
