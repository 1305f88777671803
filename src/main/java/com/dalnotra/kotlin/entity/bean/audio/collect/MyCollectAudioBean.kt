/*
 * Pairs a count with a list of ItemAudioInfo parent entries.
 */
package com.dalnotra.kotlin.entity.bean.audio.collect

/**
 * Nothing here ties count to list.size; both are stored as given.
 */
data class MyCollectAudioBean(val count : Int,
                              val list : List<ItemAudioInfo>)
