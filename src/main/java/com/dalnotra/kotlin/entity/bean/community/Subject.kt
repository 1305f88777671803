package com.dalnotra.kotlin.entity.bean.community

/**
 * 描述：专题实体类
 *   */

data class Subject(var id:Int? = null,
     var introduction:String? = null,
     var title:String,
     val follow:Int)
