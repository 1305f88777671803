/*
 * Shows a header row built from a UserBean: the layout is inflated once and attached at
 * construction, and init fills the image and name views.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutListHeaderBinding

import com.dalnotra.kotlin.commom.bean.UserBean

class ListHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr, 0) {

    private val binding = LayoutListHeaderBinding.inflate(LayoutInflater.from(context))

    init {
        val array = getContext().obtainStyledAttributes(attrs, R.styleable.ListHeaderView)
        addView(binding.root)
        array.recycle()
    }


    /**
     * The later VISIBLE calls override the first GONE ones, so ivHeader and tvName end visible and
     * llFeeling gone whatever their earlier state. Then ivHeader is bound from the whole userBean
     * and tvName gets its nickname.
     */
    fun init(userBean: UserBean) {
        binding.ivHeader.visibility = View.GONE
        binding.tvName.visibility = View.GONE
        binding.llFeeling.visibility = View.GONE
        binding.ivHeader.visibility = View.VISIBLE
        binding.tvName.visibility = View.VISIBLE

        binding.ivHeader.setData(userBean)
        binding.tvName.text = userBean.nickname
    }

}
