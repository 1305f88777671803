/*
 * Groups two button-state enums for tea-party events, one for ordinary participants and one for
 * hosts, each keyed from 0 with its own label lookup.
 */
package com.dalnotra.kotlin.commom.enums

/**
 * Serves only as a namespace, so the enums are referenced as ETeaPartyStatus.NormalStatus or
 * ETeaPartyStatus.HostStatus.
 */
class ETeaPartyStatus {
    enum class NormalStatus(var value: String, var key: Int) {
        SIGN_UP("立即报名", 0),
        FULL("已报满", 1),
        JOIN("立即加入", 2),
        END("报名截止", 3),
        SUCCESS("已报名", 4),
        /**
         * Key 5 here, while NO_BTN in HostStatus is key 2, so the same name maps to different keys
         * in each enum.
         */
        NO_BTN("已有主持人了", 5),
        END_PARTY("已结束", 6);

        companion object {
            fun getValueByKey(key: Int): String? {
                for (obj in NormalStatus.values()) {
                    if (obj.key.equals(key)) {
                        return obj.value
                    }
                }
                return null
            }
        }
    }

    enum class HostStatus(var value: String, var key: Int) {
        TO_HOST("我要主持", 0),
        WAIT("等待开始", 1),
        NO_BTN("已有主持人了", 2),
        ADD_HOST("加入主持", 3),
        END_HOST("已结束", 4);

        companion object {
            fun getValueByKey(key: Int): String? {
                for (obj in HostStatus.values()) {
                    if (obj.key.equals(key)) {
                        return obj.value
                    }
                }
                return null
            }
        }
    }
}
