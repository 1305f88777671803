/*
 * Pairs a non-null FansBeanResult with a status string.
 */
package cc.velnomex.ky.mvp.ui.activity.my.bean

data class FansBean(val result: FansBeanResult,val status:String){

}
