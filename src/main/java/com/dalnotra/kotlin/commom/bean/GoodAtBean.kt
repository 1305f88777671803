/*
 * One id-and-title entry; DoctorUserArchives.goodAtTitles reads only its title.
 */
package com.dalnotra.kotlin.commom.bean

data class GoodAtBean(
        var id: Long,
        var title: String
)
