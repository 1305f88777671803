/*
 * Links an image-pick button and a text field for one of two layouts, Right or Preview. In both
 * layouts, both image views forward clicks to one callback. A text watcher recomputes the
 * character counter and the send-enabled flag after every edit. Only Preview keeps a chosen local
 * image path, shows it as a bitmap and counts it as sendable content; in Right, only text counts.
 * The counter differs by layout: Preview shows the characters remaining once 10 or fewer are left,
 * and only while updateInputStatus last reported input as active. Right shows "length/max"
 * whenever there is text and a positive maximum.
 */
package com.kotlin.ui.widget.voice.util

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.kotlin.ui.R
import com.kotlin.ui.widget.voice.CommonChatInputEditText
import com.kotlin.ui.widget.voice.bean.CommonChatInputEnums

/**
 * 用于统一管理输入输出的逻辑，因为同个逻辑同时有Right和Preview
 */

class PicAndInputManager(
    private val style: CommonChatInputEnums.PicSelectStyle,
    rightSelectView: AppCompatImageView,
    private val previewSelectView: AppCompatImageView,
    private val inputView: CommonChatInputEditText,
    private val inputCount: TextView,
    private var maxInputLength: Int,
    private val normalColor: Int,
    private val outColor: Int,
    onClickPicSelectCallback: () -> Unit,
    private val onCanSendStatusUpdate: (canSend: Boolean) -> Unit
) {

    private var nowIsOnInput = false
    private var localImagePath = ""

    init {
        inputView.updateSingleLineOnDisable(style == CommonChatInputEnums.PicSelectStyle.Preview)
        previewSelectView.setOnClickListener {
            onClickPicSelectCallback()
        }
        rightSelectView.setOnClickListener {
            onClickPicSelectCallback()
        }
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                invalidateInputCount()
                checkSendStatus()
            }
        })
        // In Preview, resetPreview paints the dimmed placeholder and also calls checkSendStatus,
        // so onCanSendStatusUpdate already fires once during construction; Right only tints its
        // icon.
        if (style == CommonChatInputEnums.PicSelectStyle.Preview) {
            resetPreview()
        } else {
            rightSelectView.setImageDrawable(
                getPicSelectDrawable(R.color.c100)
            )
        }
        localImagePath = ""
    }

    fun isPreviewStyle(): Boolean {
        return style == CommonChatInputEnums.PicSelectStyle.Preview
    }

    private fun checkSendStatus() {
        // Example: empty text but a preview image set gives true, so an image alone can be sent in
        // Preview.
        val hasInputText = (inputView.text?.length ?: 0) > 0
        onCanSendStatusUpdate(hasInputText || hasSetPreviewImg())
    }

    /**
     * Always false in Right style, since no path is ever stored there.
     */
    fun hasSetPreviewImg() = style == CommonChatInputEnums.PicSelectStyle.Preview && localImagePath.isNotEmpty()

    fun getNowPreviewImgPath() = localImagePath

    /**
     * Refreshes only the counter; the send flag is not recomputed here.
     */
    fun updateMaxInputLength(maxInputLength: Int) {
        this.maxInputLength = maxInputLength
        invalidateInputCount()
    }

    private fun invalidateInputCount() {
        val inputLength = inputView.text?.length ?: 0
        if (style == CommonChatInputEnums.PicSelectStyle.Preview) {
            //底部需要考虑是否激活
            val nowMaxCanInputLength = maxInputLength - inputLength
            // Example: max 100 and length 95 shows "5"; length 105 shows "-5" in outColor.
            if (nowMaxCanInputLength <= 10) {
                inputCount.visibility = if (nowIsOnInput) View.VISIBLE else View.GONE
                inputCount.text = nowMaxCanInputLength.toString()
                if (inputLength > maxInputLength) {
                    inputCount.setTextColor(outColor)
                } else {
                    inputCount.setTextColor(normalColor)
                }
            } else {
                inputCount.visibility = View.GONE
            }
        } else if (style == CommonChatInputEnums.PicSelectStyle.Right) {
            // Example: 12 characters with max 50 shows "12/50"; a max of 0 or less hides the
            // counter even when there is text.
            if (inputLength <= 0 || maxInputLength <= 0) {
                //没输入字符，或者没设置最大输入字符，不需要展示
                inputCount.visibility = View.GONE
            } else {
                //需要展示
                inputCount.visibility = View.VISIBLE
                inputCount.text = inputLength.toString() + "/" + maxInputLength
                if (inputLength > maxInputLength) {
                    inputCount.setTextColor(outColor)
                } else {
                    inputCount.setTextColor(normalColor)
                }
            }
        }
    }

    fun setPreviewImg(localImagePath: String) {
        // An empty path clears the preview instead; in Right style resetPreview returns at once,
        // so nothing changes.
        if (localImagePath.isEmpty()) {
            resetPreview()
            return
        }
        // A non-empty path is ignored outside Preview, so hasSetPreviewImg and
        // getNowPreviewImgPath stay unaffected.
        if (style != CommonChatInputEnums.PicSelectStyle.Preview) {
            return
        }
        this@PicAndInputManager.localImagePath = localImagePath
        previewSelectView.setImageBitmap(BitmapFactory.decodeFile(localImagePath))
        checkSendStatus()
    }

    fun resetPreview() {
        if (style != CommonChatInputEnums.PicSelectStyle.Preview) {
            return
        }
        localImagePath = ""
        previewSelectView.setImageDrawable(
            getPicSelectDrawable(R.color.c30)
        )
        checkSendStatus()
    }

    private fun getPicSelectDrawable(
        tintColorRes: Int
    ): Drawable? {
        // Both placeholder states reuse the same icon and differ only in tint: c30 for the empty
        // preview, c100 for Right.
        return ContextCompat.getDrawable(previewSelectView.context, R.mipmap.keyboard_ic_more)
            ?.apply {
                setTint(
                    ContextCompat.getColor(
                        previewSelectView.context,
                        tintColorRes
                    )
                )
            }
    }

    fun updateInputStatus(onInput: Boolean) {
        // The flag is stored before the style check, so later recounts in Preview use it.
        this.nowIsOnInput = onInput
        if (style != CommonChatInputEnums.PicSelectStyle.Preview) {
            return
        }
        // Decides visibility from the current text length without rewriting the counter's text,
        // which the last invalidateInputCount already set.
        if (onInput && maxInputLength - (inputView.text?.length
                ?: 0) <= 10
        ) {
            //预览场景，长度需要考虑是否显示, 在输入后可能到达最大输入内容了
            inputCount.visibility = View.VISIBLE
        } else {
            inputCount.visibility = View.GONE
        }
    }
}
