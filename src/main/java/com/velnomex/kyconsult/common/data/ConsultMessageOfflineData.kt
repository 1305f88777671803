/*
 * Wraps offline message items; room comes from the first item, or Room(0,1) when the list is
 * empty.
 */
package com.velnomex.kyconsult.common.data

import com.dalnotra.kotlin.websocket.bean.chat.Room

data class ConsultMessageOfflineData(
    val list:List<ConsultMessageOfflineItem>
){
    val room: Room get() {
        return if (list.isEmpty()){
            Room(0,1)
        }else{
            list[0].room
        }
    }
}
