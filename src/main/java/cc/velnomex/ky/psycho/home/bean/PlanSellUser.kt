/*
 * Holds only a nullable avatar string and no other user data.
 */
package cc.velnomex.ky.psycho.home.bean

data class PlanSellUser(val avatar: String?)
