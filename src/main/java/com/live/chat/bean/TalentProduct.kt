package com.live.chat.bean

data class TalentProduct(
    val productId: String? = null, //商品id
    val talentId: String? = null, //主持id
    val name: String? = null, //商品名称
    val description: String? = null, //商品描述
    val type: String? = null, //银币 硬币 vip
    val images: MutableList<String>? = null,//展示图片
    val appItemKey: String? = null,
    val status: String? = null, //状态 on
    val auditStatus: String? = null, //  商品状态 AUDITING: 审核中, AUDIT_PASS: 审核通过, AUDIT_REJECT: 审核驳回, AUDIT_REVOKE: 撤销
    val skuInfo: MutableList<SkuInfo>? = null, //sku列表
    val isDelete: Int? = null, //是否删除
    val refuseReason: String? = null, //拒绝理由
    val typeName: String? = null, //银币 硬币 vip
) {
    /**
     * Computed on each read, not stored. A null or unrecognised auditStatus gives an empty string.
     */
    val statusUI: String
        get() = when (auditStatus) {
            "AUDITING" -> {
                "审核中"
            }

            "AUDIT_PASS" -> {
                // Only an exact, case-sensitive "on" counts as listed. A null or any other status
                // shows the off-shelf label.
                if (status == "on") {
                    "上架" //通过后按 status 区分上/下架
                } else {
                    "下架中"
                }
            }

            "AUDIT_REJECT" -> { //已拒绝
                "未过审"
            }

            "AUDIT_REVOKE" -> { //撤销
                "已撤销"
            }

            else -> ""
        }
}
