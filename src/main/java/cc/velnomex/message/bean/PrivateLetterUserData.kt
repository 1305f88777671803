/*
 * Mutable holder for a private-letter contact's name, avatar, VIP icon and id.
 */
package cc.velnomex.message.bean

class PrivateLetterUserData {
    var name:String=""
    var avatar:String=""
    var vipIcon:String=""
    var userId:String=""
}
