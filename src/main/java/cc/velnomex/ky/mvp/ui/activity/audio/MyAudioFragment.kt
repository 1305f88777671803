/*
 * Shows the user's saved audio groups in a pull-to-refresh, load-more list, and lets the user
 * delete a group or start playing one. initView sets up the RecyclerView, the refresh listeners
 * and the first request, in that order. Each list response goes to onRequestMyAudioDataList, which
 * replaces or appends to dataList depending on isRefresh, then sets offset to the loaded count and
 * redraws. The inner adapter binds each group, and a tap loads that group's sounds into PlayHelper
 * and opens AudioControlActivity. offset also serves as the empty-state flag read by checkEmpty.
 */
package cc.velnomex.ky.mvp.ui.activity.audio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.dialog.AllAudioCanceledDialog
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo
import cc.velnomex.ky.mvp.ui.activity.audio.widget.MyAudioSoundItemView
import cc.velnomex.ky.psycho.featHome.api.PsychoFeatHomeApi
import com.airbnb.lottie.LottieAnimationView
import com.dalnotra.kotlin.commom.enums.Records
import com.dalnotra.kotlin.entity.bean.audio.DeleteAudioBean
import com.dalnotra.kotlin.entity.bean.audio.collect.ItemAudioInfo
import com.dalnotra.kotlin.entity.bean.audio.collect.MyCollectAudioBean
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.JumpTargetUtil
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.utils.UIUtils
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.jumpEnum.PsychoFeatHomeTabType
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.ui.widget.common.empty.EmptyPageView
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.launch
import org.json.JSONObject

//<editor-fold defaultstate="collapsed" desc="我的音频列表">
public class MyAudioFragment : Fragment() {

    /**
     * Time in milliseconds of the last accepted row tap. It is shared by all rows, so a second tap
     * on any row within 500 ms is ignored.
     */
    var preClickTime = 0L

    /**
     * Number of items currently loaded, reset after each load or delete; checkEmpty treats zero as
     * an empty list.
     */
    var offset = 0
    /**
     * When true the next list response replaces dataList, when false it is appended. The refresh,
     * load-more and delete-failure paths each set it.
     */
    var isRefresh = true

    /**
     * Assigned in initRecy, so list responses and onResume depend on initView having run from
     * onViewCreated first.
     */
    lateinit var myAudioAdapter: MyAudioAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_myaudio, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView calls requireView, so it can only run once the view exists.
        initView()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * The adapter is created before the first request is sent, because the response handler writes
     * to myAudioAdapter.
     */
    fun initView() {
        initRecy()
        initListener()
        initData()
    }

    /**
     * Holds every loaded group and is handed to the adapter as a whole after each response.
     */
    val dataList = arrayListOf<ItemAudioInfo>()

    private fun initRecy() {
        requireView().findViewById<RecyclerView>(R.id.recy).layoutManager = LinearLayoutManager(requireContext())
        myAudioAdapter = MyAudioAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.recy).adapter = myAudioAdapter
    }

    /**
     * On success this stops the refresh spinner, parses the JSON "result" field into
     * MyCollectAudioBean and passes it to onRequestMyAudioDataList. A null body parses nothing, so
     * the list and the load-more spinner stay unchanged.
     */
    fun requestMyAudioDataList(limit: Int = 10, offset: Int) {
        PsychoFeatHomeApi.HttpGetSoundStarImpl(1).requestBindFragment(object : HttpCallBack(null) {
            override fun onRequestSuccess(jsonData: String?) {
                requireView().findViewById<MRefreshLayout>(R.id.refresh_layout).finishRefresh()
                jsonData?.let {
                    onRequestMyAudioDataList(JSONObject(it).get("result").toString().toData(MyCollectAudioBean::class.java))
                }
            }
        }, this)
    }

    /**
     * The request runs inside lifecycleScope and is bound to this fragment. Its "result" field is
     * parsed into DeleteAudioBean and passed on with the row position that was bound when the
     * button was set up.
     */
    fun deleteAudioItem(id: Int, position: Int) {
        lifecycleScope.launch {
            PsychoFeatHomeApi.HttpSoundStarDelImpl(id).requestBindFragment(object : HttpCallBack() {
                override fun onRequestSuccess(jsonData: String?) {
                    jsonData?.let {
                        onDeleteAudioItem(JSONObject(it).get("result").toString().toData(DeleteAudioBean::class.java), position)
                    }
                }
            }, this@MyAudioFragment)
        }
    }

    fun initData() {
        // isRefresh starts as true, so this first page replaces the empty list.
        requestMyAudioDataList(offset = 0)
    }

    fun initListener() {
        // Pull-to-refresh resets offset to 0 and sets isRefresh so the response replaces the list.
        requireView().findViewById<MRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                isRefresh = true
                offset = 0
                requestMyAudioDataList(offset = offset)
            }
        })
        // Load-more keeps offset and clears isRefresh so the response is appended.
        requireView().findViewById<MRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                isRefresh = false
                requestMyAudioDataList(offset = offset)
            }
        })
    }

    /**
     * Shown when the tapped group has no sounds. The right button opens the home screen on the
     * WhiteNoise tab.
     */
    internal fun showAllAudioCancel() {
        val dialog = AllAudioCanceledDialog(requireContext())
        dialog.setClickListener(object : AllAudioCanceledDialog.ClickListener {
            override fun onRightClick(dialog: AllAudioCanceledDialog) {
                JumpTargetUtil.toPsychoFeatHomeAct(requireContext(), PsychoFeatHomeTabType.WhiteNoise)
            }
        })
        dialog.show()
    }

    /**
     * Both branches append the new items, and only a refresh clears first. For example, with 10
     * items loaded, a load-more returning 5 gives 15 items and offset 15, while a refresh
     * returning 8 gives 8 items and offset 8.
     */
    fun onRequestMyAudioDataList(t: MyCollectAudioBean) {
        requireView().findViewById<MRefreshLayout>(R.id.refresh_layout).finishRefreshMore()
        val list = t.list
        if (isRefresh) {
            dataList.clear()
            dataList.addAll(list)
        } else {
            dataList.addAll(list)
        }
        offset = dataList.size

        myAudioAdapter.replaceList(dataList)
        // replaceList alone does not redraw rows, so a full notify follows.
        myAudioAdapter.notifyDataSetChanged()
        checkEmpty()
    }

    /**
     * On success the row is removed and offset is taken from the adapter's list size, so deleting
     * the last row leaves 0 and checkEmpty shows the empty page. Any exception switches back to
     * refresh mode and reloads the first page.
     */
    fun onDeleteAudioItem(t: DeleteAudioBean, position: Int) {
        try {
            if (t.deleted) {
                ToastUtils.showShort("删除成功")
                myAudioAdapter.remove(position)
                offset = myAudioAdapter.list.size
                checkEmpty()
            } else {
                ToastUtils.showShort("删除失败")
            }
        } catch (e: Exception) {
            isRefresh = true
            requestMyAudioDataList(offset = 0)
        }
    }

    fun checkEmpty() {
        // offset above 0 shows the list and hides the empty view. At 0 the refresh layout itself
        // is hidden, which also removes the pull-to-refresh gesture.
        val hasData = offset > 0
        requireView().findViewById<EmptyPageView>(R.id.layoutEmpty).visibility = if (hasData) View.GONE else View.VISIBLE
        requireView().findViewById<MRefreshLayout>(R.id.refresh_layout).visibility = if (hasData) View.VISIBLE else View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Rebinding all rows lets the play indicator reflect PlayHelper state that may have
        // changed while AudioControlActivity was open.
        myAudioAdapter.notifyDataSetChanged()
        UMUtils.event(RecordUtils.V3ViewMineCollectVoice())
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * These lifecycle overrides only forward visibility changes to the analytics tracker.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    /**
     * Declared as an inner class so rows can reach preClickTime, showAllAudioCancel,
     * deleteAudioItem and the fragment context.
     */
    inner class MyAudioAdapter(context: Context) : BaseRecyclerAdapter<ItemAudioInfo>(context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.item_my_audio
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, p: Int) {
            val audioBean = mList[p]
            baseHolder?.apply {

                val tvPosition = getText(R.id.tv_position)
                val tvTitle = getText(R.id.tv_title)
                val llSoundGroup = get(R.id.ll_sound_group) as LinearLayout

                val llDel = get(R.id.llDel) as LinearLayout

                val contentView = get(R.id.contentView) as ConstraintLayout

                val sounds = audioBean.sounds

                // The position shown is 1-based, so p = 0 displays "1".
                tvPosition.text = "${p + 1}"
                tvTitle.text = audioBean.title

                //图标播放
                val rightIv = get(R.id.ivPlay) as ImageView
                val lottiePlay = get(R.id.lottiePlay) as LottieAnimationView
                // The animation is started on every bind, even when the view is then hidden.
                lottiePlay.playAnimation()

                val audioId = audioBean.id
                // The animated indicator appears only when this group is the one PlayHelper last
                // opened and playback is active. Otherwise the static icon is shown.
                if (audioId == PlayHelper.audioGroupId && PlayHelper.isPlay()) {
                    lottiePlay.visibility = View.VISIBLE
                    rightIv.visibility = View.INVISIBLE
                } else {
                    lottiePlay.visibility = View.INVISIBLE
                    rightIv.visibility = View.VISIBLE
                }

                //曝光 item视图
                UMUtils.event(RecordUtils.V3ExpoMineCollectVoice(audioBean.id.toString()))

                contentView.setOnClickListener {
                    UMUtils.event(RecordUtils.V3ClkMineCollectVoiceSku(audioBean.id.toString(), Records.PTCollectskuType.Sku))
                    //点击事件
                    val curTime = System.currentTimeMillis()
                    // For example, a tap 300 ms after the last accepted one is dropped, and one
                    // 600 ms after is accepted and becomes the new reference time.
                    if ((curTime - preClickTime) < 500L) {
                        return@setOnClickListener
                    }
                    preClickTime = curTime
                    // Current playback is released before the empty check, so tapping a group with
                    // no sounds still stops audio.
                    PlayHelper.release()

                    // The children counted here are the sound views built further down in this
                    // same bind, so the count is zero exactly when sounds is empty.
                    if (llSoundGroup.childCount == 0) {
                        //没有音频播放 选择白噪音
                        showAllAudioCancel()
                        return@setOnClickListener
                    }
                    //填充音频播放
                    sounds.forEach { sound ->
                        val playAudioInfo =
                            com.dalnotra.kotlin.entity.bean.audio.Sound(
                                sound.created_at,
                                sound.updated_at,
                                sound.status,
                                sound.id,
                                sound.image,
                                sound.title,
                                sound.url,
                                sound.image_white
                            )
                        val playInfo = PlayInfo(
                            soundInfo = playAudioInfo,
                            key = PlayHelper.getKey(sound.category_id, sound.id),
                            volume = sound.volume
                        )
                        PlayHelper.put(
                            typeId = sound.category_id,
                            soundId = sound.id,
                            playInfo = playInfo
                        )
                    }
                    //停止其它音频播放
                    PlayHelper.stopOtherAudio()

                    //跳入 播放
                    val extras = Bundle()
                    extras.putBoolean(AudioControlActivity.KEY_AUTO_PLAY, true)
                    // The group name and id are stored before jumping so that, on return, the
                    // matching row shows the playing indicator.
                    PlayHelper.audioGroupName = audioBean.title
                    PlayHelper.audioGroupId = audioBean.id
                    JumpUtil.jump(this@MyAudioFragment.context, AudioControlActivity::class.java, extras)

                    UMUtils.event(RecordUtils.ClkDiscoverVoicePlayList())
                }

                llDel.setOnClickListener {
                    // Uses the position captured at bind time. Removing a row without rebinding
                    // the rows after it can leave their captured positions pointing one slot too
                    // far.
                    deleteAudioItem(audioBean.id, p)
                }

                //移除所有View
                llSoundGroup.removeAllViews()

                sounds.forEachIndexed { index, sound ->
                    val imageUrl = sound.image
                    val title = sound.title
                    //封装 item-sound view
                    val contentView = MyAudioSoundItemView(requireContext())
                    contentView.loadImgAndTitle(imageUrl, title)
                    val layoutParamsW = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // The first sound view has no left margin, and each later one is spaced 8 dp
                    // from the previous one.
                    layoutParamsW.leftMargin = if (index == 0) 0 else UIUtils.dip2px(requireContext(), 8f)
                    contentView.layoutParams = layoutParamsW
                    llSoundGroup.addView(contentView)
                }
            }
        }
    }

}
//</editor-fold>
