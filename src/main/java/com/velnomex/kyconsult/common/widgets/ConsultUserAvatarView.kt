/*
 * Round, center-cropped avatar that shows a placeholder until setUser loads an image. A tap opens
 * ConsultDoctorLookUserAct with the stored user id, but only when KYConsultModule reports a
 * doctor.
 */
package com.velnomex.kyconsult.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.module.setting.ConsultDoctorLookUserAct
import com.kotlin.ui.widget.roundview.RoundedImageView

class ConsultUserAvatarView(context: Context, attrs: AttributeSet) : RoundedImageView(context, attrs) {

    private var userId: String = ""

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ConsultUserAvatarView)
        // The cua_canClick attribute defaults to true, and it is read only once here, so
        // clickability is fixed at construction.
        if (array.getBoolean(R.styleable.ConsultUserAvatarView_cua_canClick, true)) {
            setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View) {
                    onClick()
                }
            })
        }
        array.recycle()
        setImageResource(R.mipmap.icon_avatar_null)
        setOval(true)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private fun onClick() {
        if (!KYConsultModule.isDoctor()) return
        JumpUtil.jump(context, ConsultDoctorLookUserAct::class.java, userId)
    }

    /**
     * The id is stored before the image loads, so a tap during loading targets the new user.
     */
    fun setUser(userId: String, avatarUrl: String) {
        this.userId = userId
        ImageLoader.loadHeader(context, avatarUrl, this)
    }
}
