/*
 * Fills a record card: addRecordData passes both users' avatars and names to the group header,
 * chooses an icon by record type, and sets the type title and the record text.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velnomex.imchat.R
import com.velnomex.imchat.bean.RecordIMBean
import com.velnomex.imchat.databinding.LayoutImRecordViewBinding
import com.velnomex.imchat.enum_.RecordType

/**
 * Description: 记录卡片
 */
class IMRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): FrameLayout(context, attrs) {

    val inflate = LayoutImRecordViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(inflate.root)
    }

    fun addRecordData(imRecordData: RecordIMBean){
        // anotherUser may be null, and in that case a null URL and a null name are passed on for
        // the second user.
        inflate.imGroupHeader.addHeaderAndTitle(imRecordData.selfUser.headUrl,imRecordData.anotherUser?.headUrl,
            imRecordData.selfUser.name,imRecordData.anotherUser?.name)
        // star_record is set first, so any record type not listed below keeps this default icon.
        inflate.typeImg.setImageResource(R.mipmap.star_record)
        when(imRecordData.recordType){
            RecordType.STAR ->inflate.typeImg.setImageResource(R.mipmap.question_xingpan)
            RecordType.HEPAN ->inflate.typeImg.setImageResource(R.mipmap.question_hepan)
            RecordType.MBTI ->inflate.typeImg.setImageResource(R.mipmap.question_mbti)
            RecordType.MBTI_HEPAN ->inflate.typeImg.setImageResource(R.mipmap.question_mbti_hepan)
            else->{ }
        }
        inflate.typeTitle.text = imRecordData.recordType.typeDesc
        inflate.recordContentText.text = imRecordData.recordContentText
    }

}
