// Stand-in for KotlinMVP dao (dao.ljb.kt): hands out the DAO protocol object for an interface.
package dao.ljb.kt.core

interface IDaoProtocolConfig {
    fun <T> transformProtocol(clazz: Class<T>): T
}
