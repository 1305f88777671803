/*
 * Carries one recording's id, name, gateway number and a free-form map of keys.
 */
package com.dalnotra.kotlin.utils.record

import java.util.HashMap

open class RecordBean {
    /**
     * The generated setter is renamed assignId so the explicit setId below compiles without a JVM
     * signature clash; the same holds for name and gateway.
     */
    @set:JvmName("assignId") var id: String = ""//当前录音的唯一id(用于标记)
    @set:JvmName("assignName") var name: String = ""//当前录音的名字（可不填,mp3的名字）
    @set:JvmName("assignGateway") var gateway = 1//对接的通道，接口需要用到
    var hashMap = HashMap<String, Any?>()//多媒体资源id所属对象的key，不同的分类或字段名

    fun setId(id: String) { this.id = id }
    fun setName(name: String) { this.name = name }
    fun setGateway(gateway: Int) { this.gateway = gateway }
}
