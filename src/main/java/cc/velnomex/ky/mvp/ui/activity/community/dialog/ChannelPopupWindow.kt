/*
 * Shows a popup for managing community channels, with a "mine" list and an "other" list. The mine
 * list starts with three fixed local channels, followed by the user's saved channels from the
 * server. The other list holds the remaining channels. The init block wires the views, adds drag
 * reordering and sends a navigation request; once that request's user channels have been streamed
 * into itemsUser, addNavOther fills itemsOther and builds the other adapter, then the mine adapter
 * is set. Moves between the lists set isChange, report to callBack and send the mine list's ids to
 * the save request.
 */
package cc.velnomex.ky.mvp.ui.activity.community.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.community.api.KYCommunityApi
import cc.velnomex.ky.mvp.ui.activity.community.bean.LabelNavigationBean
import cc.velnomex.ky.mvp.ui.activity.community.bean.NavData
import cc.velnomex.ky.mvp.ui.activity.community.bean.UserNavData
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.channel.ChannelMyAdapter
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.channel.ChannelOtherAdapter
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.channel.OnChannelMyListener
import cc.velnomex.share.CUtils

import com.airbnb.lottie.LottieAnimationView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.dalnotra.kotlin.utils.CollectionUtil
import com.dalnotra.kotlin.utils.GsonUtils
import com.dalnotra.kotlin.utils.MyObserver
import androidx.recyclerview.widget.ItemTouchHelper
import com.kotlin.net.callback.HttpCallBack

import io.reactivex.Observable

import razerdp.basepopup.BasePopupWindow

class ChannelPopupWindow(var act: Activity) :
    BasePopupWindow(act) {
    /**
     * Half the screen height in pixels; both the layout listener and the delayed check in init cap
     * the scroll view's height at it.
     */
    private var maxH = 0
    /**
     * Channels in the mine list; indexes 0 to 2 are the fixed entries added in init, which carry
     * no id.
     */
    val itemsUser = arrayListOf<NavData>()
    /**
     * Channels not in the mine list, filled by addNavOther and by removals from the mine list.
     */
    val itemsOther = arrayListOf<NavData>()
    var callBack: CallBack? = null
    private var lottieAnim: LottieAnimationView?= null
    private var llContent: LinearLayout?= null
    private var tvOtherNull: TextView? = null
    private var ivClose: AppCompatImageView? = null
    var itemTouchHelper: ItemTouchHelper? = null
    private var sv: NestedScrollView? = null
    private var ll: LinearLayout? = null
    internal var rvMy: RecyclerView? = null
    private var rvOther: RecyclerView? = null
    /**
     * Set to true by any reorder, removal or addition and never reset here, so callers can read it
     * to learn whether the user edited the channels.
     */
    var isChange = false
    internal var adapterMy: ChannelMyAdapter? = null
    internal var adapterOther: ChannelOtherAdapter? = null

    init {
        setBackground(BitmapDrawable())
        val data = NavData()
        data.name = "关注"
        val followData = NavData()
        followData.name = "广场"
        val hotData = NavData()
        hotData.name = "热门"
        // Added before any server data so these three sit at positions 0, 1 and 2, which the drag
        // callback and onSelectedChanged rely on to keep them in place.
        itemsUser.add(data)
        itemsUser.add(followData)
        itemsUser.add(hotData)

        rvMy = findViewById(R.id.rvMy)
        rvOther = findViewById(R.id.rvOther)
        ivClose = findViewById(R.id.ivClose)
        tvOtherNull = findViewById(R.id.tvOtherNull)
        llContent = findViewById(R.id.llContent)
        lottieAnim = findViewById(R.id.lottieAnim)
        ll = findViewById(R.id.ll)
        sv = findViewById(R.id.sv)
        // For example, a 1920 px tall screen gives maxH 960.
        maxH = CUtils.getScreenHeight(act) / 2//获得高度的尺寸的一半
        // Registered up front, so every later layout pass rechecks the scroll view's height
        // against maxH.
        sv?.viewTreeObserver?.addOnGlobalLayoutListener(OnViewGlobalLayoutListener(sv!!, maxH))

        val managerMy = ChipsLayoutManager.newBuilder(act)
            .build()
        val managerOther = ChipsLayoutManager.newBuilder(act)
            .build()
        rvMy?.layoutManager = managerMy
        rvOther?.layoutManager = managerOther
        itemTouchHelper =
            // 拖动方向：上、下、左、右
            ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(15, 0) {
                var view: View? = null
                override fun onMove(
                    recyclerView: RecyclerView,
                    viewHolder: RecyclerView.ViewHolder,
                    target: RecyclerView.ViewHolder
                ): Boolean {
                    val fromPosition = viewHolder.adapterPosition //得到拖动ViewHolder的position
                    val toPosition = target.adapterPosition//得到目标ViewHolder的position
                    // Positions 0-2 hold the fixed channels, so a move from or onto them is
                    // ignored. It still returns true.
                    if (fromPosition > 2 && toPosition > 2) {
                        // Each accepted step persists the new order at once, so a drag across
                        // several slots sends one save per swap.
                        isChange = true
                        adapterMy?.move(fromPosition, toPosition)
                        saveData()
                    }
                    return true
                }

                override fun onSwiped(
                    viewHolder: RecyclerView.ViewHolder,
                    direction: Int
                ) {
                }

                override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                    super.onSelectedChanged(viewHolder, actionState)
                    // When the drag ends, the helper passes a null holder, so position is null and
                    // passes the check below; that is why the idle branch scales the view stored
                    // during the drag rather than viewHolder.
                    val position = viewHolder?.adapterPosition
                    //拖动时的缩放动画，前三个固定频道除外
                    if (position != 0 && position != 1 && position != 2) {
                        // 2：拖动中
                        if (actionState == 2) {
                            val animatorX = ObjectAnimator.ofFloat(viewHolder!!.itemView, "scaleX", 1.0f, 1.2f)
                            val animatorY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.0f, 1.2f)
                            val animatorSet = AnimatorSet()
                            animatorSet.duration = 300
                            animatorSet.playTogether(animatorX, animatorY)
                            animatorSet.start()
                            view = viewHolder.itemView
                        }
                        // 0：空闲
                        if (actionState == 0) {
                            val animatorX = ObjectAnimator.ofFloat(view, "scaleX", 1.2f, 1.0f)
                            val animatorY = ObjectAnimator.ofFloat(view, "scaleY", 1.2f, 1.0f)
                            val animatorSet = AnimatorSet()
                            animatorSet.duration = 300
                            animatorSet.playTogether(animatorX, animatorY)
                            animatorSet.start()
                            // Rebinds every item in the mine list after the drop.
                            adapterMy?.notifyDataSetChanged()
                        }
                    }
                }
            })
        // Until this succeeds the popup holds only the three fixed channels; a null parse result
        // leaves both adapters unset and dragging detached.
        KYCommunityApi.HttpHomeApi.LabelNavigationImpl().request(object : HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
                val navigation = GsonUtils.getInstance().gson().fromJson(
                    json, LabelNavigationBean::class.java)
                if (navigation != null) {
                    // Each user channel arrives in onNext and is appended after the fixed entries;
                    // only onComplete builds the adapters, so itemsUser is complete before
                    // addNavOther compares ids against it.
                    Observable.fromIterable(navigation.result.user_nav_data).compose(CUtils.applySchedulers())
                        .subscribe(object : MyObserver<UserNavData>() {
                            override fun onComplete() {
                                super.onComplete()
                                addNavOther(navigation)
                                if (!CollectionUtil.isEmpty(itemsUser)) {
                                    adapterMy = ChannelMyAdapter(
                                        context,
                                        itemsUser,
                                        object :
                                            OnChannelMyListener { // 切换/移除我的已选择的频道
                                            override fun onItemRemoved(pos: Int) {
                                                isChange = true
                                                callBack?.onMoveSelected(pos)
                                                // The removed channel goes to the front of the other
                                                // list; on an empty list, add and add(0) have the
                                                // same effect.
                                                if (CollectionUtil.isEmpty(itemsOther)) itemsOther.add(itemsUser[pos]) else itemsOther.add(
                                                    0,
                                                    itemsUser[pos]
                                                )
                                                // The id is read before the removeAt below, because
                                                // the item at pos is gone afterwards; entries with a
                                                // null id send no save.
                                                itemsUser[pos].id?.let { channelId -> moveData(channelId) }
                                                adapterMy?.notifyItemRemoved(pos)
                                                itemsUser.removeAt(pos)
                                                adapterOther?.notifyDataSetChanged()
                                                setNull()
                                            }

                                            // Reports the index in itemsUser of the tapped
                                            // channel, then closes the popup.
                                            override fun onSel(pos: Int) {
                                                callBack?.onSel(pos)
                                                dismiss()
                                            }
                                        }).apply {
                                        rvMy?.adapter = this
                                    }
                                }
                            }

                            override fun onNext(t: UserNavData) {
                                super.onNext(t)
                                val data = NavData()
                                data.id = t.nav?.id
                                data.name = t.nav?.name
                                itemsUser.add(data)
                            }
                        })
                    // Drag reordering is attached to the mine list only on a successful, non-null
                    // response.
                    itemTouchHelper?.attachToRecyclerView(rvMy)
                }
            }
        })
        ivClose?.setOnClickListener {
            dismiss()
        }
        // After 200 ms the scroll view's height is checked; if it exceeds maxH, its params become
        // full screen width by maxH, so 1200 px of content on a 1920 px screen is cut to 960. The
        // view is made visible in both cases.
        sv?.postDelayed({
                if (sv?.height!! > maxH) sv?.layoutParams =
                    LinearLayout.LayoutParams(CUtils.getScreenWidth(act), maxH)
            sv?.visibility = View.VISIBLE
        }, 200)
    }

    /**
     * Caps a view's height on each global layout: when the view is taller than the limit given at
     * construction, its layout params height is set to that limit. The default of 500 is
     * overwritten in init.
     */
    class OnViewGlobalLayoutListener(private val view: View, height: Int) :
        ViewTreeObserver.OnGlobalLayoutListener {
        private var maxHeight = 500
        override fun onGlobalLayout() {
            if (view.height > maxHeight) {
                val params = view.layoutParams
                params.height = maxHeight
            }
        }

        init {
            this.maxHeight = height
        }
    }

    override fun onCreateContentView(): View {
        return createPopupById(R.layout.fragment_channel_dialog)
    }

    fun show(anchorView: View) {
        showPopupWindow(anchorView)
    }

    /**
     * Implemented by the owner. onSel receives the index of the tapped mine channel.
     * onMoveSelected receives the index of the channel being removed, before it leaves itemsUser.
     */
    interface CallBack {
        fun onSel(position: Int)
        fun onMoveSelected(movedPosition: Int)
    }

    fun addNavOther(navigation: LabelNavigationBean) {
        // withIndex lets the loop find the last element, where the other adapter is built; if
        // nav_data is empty, that adapter is never created.
        val navIterator = navigation.result.nav_data.iterator().withIndex()
        while (navIterator.hasNext()) {
            val index = navIterator.next()
            var containsId = false
            for (itemsUse in itemsUser) {
                // Null ids are skipped so the fixed channels never match a server channel. For
                // example, with user ids {5, 9} and nav ids {3, 5, 9}, only 3 goes to itemsOther.
                if (itemsUse.id != null && itemsUse.id == index.value.id) {
                    containsId = true
                }
            }
            if (!containsId) {
                itemsOther.add(index.value)
            }
            if (index.index == navigation.result.nav_data.size - 1) {
                ininAdapterOther()
            }
        }
    }

    /**
     * Tapping an entry appends it to itemsUser, removes it from itemsOther, refreshes the empty
     * state and saves the mine list's ids through addData.
     */
    fun ininAdapterOther() {
        adapterOther =
            ChannelOtherAdapter(act, itemsOther) { position ->
                isChange = true
                itemsUser.add(itemsOther[position])
                adapterMy?.notifyDataSetChanged()
                itemsOther.removeAt(position)
                adapterOther?.notifyItemRemoved(position)
                setNull()
                addData()
            }
        rvOther?.adapter = adapterOther
        // Hides the empty-state text only when there are channels to show; otherwise it keeps the
        // state it has from the layout.
        if (adapterOther?.itemCount!! > 0) tvOtherNull?.visibility = View.GONE
    }

    /**
     * Both lists are made visible first, then the other list is swapped for tvOtherNull when its
     * adapter has no items. With adapterOther still null, the else branch runs.
     */
    private fun setNull() {
        rvMy?.visibility = View.VISIBLE
        rvOther?.visibility = View.VISIBLE
        if (adapterOther?.itemCount == 0) {
            rvOther?.visibility = View.GONE
            tvOtherNull?.visibility = View.VISIBLE
        } else {
            tvOtherNull?.visibility = View.GONE
        }
    }

    /**
     * Copies the adapter's ids into a new list before sending, so the request gets the ids as they
     * were at this call.
     */
    private fun addData() {
        val list = arrayListOf<Int>()
        adapterMy?.itemsId?.let { list.addAll(it) }
        KYCommunityApi.HttpHomeApi.LabelNavigationSaveImpl(list).request(object :
            HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {}
        })
    }

     /**
      * Sends the ids that the mine adapter's getItemsId returns for channel id i; it is called
      * while the removed channel is still in itemsUser.
      */
     fun moveData(i: Int) {
        val list = arrayListOf<Int>()
         adapterMy?.getItemsId(i)?.let { list.addAll(it) }
        KYCommunityApi.HttpHomeApi.LabelNavigationSaveImpl(list).request(object :
            HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {}
        })
    }

    /**
     * Unlike addData, this passes the adapter's id list itself, or null when adapterMy is unset.
     */
    private fun saveData() {
        KYCommunityApi.HttpHomeApi.LabelNavigationSaveImpl(adapterMy?.itemsId).request(object :
            HttpCallBack(null) {
            override fun onRequestSuccess(json: String?) {
            }
        })
    }
}
