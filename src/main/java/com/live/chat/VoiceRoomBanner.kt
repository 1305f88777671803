/*
 * Shows voice rooms as a horizontally paged banner with a row of dot indicators and advances one
 * page every 3 seconds while two or more rooms are loaded. addRooms replaces the list, builds a
 * new adapter and new dots, then shows or hides the banner. The view is its own pager listener,
 * page transformer and Runnable. A scroll that goes idle re-arms the timer, and any drag or settle
 * cancels it. Pager positions map to rooms by modulo, and tapping a page records a click and
 * routes to that room after several checks.
 */
package com.live.chat

import android.Manifest
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalnotra.kotlin.utils.ActivityManager
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.MinUtil
import com.dalnotra.kotlin.utils.PermissionUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.NetToast
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.FitTextView
import com.velnomex.bridge.router.RouterUtils
import com.live.chat.bean.RoomBean

class VoiceRoomBanner @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ViewPager.PageTransformer, ViewPager.OnPageChangeListener,
    Runnable {

  interface OnPageSelectedListener {
    fun onPageSelected(position: Int, rooms: MutableList<RoomBean>)
  }

  /**
   * Shared by the adapter, the indicator and the selection callback, which all map a pager
   * position onto it with position % rooms.size.
   */
  private val rooms = mutableListOf<RoomBean>()
  private val roomViewPager: ViewPager
  private val pointGroup: LinearLayout
  /**
   * These hold color resource ids, not color values, so each indicator redraw resolves them
   * through resources.getColor.
   */
  private var colorIndicatorCurrent: Int
  private var colorIndicatorOther: Int

  init {
    FrameLayout.inflate(context, R.layout.layout_layout_room_banner, this)
    roomViewPager = findViewById(R.id.roomViewPager)
    pointGroup = findViewById(R.id.pointGroup)
    roomViewPager.adapter = RoomPagerAdapter()
    roomViewPager.addOnPageChangeListener(this)
    roomViewPager.setPageTransformer(true, this)
    colorIndicatorCurrent = R.color.c25
    colorIndicatorOther = R.color.c8
  }

  fun addRooms(data: MutableList<RoomBean>) {
    // Any pending advance is removed first; otherwise it could fire against the replaced adapter,
    // or a second timer could be queued.
    cancelAutoLoop()
    rooms.clear()
    rooms.addAll(data)
    // A fresh adapter replaces the old one instead of notifying a data change, and addIndicator
    // then marks dot 0 as current.
    roomViewPager.adapter = RoomPagerAdapter()
    addIndicator()
    if (data.isEmpty()) {
      visibility = View.GONE
    } else {
      visibility = View.VISIBLE
      // Keeps up to two pages on each side alive so the neighbours shifted in by transformPage are
      // already built.
      roomViewPager.offscreenPageLimit = if (rooms.size >= 2) 2 else 1
      startAutoLoop()
    }
  }

  private fun startAutoLoop() {
    // With zero or one room the count is not endless, so there is nothing to loop to.
    if (rooms.size <= 1) {
      return
    }
    // Only one advance is posted here; the cycle continues because run's smooth scroll ends in the
    // idle state, which calls back in here.
    postDelayed(this, 3000)
  }

  private fun addIndicator(currentIndex: Int = 0) {
    pointGroup.removeAllViews()
    for (i in 0 until rooms.size) {
      val view = View(context)
      pointGroup.addView(view)
      // The cast holds because addView without params gives the child the LinearLayout's default
      // layout params.
      val layoutParams = view.layoutParams as LinearLayout.LayoutParams
      // Both branches set the same 4dp size and 6dp gap; only the color marks the current dot.
      if (i == currentIndex) {
        view.setBackgroundColor(resources.getColor(colorIndicatorCurrent))
        layoutParams.width = DeviceTools.dip2px(4f)
        layoutParams.height = DeviceTools.dip2px(4f)
        layoutParams.rightMargin = DeviceTools.dip2px(6f)
      } else {
        view.setBackgroundColor(resources.getColor(colorIndicatorOther))
        layoutParams.width = DeviceTools.dip2px(4f)
        layoutParams.height = DeviceTools.dip2px(4f)
        layoutParams.rightMargin = DeviceTools.dip2px(6f)
      }
      view.layoutParams = layoutParams
    }
  }

  /**
   * Recolours the existing dots in place, so it relies on addIndicator having built one dot per
   * room.
   */
  private fun changeIndicator(currentIndex: Int) {
    for (i in 0 until pointGroup.childCount) {
      val view = pointGroup.getChildAt(i)
      val layoutParams = view.layoutParams as LinearLayout.LayoutParams
      if (i == currentIndex) {
        view.setBackgroundColor(resources.getColor(colorIndicatorCurrent))
        layoutParams.width = DeviceTools.dip2px(4f)
        layoutParams.height = DeviceTools.dip2px(4f)
        layoutParams.rightMargin = DeviceTools.dip2px(6f)
      } else {
        view.setBackgroundColor(resources.getColor(colorIndicatorOther))
        layoutParams.width = DeviceTools.dip2px(4f)
        layoutParams.height = DeviceTools.dip2px(4f)
        layoutParams.rightMargin = DeviceTools.dip2px(6f)
      }
      view.layoutParams = layoutParams
    }
  }

  override fun transformPage(page: View, position: Float) {
    // Pulls neighbouring pages toward the centre so their edges show. A page at position 1 moves
    // left by dp_33, and one at -1 moves right by the same amount.
    page.translationX = -context.resources.getDimension(R.dimen.dp_33) * position
  }


  override fun onPageScrollStateChanged(state: Int) {
    when (state) {
      // State 0 is the idle state. Dragging or settling cancels the timer, so a user swipe
      // restarts the 3-second wait.
      0 -> startAutoLoop()
      else -> cancelAutoLoop()
    }
  }

  override fun onPageScrolled(
    position: Int,
    positionOffset: Float,
    positionOffsetPixels: Int
  ) {

  }

  override fun onPageSelected(position: Int) {
    // Example: with 3 rooms, position 7 gives index 1.
    val index = position % rooms.size
    changeIndicator(index)
    val bean = rooms[index]
    UMUtils.event(
      RecordUtils.ChatroomEntranceExpo(
        bean.room_id.toString(),
        bean.room_title, null,
        null, bean.room_type, "进行中"
      )
    )
  }

  override fun run() {
    // No wrap-around is needed because the count is Integer.MAX_VALUE when looping.
    roomViewPager.setCurrentItem(roomViewPager.currentItem + 1, true)
  }

  private fun cancelAutoLoop() {
    removeCallbacks(this)
  }

  inner class RoomPagerAdapter : PagerAdapter() {

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
      return view == `object`
    }

    // With more than one room the pager pretends to be endless so it can loop.
    override fun getCount(): Int {
      return if (rooms.size <= 1) rooms.size else Integer.MAX_VALUE
    }

    /**
     * Each call inflates a new item view. The click listener captures this position's bean.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
      val index = position % rooms.size
      val bean = rooms[index]
      val inflate = FrameLayout.inflate(context, R.layout.layout_room_banner_item, null)
      val roomTypeText: FitTextView = inflate.findViewById(R.id.roomTypeText)

      roomTypeText.text = bean.room_type
      val hostImg: AppCompatImageView = inflate.findViewById(R.id.hostImg)
      inflate.findViewById<FitTextView>(R.id.roomTitle).text =
        bean.room_title

      ImageLoader.loadHeader(context, bean.avatar, hostImg)
      container.addView(inflate)

      inflate.setOnClickListener(object : KYClickListener(true) {
        override fun dealClick(v: View?) {
          UMUtils.event(
            RecordUtils.ChatroomEntranceClick(
              bean.room_id.toString(),
              bean.room_title, null,
              null, bean.room_type, "进行中"
            )
          )
          // Without the microphone permission the user is sent to the settings screen, and no
          // other check runs.
          if (!PermissionUtils.checkPermission(context, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.openSettingActivity(
                ActivityManager.getInstance().currentActivity(),
                "语音房功能需要麦克风（录音）权限"
            )
            return
          }
          if (MinUtil().isShow()) {
            return
          }
          if (ICallProvider.isCalling()) {
            return
          }
          // Rejoining the room already shown is allowed. notJoin passes whether a room is
          // currently shown.
          if (!RoomMinUtils.isSameRoom(bean.room_id) && RoomMinUtils.isShow()) {
            NetToast.showToast("你已参加其他语音房")
            return
          }
          RouterUtils.route("chat/voice/room?roomId=${bean.room_id}&notJoin=${RoomMinUtils.isShow()}")
        }
      })
      return inflate
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
      container.removeView(`object` as View?)
    }
  }

  /**
   * Drops the pending advance so the posted Runnable does not keep scrolling a detached view.
   */
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    cancelAutoLoop()
  }
}
