/*
 * Top bar that inflates view_topbar into itself, reads the barTitle, removeTopPadding and
 * showBottomLine attributes, and applies them in initView. The content area gets status-bar-height
 * top padding unless removeTopPadding is set. The bottom line shows only with showBottomLine, and
 * tapping layoutBack finishes the hosting Activity.
 */
package com.bralevex.biz_kit.common.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalnotra.kotlin.utils.StatusBarUtil
import com.bralevex.biz_kit.R

class KYTopBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    private var mContext: Context
    private var mTitleString: String
    private var mRemoveTopPadding: Boolean = false
    private var mShowBottomLine: Boolean = false
    private val contentView: View
    val layoutBack: View

    init {
        // Passing this as root attaches the inflated layout, so the findViewById calls below find
        // its children.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_topbar, this)
        layoutBack = contentView.findViewById(R.id.layoutBack)
        mContext = context
        mTitleString = ""
        // The attributes must be read before initView runs, since it uses these fields, and
        // recycle frees the TypedArray once they are copied.
        context.obtainStyledAttributes(attrs, R.styleable.KYTopBar).apply {
            mTitleString = getString(R.styleable.KYTopBar_barTitle) ?: ""
            mRemoveTopPadding = getBoolean(R.styleable.KYTopBar_removeTopPadding, false)
            mShowBottomLine = getBoolean(R.styleable.KYTopBar_showBottomLine, false)
            recycle()
        }
        initView()
    }

    fun setTitle(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    private fun initView() {
        if (mRemoveTopPadding) {
            findViewById<ConstraintLayout>(R.id.layoutContent)
                .setPadding(0, 0, 0, 0)
        } else {
            findViewById<ConstraintLayout>(R.id.layoutContent)
                .setPadding(0, StatusBarUtil.getStatusBarHeight(mContext), 0, 0)
        }
        if (mShowBottomLine) {
            findViewById<View>(R.id.vLine).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.vLine).visibility = GONE

        }
        setTitle(mTitleString)
        layoutBack.setOnClickListener {
            backAction()
        }
    }

    private fun backAction() {
        // Copying the property into a local val lets the is-check smart cast it. If the context is
        // not an Activity, such as a wrapper, the tap does nothing.
        val mContext = mContext
        if (mContext is Activity) {
            mContext.finish()
        }
    }
}
