/*
 * Shows one user's paged list for a single UserFocusItemBeanType. obtainFocusFra packs the page
 * type and user id into the arguments, and nowPageType and nowUserId read them back. Each resume
 * and each pull-to-refresh asks the presenter for a fresh first page, and load-more asks for the
 * next page. The presenter answers through onReceivePageData, which replaces or extends the
 * adapter's list and switches between the list and the empty view.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.databinding.FraUserFocusBodyBinding
import cc.velnomex.ky.mvp.ui.activity.focus.adapter.UserFocusAdapter
import cc.velnomex.ky.mvp.ui.activity.focus.adapter.UserFocusItemBeanType
import cc.velnomex.ky.mvp.ui.activity.focus.iview.IKYFocusView
import cc.velnomex.ky.mvp.ui.activity.focus.presenter.KYFocusPre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.kotlin.login.AppCache

/**
 * 关注的内容
 */
class KYFocusFra : BModuleMVPFragment<IKYFocusView, KYFocusPre>(), IKYFocusView {


    private lateinit var binding: FraUserFocusBodyBinding

    companion object {

        private const val pageTypeKey = "pageTypeKey"
        private const val userIdKey = "userIdKey"

        /**
         * The page type is stored by its enum ordinal, so nowPageType must index the same enum to
         * recover it.
         */
        fun obtainFocusFra(pageType: UserFocusItemBeanType, userId: String) =
                KYFocusFra().apply {
                    val bundle = Bundle()
                    bundle.putInt(pageTypeKey, pageType.ordinal)
                    bundle.putString(userIdKey, userId)
                    this.arguments = bundle
                }

    }

    /**
     * Built on first use (initView assigns it), because requireContext needs the fragment to be
     * attached. Extra rows from the page type are added only when viewing your own page; for other
     * users appendSize is 0.
     */
    private val mAdapter by lazy {
        val nowPageType = this.nowPageType
        val appendSize = if (isMySelf()) nowPageType.extraSize else 0
        UserFocusAdapter(requireContext(), nowPageType, appendSize)
    }

    /**
     * Reloads every time the fragment becomes visible again, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        presnenter?.refreshData()
    }

    override fun obtainLayoutId(): View {
        // The lateinit binding is set only here, so initView, initListener and onReceivePageData
        // need this to have run first.
        binding = FraUserFocusBodyBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initData() {

    }

    override fun initView() {
        binding.userFocusBodyRV.adapter = mAdapter
        val nowPageType = this.nowPageType
        // The description is prefixed with one word for your own page and another for other users.
        // The empty-view button gets text only on your own page.
        binding.userFocusBodyEmpty.setDesc("${if (isMySelf()) "你" else "TA"}${nowPageType.emptyDescText}")
        binding.userFocusBodyEmpty.setButtonText(if (isMySelf()) nowPageType.emptyBtnText else "")
        binding.userFocusBodyEmpty.onButtonClick = {
            nowPageType.onClickEmpty(requireContext())
        }
    }

    override fun initListener() {
        binding.userFocusBodyRL.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presnenter?.refreshData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presnenter?.reqNextPage()
            }
        })
    }

    override fun createPresenter(): KYFocusPre {
        return KYFocusPre()
    }

    override val nowPageType: UserFocusItemBeanType get() {
        // A missing argument falls back to index 0. The index is then clamped into the enum's
        // range, so with N values an index of N+2 becomes N-1 and -1 becomes 0.
        val nowPageTypeIndex = arguments?.get(pageTypeKey) as Int? ?: 0
        val resultPageTypeIndex = nowPageTypeIndex.coerceAtMost(UserFocusItemBeanType.values().size - 1).coerceAtLeast(0)
        return UserFocusItemBeanType.values()[resultPageTypeIndex]
    }

    override val nowUserId: String get() {
        // If no user id was passed, the current user's id is used, which makes isMySelf return
        // true.
        return arguments?.get(userIdKey) as String? ?: AppCache.getInstance().getUserId()
    }

    fun isMySelf(): Boolean {
        return nowUserId == AppCache.getInstance().getUserId()
    }

    override fun onReceivePageData(list: List<Any>?, isRefresh: Boolean) {
        if (isRefresh) {
            mAdapter.replaceList(list)
        } else {
            mAdapter.addListAtEnd(list)
        }
        // A null list counts as empty, and an empty page turns off further load-more.
        val empty = list?.isEmpty() ?: true
        binding.userFocusBodyRL.setNoMoreData(empty)
        // The empty view appears only when a refresh returns nothing. An empty later page leaves
        // the existing list visible.
        val isShowEmpty = isRefresh && empty
        binding.userFocusBodyRV.visibility = if (isShowEmpty) View.GONE else View.VISIBLE
        binding.userFocusBodyEmpty.visibility = if (isShowEmpty) View.VISIBLE else View.GONE
        binding.userFocusBodyRL.finishRefreshMore()
    }


}
