/*
 * Wraps a Category and a callback to create that category's list fragment and give its tab title,
 * with a null name becoming "".
 */
package com.live.chat.fragment

import com.live.chat.bean.Category

class ChatRoomChildTab(private val category: Category, private val block: (Boolean) -> Unit) {

    fun createFragment(): ChatRoomChildFragment {
        return ChatRoomChildFragment.newInstance(category.id?: "", category.name?: "", block)
    }

    fun getTabTitle(): String {
        return category.name ?: ""
    }
}
