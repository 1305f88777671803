/*
 * Bottom sheet that collects a code in a text field and passes it to CallBack.exchange when the
 * button is tapped. The button works only while the field holds text. On every edit the text
 * watcher swaps the button background and attaches or removes the shared click listener. That
 * listener reads the field again at tap time, so the code passed is whatever is typed then.
 * Closing by the icon or by cancel only dismisses and reports nothing to the callback.
 */
package com.dalnotra.kotlin.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.AppCompatImageView
import com.dalnotra.kotlin.R
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.MediumBoldTextView
import com.kotlin.ui.widget.dialog.BottomDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class GiftBottomDialog(context: Context) : BottomDialog(context, R.style.fitWindow),
    DialogInterface.OnCancelListener {

    /**
     * One instance is shared by init and the text watcher, so the same listener is reattached
     * whenever the field becomes non-empty. If callback is null, a tap does nothing.
     */
    private val onExchangeClick = object : KYClickListener() {
        override fun dealClick(v: View?) {
            callback?.exchange(findViewById<EditText>(R.id.et).text.toString())
        }
    }

    init {
        setContentView(R.layout.bottom_gift_dialog)
        // The starting state depends on the field's initial text. No background is set here; it is
        // first set on an edit.
        findViewById<MediumBoldTextView>(R.id.tvBtn).setOnClickListener(
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.et).text.toString())) null else onExchangeClick
        )
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        findViewById<EditText>(R.id.et).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This reads the field rather than s. For example, deleting the last character
                // leaves empty text, so the grey background is set and the listener removed.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.et).text.toString())) {
                    findViewById<MediumBoldTextView>(R.id.tvBtn).setBackgroundResource(R.drawable.rect_r8_c5c5c5)
                    findViewById<MediumBoldTextView>(R.id.tvBtn).setOnClickListener(null)
                } else {
                    findViewById<MediumBoldTextView>(R.id.tvBtn).setBackgroundResource(R.drawable.rect_r8_1a1a1a)
                    findViewById<MediumBoldTextView>(R.id.tvBtn).setOnClickListener(onExchangeClick)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        setOnCancelListener(this)
    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }

    interface CallBack {
        /**
         *兑换
         */
        fun exchange(code: String)
    }

    /**
     * Set this before the user taps. exchange receives the text untrimmed, so a field holding only
     * spaces counts as non-empty.
     */
    var callback: CallBack? = null
}
