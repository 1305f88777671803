/*
 * Holds one fixed, read-only string value per named property.
 */
package com.app.component.app

object ApKFrom {


    val HUA_WEI= ""
    val XIAO_MI= ""
    val VIVO= "vivo"
    val OPPO= "oppo"
    val BAI_DU= "baidu"
    val QQ= "qq"
    val WAN_DOU_JIA = "wandoujia"
}
