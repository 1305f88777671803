/*
 * Holds three integer exam statistics, carried inside UserHome's exam field.
 */
package com.dalnotra.kotlin.entity.bean.userhome

data class UserExam(val count:Int, //总次数
                    val finish_num:Int, //完成次数
                    val star_num:Int //平均分数
                    )
