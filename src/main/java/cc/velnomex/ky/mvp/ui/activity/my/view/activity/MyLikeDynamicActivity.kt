/*
 * Hosts the liked-posts screen. obtainLayoutId inflates the view binding and returns its root,
 * initData places a new MyLikeDynamicListFragment in the R.id.fl container, and initListener pads
 * the root below the top bar. MyPre is created as the presenter, but none of the IMyView callbacks
 * here changes the screen.
 */
package cc.velnomex.ky.mvp.ui.activity.my.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActivityMyLikeBinding
import cc.velnomex.ky.mvp.ui.activity.my.bean.PraticeBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserData
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.bean.UserHomeToolsBeanResult
import cc.velnomex.ky.mvp.ui.activity.my.iview.IMyView
import cc.velnomex.ky.mvp.ui.activity.my.presenter.MyPre
import cc.velnomex.ky.mvp.ui.activity.my.view.fragment.MyLikeDynamicListFragment

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.kotlin.tools.device.DeviceTools

class MyLikeDynamicActivity : BModuleMVPActivity<IMyView, MyPre>(), IMyView {
    /**
     * Assigned in obtainLayoutId; initListener reads it, so reading it before that inflation would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMyLikeBinding

    override fun initView() {
    }

    override fun obtainLayoutId(): View {
        binding = ActivityMyLikeBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initData(savedInstanceState: Bundle?) {
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes whatever fragment the container holds, so each initData call leaves
        // exactly one list fragment in R.id.fl.
        transaction.replace(R.id.fl, MyLikeDynamicListFragment())
        transaction.commit()
    }

    override fun initListener() {
        // Top padding equals the top bar height, so content starts below the bar rather than
        // behind it.
        binding.parentview.setPadding(0, DeviceTools.getOnlyTopBarHeight(), 0, 0)
    }

    override fun createPresenter(): MyPre {
        return MyPre()
    }

    override fun onUserHomeResponsed(result: UserHomeBeanResult?) {
    }

    override fun onUserHomeToolsResponsed(result: UserHomeToolsBeanResult?, isAdmin: Boolean) {
    }

    override fun onPraticeDataResponsed(result: PraticeBeanResult?) {
    }

    override fun onUserDataResponsed(result: UserData?) {
    }
}
