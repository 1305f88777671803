/*
 * Holds the profile and result fields of one record item, with type as its only mutable field.
 */
package com.velnomex.imchat.bean

//占卜项目
data class RecordItemBean(
    val name: String,
    val sex: String,
    val relation: String,
    val province: String,
    val birthday: String,
    val city: String,
    val district: String,
    val avatar: String,
    val archiveId: String?,
    val mbti: String?,
    val classMean: String,
    val classType: String,
    val advocate: Advocate?,
    val customer: Customer?,
    val score: Int,
    val fateCombinationId: String,
    val reportId: String,
    val userExamId: String,
    val userMbtiCombinationId: String,

    var type: String = "",
) {
    /**
     * Sets type on this same instance and returns it, so it can be chained after construction.
     * Because type is a constructor property of a data class, the change also affects equals,
     * hashCode and toString.
     */
    fun addType(type: String): RecordItemBean {
        this.type = type;
        return this;
    }
}
