/*
 * Hosts the community pager and passes status bar height, server type and, when logged in, the
 * auth token to Flutter. `initData` builds the pager through `addNav`, which currently creates a
 * single "最新" page. `titles` is kept in the same order as the pager pages, so the page listener
 * can store the selected index and title. `refresh` forwards to whichever page is showing,
 * according to its type.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend

import android.view.LayoutInflater
import android.view.View

import androidx.viewpager.widget.ViewPager

import cc.velnomex.ky.databinding.FraCommunityBinding
import cc.velnomex.ky.flutter.FlutterNotification
import cc.velnomex.ky.mvp.ui.activity.community.adapter.CommunityPagerAdapter
import cc.velnomex.ky.mvp.ui.activity.community.bean.NavData
import cc.velnomex.ky.mvp.ui.activity.community.iview.IKYCommunityView
import cc.velnomex.ky.mvp.ui.activity.community.presenter.KYCommunityPre

import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.utils.ServerUtil
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.scwang.smart.refresh.layout.util.SmartUtil as DensityUtil
import com.kotlin.login.AppCache

import java.util.ArrayList

class KYCommunityFra : BModuleMVPFragment<IKYCommunityView, KYCommunityPre>(), IKYCommunityView {


    private var viewPagerAdapter: CommunityPagerAdapter? = null

    private lateinit var binding : FraCommunityBinding

    override fun obtainLayoutId(): View {
        binding = FraCommunityBinding.inflate(LayoutInflater.from(lifecycleActivity))
        return binding.root
    }

    override fun initView() {
        // Both keys send the status bar height converted from px to dp and truncated; for example,
        // 72 px at density 3 gives 24.
        FlutterNotification.postToFlutter("getStatusBarHeight",data = DensityUtil.px2dp(StatusBarUtil.getStatusBarHeight(requireContext())).toInt())
        FlutterNotification.postToFlutter("getStatusBottomHeight",data = DensityUtil.px2dp(StatusBarUtil.getStatusBarHeight(requireContext())).toInt())
        // 1 means the debug server, 0 otherwise.
        FlutterNotification.postToFlutter("getServerType",data = if(ServerUtil.isDebug()) 1 else 0)
        if (AppCache.getInstance().isLogin){
            // No token is posted when logged out.
            FlutterNotification.postToFlutter("getAuthToken",data = AppCache.getInstance().token)
        }


    }

    override fun initData() {
        // The argument is ignored by `addNav`, so null still builds the one-page pager.
        addNav(null)
    }

    override fun initListener() {
        binding.vPagerCommunity.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                SPUtils.putInt("navPos",position)
                // Indexes `titles` by page position, so `titles` needs an entry for every page
                // `addNav` adds.
                SPUtils.putString("navPosName",titles[position])
                SPUtils.putString("navName",titles[position])
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })
    }

    private fun initAdapter(){
        // Uses the child fragment manager and this fragment's lifecycle, so the page fragments are
        // owned by this fragment.
        viewPagerAdapter = CommunityPagerAdapter(childFragmentManager, lifecycle)
        binding.vPagerCommunity.adapter = viewPagerAdapter
    }

    override fun createPresenter(): KYCommunityPre {
        return KYCommunityPre()
    }

    fun refresh() {
        // Looks up the page at the current index; pages of any other type are not refreshed.
        val currentFragment = viewPagerAdapter?.getFragmments()?.get(binding.vPagerCommunity.currentItem)
        when(currentFragment){
            is KYCommunityHomeFra -> {
                currentFragment.refresh()
            }
            is KYCommunityHotFra -> {
                currentFragment.refresh()
            }
            is KYCommunityNavFra -> {
                currentFragment.autoRefresh()
            }
        }
    }

    fun setCurrentItem(pos: Int) {
        binding.vPagerCommunity.setCurrentItem(pos)
    }

    override fun addNav(nav: ArrayList<NavData>?) {
        // Each call builds a new adapter, replacing the earlier one and its pages, and `titles` is
        // rebuilt to match.
        initAdapter()
        titles.clear()
        titles.add("最新")
        viewPagerAdapter?.add(KYCommunityHomeFra())
        viewPagerAdapter?.notifyDataSetChanged()
        // Sets the offscreen limit to the page count, so switching pages does not tear down the
        // others.
        viewPagerAdapter?.run { binding.vPagerCommunity.offscreenPageLimit = getItemCount() }
    }

    /**
     * One title per pager page, in page order.
     */
    var titles = arrayListOf<String>()

}
