/*
 * Immutable holder of optional extra order details, all as read-only strings.
 */
package cc.velnomex.pay.bean

/**
 * Each field defaults to null, so callers pass any subset by name.
 */
class OrderExtra(
        val doctorId: String? = null,
        val roomId: String? = null,
        val talentId: String? = null,
        val talentName: String? = null,
        val talentAvatar: String? = null,
        val image: String? = null,
        val productType: String? = null,
        val question: String? = null
        )
