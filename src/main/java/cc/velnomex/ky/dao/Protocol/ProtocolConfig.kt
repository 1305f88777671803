/*
 * Maps a requested DAO interface class to its implementation, and any unknown class throws
 * IllegalStateException.
 */
package cc.velnomex.ky.dao.Protocol

import cc.velnomex.ky.dao.Protocol.impl.UserDaoProtocol
import dao.ljb.kt.core.IDaoProtocolConfig

class ProtocolConfig : IDaoProtocolConfig {
    override fun <T> transformProtocol(clazz: Class<T>): T {
        return when (clazz) {
            // The unchecked cast holds because clazz equals IUserDaoProtocol here.
            IUserDaoProtocol::class.java -> UserDaoProtocol() as T
            else -> throw IllegalStateException("not found dao interface object  : ${clazz.name}")
        }
    }
}
