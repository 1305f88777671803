/*
 * Renders a row of four user-detail tabs, inflated from one layout, and tracks which one is
 * selected. Each tab's TextView is registered in tabMap under the UserDetailTabType whose ordinal
 * equals the view's numeric tag. A click on a tab, or a call to updateTab, removes the bold
 * styling from the previous selection and applies it to the new one. Only clicks and explicit
 * withCallback calls notify onTabUpdate. showTab hides the types that are not listed and selects
 * the first listed type without a callback.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import cc.velnomex.kymeditation.R

import com.dalnotra.kotlin.utils.jumpEnum.UserDetailTabType

/**
 * 首页 Tab 切换
 */
class UserDetailTabView: FrameLayout {

    /**
     * The body of a secondary constructor runs after the property initializers, so tabMap already
     * exists when the four tabs are registered here.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_user_detail_tab, this)
        initTabMap(findViewById(R.id.userDetailTabIntroduce))
        initTabMap(findViewById(R.id.userDetailTabDynamic))
        initTabMap(findViewById(R.id.userDetailTabMood))
        initTabMap(findViewById(R.id.userDetailTabDiary))
    }

    /**
     * 配置全局变量
     */
    private val tabMap: MutableMap<UserDetailTabType, TextView> = HashMap()

    private fun initTabMap(textView: TextView) {
        // The XML tag is read as an ordinal: a tag of "2" maps to the third UserDetailTabType
        // constant. A non-integer tag throws NumberFormatException, and an index past values()
        // throws.
        val nowIndex = textView.tag.toString().toInt()
        val nowType = UserDetailTabType.values()[nowIndex]
        tabMap[nowType] = textView
        textView.setOnClickListener {
            updateTab(nowType, true)
        }
    }

    /**
     * 当前选中项
     */
    private var lastSelectItem: UserDetailTabType? = null

    //获取当前的页面
    val nowTabType: UserDetailTabType?
        get() = lastSelectItem

    //当前tab是否有效
    fun showTab(tabs: List<UserDetailTabType>){
        for (type in tabMap.entries) {
            val value = type.value
            value.visibility = if(tabs.contains(type.key)) View.VISIBLE else View.GONE
        }
        // With an empty list every tab is hidden, and the previous selection and its styling stay
        // as they were.
        if(tabs.isNotEmpty()){
            updateTab(tabs[0])
        }
    }

    /**
     * 页面变化时 会触发
     */
    var onTabUpdate: ((UserDetailTabType) -> Unit)? = null


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Once the map is cleared, tab styling and clicks routed through it have no effect, and
        // nothing registers the tabs again if the view is reattached.
        tabMap.clear()
    }



    /**
     * 更新
     */
    fun updateTab(tabType: UserDetailTabType, withCallback: Boolean = false) {
        // Order matters because showUnSelectAnim resets lastSelectItem to null and showSelectAnim
        // then sets it. Reversing the two calls would leave no tab recorded as selected.
        showUnSelectAnim(lastSelectItem)
        showSelectAnim(tabType)
        if (withCallback)
            onTabUpdate?.invoke(tabType)
    }

    //选中项加粗动画
    private fun showSelectAnim(tabType: UserDetailTabType) {
        tabMap[tabType]?.apply {
            typeface = Typeface.DEFAULT_BOLD
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ContextCompat.getColor(context, R.color.c100))
        }
        lastSelectItem = tabType
    }

    //未选中项恢复默认动画
    private fun showUnSelectAnim(tabType: UserDetailTabType?) {
        tabMap[tabType]?.apply {
            typeface = Typeface.DEFAULT
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setTextColor(ContextCompat.getColor(context, R.color.c60))
        }
        lastSelectItem = null
    }


}
