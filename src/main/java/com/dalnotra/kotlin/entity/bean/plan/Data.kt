/*
 * Bundles the plan records with an Int type code; Data itself, unlike Card, isn't Serializable.
 */
package com.dalnotra.kotlin.entity.bean.plan

data class Data(
        val card: Card,
        val cert: Cert,
        val check_list: CheckList,
        val exam: HistoryExam,
        val writing: Writing,
        val input: InputInfo,
        val type: Int
)
