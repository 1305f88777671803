package com.velnomex.kyconsult

/**
 * Status of a counselling service: an Int code plus display text, like the other status enums.
 */
enum class ServiceStatusEnums(val value: Int, val desc: String) {
    IN_PROGRESS(1, "服务中");
}
