/*
 * Shows a medal wall for either the logged-in user or another user whose id, nickname and avatar
 * arrive as intent extras. When the presenter delivers an IconBean, owned and unowned medals fill
 * two lists and the worn count is shown. For the logged-in user, either confirm button sends the
 * adapter's chosen medal ids to the presenter, and the screen closes when wearing completes. A
 * scroll listener swaps two title bars as the user info block moves up.
 */
package cc.velnomex.ky.mvp.ui.activity.icon.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActivityIconBinding
import cc.velnomex.ky.mvp.ui.activity.icon.IconHasAdapter
import cc.velnomex.ky.mvp.ui.activity.icon.IconNotHasAdapter
import cc.velnomex.ky.mvp.ui.activity.icon.bean.IconBean
import cc.velnomex.ky.mvp.ui.activity.icon.iview.IIconView
import cc.velnomex.ky.mvp.ui.activity.icon.presenter.IconPre
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.widget.MyScrollView
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.AppCache
import com.kotlin.tools.device.DeviceTools

/**
 *@描述 勋章墙
 */
class IconAct : BModuleMVPActivity<IIconView, IconPre>(), IIconView {

    /**
     * Assigned in obtainLayoutId, and every other method reaches its views through it, so it must
     * be inflated before initView or initListener run.
     */
    private lateinit var binding: ActivityIconBinding

    /**
     * Created only when the medal list arrives, so completeWear checks isInitialized before
     * reading it.
     */
    lateinit var hasIconAdapter: IconHasAdapter
    companion object {
        val KEY_USER_ID = "KEY_USER_ID"
        val KEY_USER_NAME = "KEY_USER_NAME"
        val KEY_USER_HEAD = "KEY_USER_HEAD"
    }


    override fun obtainLayoutId(): View {
        binding = ActivityIconBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }




    override fun initData(bundle: Bundle?) {
        // For the user's own wall this passes null instead of an id, and a non-numeric id string
        // would make toLong throw NumberFormatException.
        presnenter?.getIconList(userId_2?.toLong())
    }
    // Another user's id, or null when the wall belongs to the logged-in user
    val userId_2:String?
    get() {
        val stringExtra = intent.getStringExtra(KEY_USER_ID)
        // If the extra equals the cached user id, the result is null, so opening your own id is
        // treated the same as passing no id.
        if(TextUtils.isEmpty(stringExtra)||stringExtra==AppCache.getInstance().userId)
            return null
        return stringExtra
    }
    val headUrl:String?
    get() = intent.getStringExtra(KEY_USER_HEAD)
    val nickname:String?
    get() = intent.getStringExtra(KEY_USER_NAME)

    override fun initView() {
        val mainBarParams = binding.root.findViewById<RelativeLayout>(R.id.firstTitlebar)
            .layoutParams as ConstraintLayout.LayoutParams
        // Pushes the first title bar below the top bar height reported by DeviceTools.
        mainBarParams.topMargin = DeviceTools.getOnlyTopBarHeight()
        binding.root.findViewById<RelativeLayout>(R.id.firstTitlebar).layoutParams = mainBarParams
        // On another user's wall the confirm buttons are hidden, and INVISIBLE keeps their layout
        // space.
        if(!TextUtils.isEmpty(userId_2)){
            binding.topBar.setTitle("他的勋章墙")
            binding.sure1.visibility = View.INVISIBLE
            binding.sure2.visibility = View.INVISIBLE
        }
        // The fixed header and the scrolling header each get the same avatar and name.
        ImageLoader.load(this,headUrl,binding.headView1)
        ImageLoader.load(this,headUrl,binding.headView2)
        binding.nickName1.text = nickname
        binding.nickName2.text = nickname
    }

    override fun initListener() {

        // Allocated once and refilled on every scroll event.
        val location1 = IntArray(2)
        val location2 = IntArray(2)
        // Swap between the fixed and the scrolling title bar once the user info scrolls past the title
        binding.scrollview.setListener(object : MyScrollView.MyScrollChangeListener{
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                binding.notScrollTitle.getLocationInWindow(location1)
                binding.userInfoView.getLocationInWindow(location2)

                // Index 1 is the y position in the window. For example, with the user info at
                // y=180 and the title at y=200, 180<=200 holds, so the fixed title is shown and
                // the first bar is hidden.
                if (location2[1] <= location1[1]) {
                    binding.notScrollTitle.visibility = View.VISIBLE
                    binding.firstTitlebar.visibility = View.INVISIBLE
                } else {
                    binding.notScrollTitle.visibility = View.INVISIBLE
                    binding.firstTitlebar.visibility = View.VISIBLE
                }
            }
        })

        binding.backImg2.setOnClickListener { finish() }
        binding.sure1.setOnClickListener {
            completeWear()
        }
        binding.sure2.setOnClickListener {
            completeWear()
        }
    }

    private fun completeWear() {
        // A visitor has nothing to save, so confirming just closes the screen.
        if(!TextUtils.isEmpty(userId_2)){
            finish()
            return
        }
        if (!::hasIconAdapter.isInitialized) return
        // The result comes back through onWearComplete.
        presnenter?.wearIcon(hasIconAdapter.wearsList.toIntArray())
    }

    override fun createPresenter(): IconPre = IconPre()

    override fun onIconListGet(fromJson: IconBean?) {
        fromJson?.let {
            val userMedals = it.result.user_medals
            val medals = it.result.medals
            binding.iconCount1.text = "个人主页已展示${it.result.wear_count}枚"
            binding.iconCount2.text = "个人主页已展示${it.result.wear_count}枚"
            // Both adapters are rebuilt on every response, and userId_2 is passed so the owned
            // list knows whose wall it shows.
            hasIconAdapter = IconHasAdapter(this,userId_2)
            val iconNotHasAdapter = IconNotHasAdapter(this)
            binding.getRecyclerView.adapter = hasIconAdapter
            binding.ungetRecyclerView.adapter = iconNotHasAdapter

            // An empty list hides its whole container instead of showing an empty section.
            if (userMedals.isNotEmpty()){
                binding.flGetIcons.visibility = View.VISIBLE
            }else{
                binding.flGetIcons.visibility = View.GONE
            }
            if (medals.isNotEmpty()){
                binding.flunGetIcons.visibility = View.VISIBLE
            }else{
                binding.flunGetIcons.visibility = View.GONE
            }
            hasIconAdapter.replaceList(userMedals)
            iconNotHasAdapter.replaceList(medals)
        }
    }

    override fun onWearComplete(parseResultBoolean: Boolean) {
        // Closes whether the reported result is true or false.
        finish()
    }
}
