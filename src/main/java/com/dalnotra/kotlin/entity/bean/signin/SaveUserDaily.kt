/*
 * Bundles one SaveQuestion and one Store into a single immutable value.
 */
package com.dalnotra.kotlin.entity.bean.signin

data class SaveUserDaily(val question: SaveQuestion,
                         val store: Store)
