/*
 * Describes an exam item whose display fields and price are nullable but whose sku_info is
 * required.
 */
package cc.velnomex.ky.psycho.home.bean

import com.bralevex.biz_kit.pay.bean.SKUInfoBean

data class PsychoFloorExamBean(val id: String?, val commend_img_show: String?, val title: String?, val summary: String?, val app_price: Float?, val sku_info: SKUInfoBean)
