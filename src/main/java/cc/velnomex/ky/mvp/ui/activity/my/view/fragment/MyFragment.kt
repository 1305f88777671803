/*
 * Builds the personal page and refreshes it whenever the fragment resumes, is shown, or is pulled
 * to refresh. request() either asks MyPre for the user home data or, when logged out, feeds a null
 * result and zero message counts into the same callbacks. The user home callback fills the number
 * view, then chains requests for message home, practice and consult data, and the tools list. The
 * tools callback rebuilds the tools row. The fragment registers with MessageModule in initData and
 * unregisters in onDestroy, so only the follow count reaches the number view between those calls.
 */
package cc.velnomex.ky.mvp.ui.activity.my.view.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutFragmentMyBinding
import cc.velnomex.ky.mvp.ui.activity.my.UserUtils
import cc.velnomex.ky.mvp.ui.activity.my.bean.PraticeBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserData
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.callback.MyContentViewListener
import cc.velnomex.ky.mvp.ui.activity.my.iview.IMyView
import cc.velnomex.ky.mvp.ui.activity.my.presenter.MyPre
import cc.velnomex.ky.mvp.ui.activity.my.widget.SelfNumberInfoView
import cc.velnomex.ky.mvp.ui.activity.my.widget.SelfPraticeInfoView
import cc.velnomex.ky.mvp.ui.activity.my.widget.SelfToolsItemView
import cc.velnomex.message.MessageModule
import cc.velnomex.message.bean.LatestMessage
import cc.velnomex.message.callback.MessageCallBack

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.kotlin.login.AppCache
import com.kotlin.login.LoginModule

class MyFragment : BModuleMVPFragment<IMyView, MyPre>(), IMyView, MessageCallBack {

    private lateinit var binding: LayoutFragmentMyBinding

    /**
     * Both info views stay null until initView finds them, so every use goes through a safe call.
     */
    var selfNumberInfoView: SelfNumberInfoView? = null
    var selfPraticeInfoView: SelfPraticeInfoView? = null


    override fun obtainLayoutId(): View {
        binding = LayoutFragmentMyBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        // The self-info layout must be added to contentView before the two findViewById lookups,
        // because those views exist only inside it.
        val view = View.inflate(context, R.layout.layout_self_info, null)
        binding.contentView.addSelfView(view)
        // The non-null casts throw if the layout lacks either id, so both ids must stay in
        // layout_self_info.
        selfNumberInfoView = binding.contentView.findViewById<View>(R.id.selfNumberInfoView) as SelfNumberInfoView
        selfPraticeInfoView = binding.contentView.findViewById<View>(R.id.selfPraticeInfoView) as SelfPraticeInfoView
        binding.settingView.setChildFragmentManager(childFragmentManager)
    }


    override fun onResume() {
        super.onResume()
        request()
    }

    override fun onFragmentShow() {
        request()
    }

    /**
     * Shared by resume, fragment show, pull-to-refresh and the content view's refresh callback, so
     * all of them take the same login check.
     */
    private fun request() {
        if (AppCache.getInstance().isLogin()) {
            presnenter?.requestUserHome()
        } else {
            // When logged out, no network call is made; passing null and all-zero counts runs the
            // same callbacks, so the views show their logged-out state.
            onUserHomeResponsed(null)
            onMessageNumUpdate(0, 0, 0, 0, 0, 0, 0, null)
        }
    }

    override fun initData() {
        // Registration here is paired with removal in onDestroy; without that removal
        // MessageModule would keep calling a destroyed fragment.
        MessageModule.addMessageCallBackListener(this)
    }


    override fun initListener() {
        binding.contentView.addMyContentViewListener(object : MyContentViewListener {
            override fun refresh() {
                request()
            }

            override fun overRefresh() {
                if (AppCache.getInstance().isLogin()) {
                    UserUtils.toUserDetail()

                }
                // Runs on both branches, so the content view leaves its refreshing state even when
                // no detail page opens.
                binding.contentView.stopRefresh()
            }
        })

        // Only pull-down refresh is used; load-more stays off on this page.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener { request() }
    }

    override fun createPresenter(): MyPre {
        return MyPre()
    }

    override fun onUserHomeResponsed(result: UserHomeBeanResult?) {
        // If contentView has no content view yet, the number and practice views are skipped, but
        // the tools request below still runs.
        if (binding.contentView.getContentView() != null) {
            selfNumberInfoView?.addData(result)
            presnenter?.requestMessageHome()

            if (AppCache.getInstance().isLogin()) {
                presnenter?.requestPraticeData()
                presnenter?.requestConsultData()
            } else {
                onPraticeDataResponsed(null)
            }
        }

        // isAdmin is true only when the current user's identityTags contain that tag; a null user
        // or null tags gives false through the elvis operator.
        if (LoginModule.isLogin()) {
            presnenter?.requestUserHomeTools(
                AppCache.getInstance().getCurUser()?.identityTags
                    ?.contains("yuyinfang") ?: false
            )
        } else {
            presnenter?.requestUserHomeTools(false)
        }
        // Ends the pull-to-refresh animation once the home response, real or null, is handled.
        binding.refreshLayout.finishRefresh()
    }

    override fun onUserHomeToolsResponsed(result: UserHomeToolsBeanResult?, isAdmin: Boolean) {
        val contentView = binding.contentView.getContentView()
        if (contentView != null) {
            val toolsParentView = contentView.findViewById<View>(R.id.toolsParentView) as LinearLayout
            // Clearing first keeps repeated responses from stacking duplicate tool items.
            toolsParentView.removeAllViews()

            result?.list?.let { list ->
                for (resultItem in list) {
                    // Null entries in the list are skipped instead of rendered.
                    val item = resultItem ?: continue
                    // A missing link becomes an empty string, which never matches the voice-room
                    // check, so such items are always shown.
                    val url = item.link_url ?: ""
                    // The voice room entry is only shown to admins
                    if (url.contains("create/voice/room")) {
                        if (!isAdmin)
                            continue
                    }

                    val selfToolsItemView = SelfToolsItemView(toolsParentView.context)
                    selfToolsItemView.addData(item)
                    toolsParentView.addView(selfToolsItemView)
                }
            }
        }
        // Runs even when the content view is absent, so the refresh state always ends.
        binding.contentView.stopRefresh()
    }


    override fun onPraticeDataResponsed(result: PraticeBeanResult?) {
        selfPraticeInfoView?.addData(result)
    }

    override fun onUserDataResponsed(result: UserData?) {
        selfPraticeInfoView?.addData(result)

    }


    /**
     * Of all the counts, only the follow count is used here, shown as unread fans; the logged-out
     * path passes 0.
     */
    override fun onMessageNumUpdate(
        sys: Int, reply: Int,
        follow: Int, at: Int,
        zan: Int, forward: Int,
        privateLetter: Int, lastMessage: LatestMessage?
    ) {
        selfNumberInfoView?.showUnReadFans(follow)
    }

    override fun onDestroy() {
        MessageModule.removeMessageCallBackListener(this)
        super.onDestroy()
    }

}
