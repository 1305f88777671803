/*
 * Immutable record of a store entry's image, summary and title strings.
 */
package com.dalnotra.kotlin.entity.bean.signin

data class Store(val image: String,
                 val summary: String,
                 val title: String)
