package com.dalnotra.kotlin.entity.bean.audio

import com.dalnotra.kotlin.base.BaseBean

/*
    des  :白噪音类型返回信息
*/


data class WhiteAudioTypeBean(val list : List<Item>) : BaseBean()
