/*
 * Title row for the create-room form with an optional counter. After bindEditText, each edit of
 * the bound field rewrites the counter as the current length out of 15.
 */
package com.live.chat.view

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout

import com.live.chat.databinding.LayoutCreateRoomTitleBinding

class CreateVoiceRoomTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs), TextWatcher {


    private val createRoomTitleBinding = LayoutCreateRoomTitleBinding.inflate(LayoutInflater.from(context))


    init {
        addView(createRoomTitleBinding.root)
    }


    fun addTitleText(title:String, numText: String? = null) {
        createRoomTitleBinding.itemTitleText.setText(title)
        // Both null and an empty string hide the counter.
        if(TextUtils.isEmpty(numText)) {
            createRoomTitleBinding.numText.visibility = View.GONE;
        } else {
            createRoomTitleBinding.numText.visibility = View.VISIBLE;
            createRoomTitleBinding.numText.setText(numText)
        }

    }


    fun bindEditText(editText: EditText) {
        // The watcher only sets the text, so a counter hidden by addTitleText stays hidden while
        // typing.
        editText.addTextChangedListener(this)
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        s?.let {
            // For example, 7 characters give "(7/15)". The 15 is fixed display text and this code
            // does not limit input length.
            createRoomTitleBinding.numText.setText("(" + s.length + "/15)")
        }
    }
}
