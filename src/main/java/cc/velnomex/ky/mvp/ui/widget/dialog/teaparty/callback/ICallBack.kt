/*
 * Callback contract with a no-argument kickOutRoom hook and micCallback, which receives an on/off
 * flag.
 */
package cc.velnomex.ky.mvp.ui.widget.dialog.teaparty.callback

interface ICallBack {
    fun kickOutRoom()
    fun micCallback(isOn: Boolean)
}
