/*
 * User DAO contract: save a User into a UserTable, or look one up by userId, both as RxJava
 * Observables.
 */
package cc.velnomex.ky.dao.Protocol

import cc.velnomex.ky.dao.domain.User
import cc.velnomex.ky.dao.table.UserTable
import dao.ljb.kt.core.IDaoInterface
import io.reactivex.Observable

interface IUserDaoProtocol : IDaoInterface{
    fun saveUser(table: UserTable, user: User): Observable<Boolean>
    fun queryUserByUserId(table: UserTable, userId: String): Observable<User>
}
