/*
 * Immutable value record for one archive entry, with ids, birthday, place parts, coordinates kept
 * as strings, an Int deletion flag and timestamps. Equality compares every field.
 */
package com.dalnotra.kotlin.notice

data class Archive(
    val archiveId: String,
    val birthday: String,
    val city: City,
    val createdAt: String,
    val district: District,
    val isDeleted: Int,
    val latitude: String,
    val longitude: String,
    val nickName: String,
    val planet: String,
    val planetId: String,
    val province: Province,
    val relation: String,
    val sex: String,
    val updatedAt: String,
    val userAliasId: String
)
