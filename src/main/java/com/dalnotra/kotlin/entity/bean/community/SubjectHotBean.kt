package com.dalnotra.kotlin.entity.bean.community

import java.util.ArrayList

/**
 * 描述：热门专题集合实体类


 */

data class SubjectHotBean(val id:Int,
                          val pv:Int,
                          val space:SubjectHotSpace,
                          val star_num:Int,
                          val status:Int,
                          val tag_show: ArrayList<SubjectHotTagShow>,
                          val title:String,
                          val topic_num:Int,
                          val uv:Int)
