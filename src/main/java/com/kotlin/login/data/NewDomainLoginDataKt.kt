@file:JvmName("NewDomainLoginDataKt")

package com.kotlin.login.data

import com.dalnotra.kotlin.base.extend.init

//判断是否 是医生
fun userAliasIsDoctor(userAlias: UserAlias?) = userAlias?.identityTags?.contains("liaoyushi").init()
//判断是否是 播音主播
fun userAliasIsTalent(userAlias: UserAlias?) = userAlias?.identityTags?.contains("yuyinfang").init()
