/*
 * Community home screen, reached by its router path, that only hosts KYCommunityFra in its
 * fragment container. It uses a bare BPresenter, loads no data and sets no listeners. Its layout
 * comes from view binding inflated in obtainLayoutId, which must run before anything reads the
 * lateinit binding. It implements MessageCallBack but ignores count updates, and only removes
 * itself as a listener when destroyed.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentTransaction

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.LayoutCommunityActivityBinding
import cc.velnomex.ky.mvp.ui.activity.community.view.fragment.recommend.KYCommunityFra
import cc.velnomex.message.MessageModule
import cc.velnomex.message.bean.LatestMessage
import cc.velnomex.message.callback.MessageCallBack

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.base.BPresenter
import com.velnomex.bridge.router.Router

@Router(path = "community/home")
class NewCommunityActivity :
    BModuleMVPActivity<Any, BPresenter<Any>>(),
    MessageCallBack{

    lateinit var binding : LayoutCommunityActivityBinding
    override fun createPresenter(): BPresenter<Any> {
        return BPresenter<Any>()
    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initView() {
        val fragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        val fra = KYCommunityFra()
        // The fragment is added under the tag NewCommunityFra, and each call of initView adds
        // another instance.
        fragmentTransaction.add(R.id.fragmentContainer,fra,"NewCommunityFra")
        fragmentTransaction.show(fra)
        fragmentTransaction.commit()
    }
    override fun obtainLayoutId(): View? {
        binding = LayoutCommunityActivityBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun initListener() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes this activity from MessageModule's listeners so it is not called back after
        // destroy.
        MessageModule.removeMessageCallBackListener(this)
    }

    override fun onMessageNumUpdate(
        sys: Int,
        reply: Int,
        follow: Int,
        at: Int,
        zan: Int,
        forward: Int,
        privateLetter: Int,
        lastMessage: LatestMessage?
    ) {

    }


}
