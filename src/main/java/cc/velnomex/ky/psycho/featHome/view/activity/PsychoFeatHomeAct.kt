/*
 * Hosts three tab fragments in a ViewPager that is driven by a title indicator, and a top
 * background that blends between images as the pages scroll. Picking a tab clamps its index, moves
 * the pager and records an analytics event. The white-noise fragment at index 1 is reached through
 * noiseFra(). Its checkFloat runs on resume, on every page selection and on back press. The two
 * floating playback windows are hidden while the noise tab is shown and shown again on the other
 * tabs. No presenter is created.
 */
package cc.velnomex.ky.psycho.featHome.view.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActivityPsychoFeatHomeBinding
import cc.velnomex.ky.flutter.FlutterRouter
import cc.velnomex.ky.flutter.MFlutterAct
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import cc.velnomex.ky.mvp.ui.activity.breathe.BreathFragment
import cc.velnomex.ky.psycho.featHome.iview.IPsychoFeatHomeView
import cc.velnomex.ky.psycho.featHome.presenter.PsychoFeatHomePre
import cc.velnomex.ky.psycho.featHome.view.fragment.PsychoFeatMeditationFra
import cc.velnomex.ky.psycho.featHome.view.fragment.PsychoFeatNoiseFra
import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager

class PsychoFeatHomeAct<T> :
  BModuleMVPActivity<IPsychoFeatHomeView, PsychoFeatHomePre>() {
  /**
   * Set in obtainLayoutId; any use before that throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityPsychoFeatHomeBinding
  /**
   * Tab 1 in fragments. After recreation the adapter reuses the restored instance, so checkFloat
   * is called through noiseFra.
   */
  private val whiteNoiseFra = PsychoFeatNoiseFra().apply {
    // 权限被拒绝后直接关闭页面
    onRejectPermission = { finish() }
  }
  /**
   * List order fixes the tab indices: 0, 1 and 2 also index the background images in initTopBG and
   * PsychoFeatHomeTabType in changeTab, and index 1 is the noise tab that onResume and
   * onPageSelected test.
   */
  private val fragments: ArrayList<Pair<String, Fragment>> by lazy {
    arrayListOf(
      Pair("冥想", PsychoFeatMeditationFra()),
      Pair("白噪音", whiteNoiseFra),
      Pair("呼吸减压", BreathFragment())
    )
  }

  override fun obtainLayoutId(): View {
    binding = ActivityPsychoFeatHomeBinding.inflate(LayoutInflater.from(this))
    return binding.root
  }

  override fun onResume() {
    super.onResume()
    // Runs 50 ms after resume. On the noise tab it only hides the audio window; on other tabs it
    // defers to the noise fragment's checkFloat.
    binding.psychoFeatHomeViewPager.postDelayed({
      if (binding.psychoFeatHomeViewPager.currentItem == 1)
        PlayAudioWindowManager.getInstance().hide()
      else noiseFra().checkFloat()
    }, 50)
  }

  /**
   * Prefers the instance the fragment manager holds and reattaches the finish callback to it.
   * Falls back to the field when the pager has not added one yet.
   */
  private fun noiseFra(): PsychoFeatNoiseFra =
    supportFragmentManager.fragments.filterIsInstance<PsychoFeatNoiseFra>().firstOrNull()
      ?.apply { onRejectPermission = { finish() } }
      ?: whiteNoiseFra

  override fun onBackPressed() {
    // A true result consumes the back press, so the activity stays open.
    if (noiseFra().checkFloat()) return
    super.onBackPressed()
  }

  override fun initView() {
    initTopBG()
    binding.psychoFeatHomeTop.apply {
      // Pushes the top bar below the status bar. The cast requires the parent to supply
      // MarginLayoutParams.
      layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        topMargin = StatusBarUtil.getStatusBarHeight(this@PsychoFeatHomeAct)
      }
    }
    binding.psychoFeatHomeIndicator.apply {
      // Title clicks go through changeTab, so they are clamped and logged like the initial tab.
      onTitleClick = { changeTab(it) }
      setTitleList(fragments.map { it.first })
    }
    binding.psychoFeatHomeViewPager.apply {
      // Only the visible page reaches RESUMED; the other attached pages stay at STARTED.
      adapter = object : FragmentPagerAdapter(
        supportFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
      ) {
        override fun getCount(): Int  = fragments.size

        override fun getItem(position: Int) = fragments[position].second
      }
    }
    binding.psychoFeatHomeViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
        // For example, position 0 with offset 0.5 is halfway between the first and second
        // backgrounds.
        binding.psychoFeatHomeTopBG.updateState(position, positionOffset)
      }

      override fun onPageSelected(position: Int) {
        noiseFra().checkFloat()
        if (position == 1) {
          PlayWindowManager.getInstance().hide()
          PlayAudioWindowManager.getInstance().hide()
        } else {
          PlayWindowManager.getInstance().show()
          PlayAudioWindowManager.getInstance().show()
        }
      }

      override fun onPageScrollStateChanged(state: Int) {}
    })

    // Posted so the adapter is in place first. Without an int extra in the intent, the first tab
    // opens.
    binding.psychoFeatHomeViewPager.post{
      JumpUtil.getDataFromIntent(intent, Int::class.java)?.let {
        changeTab(it)
      } ?: kotlin.run { changeTab(0) }
    }

    binding.psychoFeatHomeStar.setOnClickListener {
      JumpUtil.jump(this, "cc.velnomex.kymeditation.business.profile.MinePsychicCollectAct")
    }
    binding.psychoFeatHomeSearch.setOnClickListener {
      FlutterRouter.toPage(this, "fl/search", null, MFlutterAct::class.java)
    }
    // Routed through onBackPressed so the noise fragment's checkFloat can intercept it.
    binding.psychoFeatHomeBack.setOnClickListener {
      onBackPressed()
    }
  }

  private fun changeTab(tabInd: Int) {
    // With three fragments, 5 becomes 2 and -1 becomes 0. PsychoFeatHomeTabType must list at least
    // as many entries, in tab order.
    val position = tabInd.coerceAtLeast(0).coerceAtMost(fragments.size - 1)
    binding.psychoFeatHomeViewPager.currentItem = position
    UMUtils.event(RecordUtils.PsychicsMergeHomeView(PsychoFeatHomeTabType.values()[position].tabName))
  }

  private fun initTopBG() {
    // Image order must match the fragment order, since updateState receives pager positions.
    binding.psychoFeatHomeTopBG.setTopBg(
      arrayListOf(
        R.mipmap.bg_psycho_feat_home_top_meditation,
        R.mipmap.bg_psycho_feat_home_top_noise,
        R.mipmap.bg_psycho_feat_home_top_breath
      )
    )
  }

  /**
   * No presenter is created for this screen.
   */
  override fun createPresenter(): Nothing? = null

  override fun initListener() {}

  override fun initData(bundle: Bundle?) {}
}
