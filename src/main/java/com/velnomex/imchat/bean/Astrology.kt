/*
 * Immutable archive record of a person's birthday, location, sex and relation.
 */
package com.velnomex.imchat.bean

data class Astrology(
    val archiveId: String,
    val avatar: String,
    val birthday: String,
    val city: String,
    val district: String,
    val name: String,
    val province: String,
    val relation: String,
    val sex: String
)
