/*
 * Holds a group id and title, either of which may be null.
 */
package com.dalnotra.kotlin.entity.bean.audio

data class StartAudioGroupInfo(val id : Int?,
                               val title : String?)
