/*
 * Holds serializable image, summary and title strings; as a plain class, its equals compares
 * references.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

class ShareData (
    val image: String,
    val summary: String,
    val title: String
)  : Serializable {

}
