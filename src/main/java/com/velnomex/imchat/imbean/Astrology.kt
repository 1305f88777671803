/*
 * Holds an archive's birthday, location and identity details as non-null strings, keyed by
 * archiveId.
 */
package com.velnomex.imchat.imbean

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
