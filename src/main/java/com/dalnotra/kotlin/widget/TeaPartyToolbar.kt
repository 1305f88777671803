/*
 * A title bar built on BToolbar that lets its head area grow to fit its content and fills its left
 * and right slots from two inflated layouts. addLeftView() and addRightView() each clear their
 * slot, inflate a layout and keep references to its views. The setters write through those
 * references, so each does nothing until the matching add method has run.
 */
package com.dalnotra.kotlin.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dalnotra.kotlin.R

/**
 * Description : 共同学习标题
 */
open class TeaPartyToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BToolbar(context, attrs, defStyleAttr) {
    /**
     * All of these stay null until addLeftView or addRightView binds them.
     */
    private var ivBack: ImageView? = null
    private var tvTeaPartyTitle: TextView? = null
    private var tvPoint: TextView? = null
    private var tvOnlineNumber: TextView? = null
    private var ivMore: ImageView? = null
    private var tvTime: TextView? = null

    /**
     * Runs after the BToolbar constructor, so the inherited head views already exist.
     */
    init {
        initView()
    }

    fun initView() {
        // With no layout params yet, the height is left as it is.
        val params = llHead.layoutParams ?: return
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        llHead.layoutParams = params
    }

    fun addLeftView() {
        // Clearing first means a repeated call replaces the old views, and the fields are rebound
        // to the new ones.
        llLeftHead.removeAllViews()
        // Inflating with a null parent means the layout's own root layout_ attributes are not
        // applied.
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.title_tea_party_left, null)
                ?: return

        ivBack = v.findViewById(R.id.ivBack)
        tvTeaPartyTitle = v.findViewById(R.id.tvTeaPartyTitle)
        tvPoint = v.findViewById(R.id.tvPoint)
        tvOnlineNumber = v.findViewById(R.id.tvOnlineNumber)
        llLeftHead.addView(v)
    }

    fun addRightView() {
        llRightHead.removeAllViews()
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.title_tea_party_right, null)
                ?: return
        ivMore = v.findViewById(R.id.ivMore)
        tvTime = v.findViewById(R.id.tvTime)
        llRightHead.addView(v)
    }

    fun setTeaPartyTitle(title: String) {
        tvTeaPartyTitle?.text = title
    }

    fun setOnlineNumber(number: Int) {
        // For 12 the label reads the fixed prefix followed by 12.
        tvOnlineNumber?.text = "在线人数：$number"
    }

    fun setShowTime(time: String){
        tvTime?.text = time
    }

    fun setBackListener(listener: View.OnClickListener) {
        ivBack?.setOnClickListener(listener)
    }

    fun setMoreListener(listener: View.OnClickListener) {
        ivMore?.setOnClickListener(listener)
    }

    fun setDeclarationListener(listener: View.OnClickListener) {

    }

}
