/*
 * Holds one user's profile: login, id, avatar_url and created_at are required, while name,
 * company, blog, location, email and updated_at may be null.
 */
package cc.velnomex.ky.dao.domain

data class User(
        val login: String, // 用户名
        val id: String, // id
        val avatar_url: String, // 头像
        val name: String?, // 姓名
        val company: String?, // 公司
        val blog: String?,
        val location: String?,
        val email: String?,
        val created_at: String, // 创建时间
        val updated_at: String?// 更新时间
) {
    companion object {
        val EMPTY = User("", "", "", "", "", "", "", "", "", "")
    }
}
