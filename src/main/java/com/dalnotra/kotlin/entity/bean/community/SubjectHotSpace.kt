package com.dalnotra.kotlin.entity.bean.community

/**
 * 描述：热门社群实体类
 *   */
data class SubjectHotSpace(val head_image:String,
                           val id:Int,
                           val summary:String,
                           val title:String)
