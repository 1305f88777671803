/*
 * Drives a search screen made of a text field, a three-page ViewPager of result fragments with a
 * tab strip, and two overlay fragments (search history and user-scoped results) shown in a
 * container above the pager. nowPageStatus records which overlay is up, and the show/hide helpers
 * check and update it so only one overlay is visible at a time. onBackPressed unwinds that state
 * one step per press. Submitting a search hides the overlays, records the text in history and
 * pushes the keyword to every pager fragment. Clicking a chat result opens the user overlay with
 * the current keyword.
 */
package com.velnomex.kyconsult.module.search

import android.content.Context
import android.text.Editable
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.module.search.data.ConsultChatSearchResultData
import com.velnomex.kyconsult.module.search.widget.ConsultChatSearchFragment
import com.velnomex.kyconsult.module.search.widget.ConsultLetterSearchFragment
import com.velnomex.kyconsult.module.search.widget.ConsultSearchHistoryFragment
import com.velnomex.kyconsult.module.search.widget.ConsultUserSearchFragment
import com.velnomex.kyconsult.module.search.widget.IConsultSearchFragment
import com.kotlin.ui.widget.defaultImpl.AfterTextWatcher
import kotlinx.android.synthetic.main.activity_consult_search.*
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorFlipPagerTitleView

@Deprecated("搜索页面废弃")
class ConsultSearchActivity:BaseModuleActivity(){
    /**
     * Built in init, before any view exists. The list order (chat, letter, user) sets both the
     * pager pages and the tab titles. The chat fragment's click callback opens the user overlay
     * for the clicked result.
     */
    val fragments = arrayListOf<IConsultSearchFragment>()
    init {
        fragments.add(ConsultChatSearchFragment().apply { onClickPacked = {
            showUserSearch(it)
        }})
        fragments.add(ConsultLetterSearchFragment())
        fragments.add(ConsultUserSearchFragment())
    }
    //是历史记录还是用户选择出来的对应条目
    private enum class PageStatus{
        /**
         * Origin means no overlay is shown and the pager is visible. History and UserSearch each
         * name the overlay currently on screen.
         */
        History, UserSearch, Origin
    }
    /**
     * Created on first use. Clicking a history entry runs startSearch with that text, which copies
     * it into the input before searching.
     */
    private val historyFragment by lazy { ConsultSearchHistoryFragment().apply { onItemClickCallBack = { startSearch(it) } } }
    /**
     * A separate instance from the chat page in the pager, used only as the user-scoped overlay
     * and fed through updateUser and updateKeyword.
     */
    private val userSearchFragment by lazy { ConsultChatSearchFragment() }
    private var nowPageStatus = PageStatus.Origin


    override fun obtainLayoutId(): Int {
        return R.layout.activity_consult_search
    }

    override fun initView() {
        // The adapter shares the same list as the indicator, so page index and tab index refer to
        // the same fragment.
        consultSearchViewPager.adapter=MAdapter(supportFragmentManager,fragments)
        initIndicator()
        initTextWatcher()
    }

    override fun initData() {

    }
    private fun initTextWatcher() {
        // Tapping the field only closes the user overlay, returning to Origin. It does not reopen
        // history.
        consultSearchInput.setOnClickListener {
            hideUserSearch()
        }
        // Only the keyboard's search action is consumed. Returning false for other actions leaves
        // them to default handling.
        consultSearchInput.setOnEditorActionListener { _, actionId, _ ->
            if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                startSearch()
                true
            }else{
                false
            }
        }
        consultSearchInput.addTextChangedListener(object : AfterTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // A null Editable makes the comparison false, so the clear button stays visible in
                // that case.
                consultSearchInputClear.visibility=if(s?.isEmpty() == true) View.INVISIBLE else View.VISIBLE
            }
        })
        consultSearchInputClear.setOnClickListener {
            consultSearchInput.setText("")
            KeyboardUtils.showSoftInput(consultSearchInput)
        }
        consultSearchCancel.setOnClickListener{
            onBackPressed()
        }
        //进入搜索界面默认显示搜索历史
        showSearchHistory()
    }

    /**
     * If hitStr is given it replaces the input and puts the cursor at its end, for example "abc"
     * puts it at 3. The search then always uses whatever text the input holds.
     */
    fun startSearch(hitStr:String? = null) {
        hideUserSearch()
        hitStr?.let {
            consultSearchInput.setText(it)
            consultSearchInput.setSelection(it.length)
        }
        val searchContent = consultSearchInput.text.toString()
        // Closing history before recording keeps the state at Origin, so a later back press clears
        // the input and reopens history.
        hideSearchHistory()
        historyFragment.addHistory(searchContent)
        updateKeyword(searchContent)
    }

    private fun updateKeyword(keyword:String){
        fragments.forEach {
            it.updateKeyword(keyword)
        }
    }

    private fun showSearchHistory(){
        if (nowPageStatus == PageStatus.History) return
        // Switching from the user overlay to history goes through hideUserSearch so its fragment
        // is hidden and the state stays consistent.
        if (nowPageStatus == PageStatus.UserSearch) {
            hideUserSearch()
        }
        showFragment(historyFragment)
        nowPageStatus = PageStatus.History
    }

    private fun hideSearchHistory(){
        if (nowPageStatus != PageStatus.History) return
        // Focus and keyboard are dropped so the results below the overlay are not covered by the
        // soft keyboard.
        consultSearchInput.clearFocus()
        KeyboardUtils.hideSoftInput(consultSearchInput)
        hideFragment(historyFragment)
        nowPageStatus = PageStatus.Origin
    }

    private fun showUserSearch(user:ConsultChatSearchResultData){
        if (nowPageStatus == PageStatus.UserSearch) return
        if (nowPageStatus == PageStatus.History) {
            hideSearchHistory()
        }
        userSearchFragment.updateUser(user)
        // The overlay is filtered by the text currently in the input, not by the last submitted
        // keyword.
        userSearchFragment.updateKeyword(consultSearchInput.text.toString())
        showFragment(userSearchFragment)
        nowPageStatus = PageStatus.UserSearch
    }

    private fun hideUserSearch(){
        if (nowPageStatus != PageStatus.UserSearch) return
        hideFragment(userSearchFragment)
        nowPageStatus = PageStatus.Origin
    }

    /**
     * The fragment is added to the container only the first time. Later calls just show it again,
     * so it keeps its view and data between showings.
     */
    private fun showFragment(animFragment: IAnimFragment) {
        val trans = supportFragmentManager.beginTransaction()
        if (!animFragment.fragment.isAdded) {
            trans.add(R.id.consultSearchFragmentContainer, animFragment.fragment)
        }
        trans.setCustomAnimations(animFragment.showAnim, animFragment.exitAnim)
            .show(animFragment.fragment)
            .commit()
    }
    /**
     * Hiding leaves the fragment added, which lets showFragment reuse it without re-adding.
     */
    private fun hideFragment(animFragment: IAnimFragment) {
        val trans = supportFragmentManager.beginTransaction()
        trans.setCustomAnimations(animFragment.showAnim, animFragment.exitAnim)
            .hide(animFragment.fragment)
            .commit()
    }

    private fun initIndicator() {
        val commonNavigator = CommonNavigator(this)
        commonNavigator.isSkimOver = true
        commonNavigator.adapter=object : CommonNavigatorAdapter(){
            override fun getCount(): Int {
                 return fragments.size
            }

            override fun getTitleView(context: Context, index: Int): ColorFlipPagerTitleView {
                val title=ColorFlipPagerTitleView(context)
                title.text=fragments[index].title
                // Converting 14dp to pixels and setting the size in px keeps the text size
                // independent of the user's font scale.
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(14f).toFloat())
                title.setPadding(title.paddingLeft,0,title.paddingRight, 0)
                // Deferred until the indicator has been laid out, then the width is split evenly.
                // For example, 1080 px across 3 titles gives 360 px each.
                consultSearchIndicator.post {
                    title.width = consultSearchIndicator.width / fragments.size
                }
                title.normalColor=ContextCompat.getColor(context,R.color.c40)
                title.selectedColor=ContextCompat.getColor(context,R.color.c100)
                title.boldOnSelected=true
                title.setOnClickListener {
                    consultSearchViewPager.currentItem=index
                }
                return title
            }

            override fun getIndicator(context: Context): LinePagerIndicator {
                val indicator=LinePagerIndicator(context)
                // MODE_EXACTLY draws the fixed 20dp lineWidth rather than spanning the title
                // width.
                indicator.mode=LinePagerIndicator.MODE_EXACTLY
                indicator.lineHeight=SizeUtils.dp2px(3f).toFloat()
                indicator.lineWidth=SizeUtils.dp2px(20f).toFloat()
                indicator.startInterpolator= AccelerateInterpolator()
                indicator.endInterpolator= DecelerateInterpolator(2.0f)
                indicator.setColors(ContextCompat.getColor(context,R.color.c1A1A1A))
                return indicator
            }

        }
        consultSearchIndicator.navigator=commonNavigator
        ViewPagerHelper.bind(consultSearchIndicator,consultSearchViewPager)
    }
    /**
     * Contract for fragments shown as overlays: the fragment to add, show or hide, plus the
     * animation resources passed to setCustomAnimations.
     */
    interface IAnimFragment {
        val fragment: Fragment
        val showAnim: Int
        val exitAnim: Int
    }

    /**
     * From Origin, back clears the input and returns to history. From UserSearch it closes the
     * overlay. Only from History does it leave the screen.
     */
    override fun onBackPressed() {
        when (nowPageStatus) {
            PageStatus.Origin -> {
                consultSearchInput.setText("")
                showSearchHistory()
            }
            PageStatus.UserSearch -> hideUserSearch()

            else -> super.onBackPressed()
        }
    }
    /**
     * Returns the prebuilt fragment instances. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only
     * the visible page reaches the resumed state.
     */
    inner class MAdapter(fm: FragmentManager, val mFragments: List<IConsultSearchFragment>) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getItem(position: Int): Fragment {
            return mFragments[position].fragment
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragments[position].title
        }
    }
}
