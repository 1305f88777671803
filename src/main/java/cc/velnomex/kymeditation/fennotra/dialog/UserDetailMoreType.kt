/*
 * Four choices the user detail dialog passes to its callback.
 */
package cc.velnomex.kymeditation.fennotra.dialog

enum class UserDetailMoreType {
    honor,
    report,
    black,
    share
}
