/*
 * Groups shared constant values. Top-level keys and IDs sit beside nested objects for a permission
 * request code, the database version and name, and the names of cached values.
 */
package com.garrilor.mvp.kotlin.commom

/**
 * Description:Constant基本数据
 */
object Constant {
    const val SECRET = "YOUR_SECRET"
    const val SECRET_TEST = "YOUR_TEST_SECRET"
    const val USER_ID = "user_id"
    /**
     * bugly appid
     */
    const val APP_ID_BUGLY = "YOUR_BUGLY_APP_ID"

    object PermissionCode {
        const val CODE_INIT = 0x0
    }

    object DB {
        const val VERSION = 1
        const val NAME = "db_com.garrilor.mvp.kotlin"
    }

    object Cache {
        const val TIME_DIFF = "TimeDiff"
        const val KY_AUTH_TOKEN = "KY-AUTH-TOKEN"
        const val DEVICE_ID = "KY-WXAPP-UUID"
        const val APP_VERSION = "KY-WXAPP-VERSION"
        const val KY_TRANSFORM = "ky-transform"
    }

    const val USER_NAME = "android"

}
