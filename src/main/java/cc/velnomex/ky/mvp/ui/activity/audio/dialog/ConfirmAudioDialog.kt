/*
 * Asks the user to confirm or cancel and forwards each button tap to listener; the buttons
 * themselves do not dismiss the dialog. A back press or outside touch cancels it instead, and
 * onCancel dismisses without calling the listener.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.KYClickListener

class ConfirmAudioDialog(context: Context): Dialog(context),DialogInterface.OnCancelListener {


    /**
     * With no listener set, both buttons do nothing.
     */
    var listener: ComfirmListener?= null

    init {
        setContentView(R.layout.dialog_audio_confirm)
        setOnCancelListener(this)

        findViewById<TextView>(R.id.cancel).setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                listener?.onCancel()
            }
        })
        findViewById<TextView>(R.id.confirm).setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                listener?.onConfirm()
            }
        })

    }


    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    interface ComfirmListener{
        fun onCancel()
        fun onConfirm()
    }
}
