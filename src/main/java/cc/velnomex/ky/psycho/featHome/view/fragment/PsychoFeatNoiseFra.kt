/*
 * Shows noise categories as tabs and, for the selected tab, loads either groups or single sounds
 * into a grid that feeds a bottom player strip. The category request installs the tab listener,
 * which calls changePageData; that method reshapes the grid and the list's bottom constraint for
 * the item type. Adapter callbacks push items into the bottom player with a fly-in animation or
 * remove them. checkFloat bridges playback to the floating window when overlay permission allows
 * it.
 */
package cc.velnomex.ky.psycho.featHome.view.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import cc.velnomex.ky.databinding.FragmentPsychoFeatNoiseHomeBinding
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.psycho.featHome.api.PsychoFeatHomeApi
import cc.velnomex.ky.psycho.featHome.bean.PsychoFeatNoisePageBean
import cc.velnomex.ky.psycho.featHome.bean.PsychoFeatNoiseTabBean
import cc.velnomex.ky.psycho.featHome.bean.WhiteAudioType
import cc.velnomex.ky.psycho.featHome.iview.IPsychoFeatHomeView
import cc.velnomex.ky.psycho.featHome.presenter.PsychoFeatHomePre
import cc.velnomex.ky.psycho.featHome.view.noiseHomeAdapter.PsychoNoiseHomeAdapter
import cc.velnomex.ky.psycho.featHome.view.noiseHomeAdapter.PsychoNoiseHomePageItemBean
import cc.velnomex.ky.psycho.featHome.view.widget.NoiseItemMoveAnimHelper
import com.dalnotra.kotlin.base.BModuleMVPFragment
import com.dalnotra.kotlin.entity.bean.audio.Item
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.permission.OverlayPermission
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager
import com.kotlin.net.callback.HttpCallBack

class PsychoFeatNoiseFra :
    BModuleMVPFragment<IPsychoFeatHomeView, PsychoFeatHomePre>() {
    /**
     * Set only by obtainLayoutId, so every other member that touches the views must run after that
     * call.
     */
    internal lateinit var binding: FragmentPsychoFeatNoiseHomeBinding

    /**
     * Built on first use because it needs requireContext(). The callbacks, in order: refresh the
     * bottom player; add an item to the player and animate from the tapped item's rect to the new
     * player view; remove an item from the player by its argument.
     */
    val mAdapter by lazy {
        PsychoNoiseHomeAdapter(requireContext(),{
            binding.noiseHomeBottomPlayer.refresh()
        },{ id, index, rect ->
            val targetView = binding.noiseHomeBottomPlayer.addPlayItem(id, index)
            // The animation is skipped when there is no lifecycle activity, but the item is still
            // added to the player.
            getLifecycleActivity()?.let {
                NoiseItemMoveAnimHelper.startAnim(it, rect, targetView)
            }
        }, {
            binding.noiseHomeBottomPlayer.removeItem(it)
        })
    }

    override fun obtainLayoutId(): View {
        binding = FragmentPsychoFeatNoiseHomeBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    /**
     * Resync on return because playback may have changed while the fragment was hidden.
     */
    override fun onResume() {
        super.onResume()
        binding.noiseHomeBottomPlayer.refresh()
        mAdapter.refreshLastGroupVH()
    }

    override fun onDestroyView() {
        // Releases the shared animation helper before the view hierarchy is torn down.
        NoiseItemMoveAnimHelper.destroy()
        super.onDestroyView()
    }

    override fun initView() {
        binding.noiseHomeRV.adapter = mAdapter
        // Pull-to-refresh reloads the last requested tab, or the category list when no tab has
        // been requested yet.
        binding.noiseHomeRL.setOnRefreshListener {
            nowTabItem?.let {
                changePageData(it)
            } ?: reqPageData()
        }
        binding.noiseHomeBottomPlayer.onPlayStatusChange = {
            mAdapter.refreshLastGroupVH()
        }
    }

    override fun initListener() {
    }

    override fun initData() {
        reqPageData()
        initOtherData()
    }

    /**
     * Nothing is shown from a null body or an absent list; the tab listener closes over this exact
     * list, so indexes from the indicator map to it.
     */
    private fun reqPageData() {
        PsychoFeatHomeApi.HttpGetNoiseCategoriesImpl()
            .requestBindFragment(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    json ?: return
                    val data = gson.fromJson(json, PsychoFeatNoiseTabBean::class.java)
                    data?.result?.list?.let {
                        binding.noiseHomeIndicator.onSelectTab = { index, isClickClick ->
                            changePageData(it[index])
                            if (isClickClick) {
                                // The analytics event is sent only when the indicator reports the
                                // flag as true.
                                UMUtils.event(
                                    RecordUtils.PsychicsNoiseCategoryClick(it[index].id,it[index].title)
                                )
                            }
                        }
                        binding.noiseHomeIndicator.updateData(it.map { it.title })
                    }
                }
            }, this)
    }

    /**
     * Last tab passed to changePageData, stored before the type check so a refresh retries even an
     * unrecognised tab.
     */
    private var nowTabItem: Item? = null

    /**
     * An unknown type ends the refresh and sends no request. The type is resolved before the
     * request so the response is laid out by the tab that asked for it. Example: a Group tab gives
     * a 2-column grid reaching the parent's bottom; a Sound tab gives 4 columns that stop above
     * the bottom player.
     */
    fun changePageData(tabItem: Item) {
        nowTabItem = tabItem
        val id = tabItem.id
        val type = WhiteAudioType.getTypeByType(tabItem.type) ?: run {
            binding.noiseHomeRL.finishRefreshMore()
            return
        }
        PsychoFeatHomeApi.HttpGetNoisePageDataImpl(id)
            .requestBindFragment(object : HttpCallBack(null) {
                override fun onRequestSuccess(json: String?) {
                    json ?: return
                    val data = gson.fromJson(json, PsychoFeatNoisePageBean::class.java)
                    data?.result?.let {
                        if (type == WhiteAudioType.Group) {
                            mAdapter.replaceList(it.groups.map {
                                PsychoNoiseHomePageItemBean(WhiteAudioType.Group, id, it)
                            })
                            binding.noiseHomeRV.setColumnWithUpdate(2)
                            // Groups stretch the list down to the parent's bottom edge
                            val layoutParam =
                                binding.noiseHomeRL.layoutParams as ConstraintLayout.LayoutParams
                            // Clearing the anchor to the bottom player keeps both bottom
                            // constraints from being set at once.
                            layoutParam.bottomToTop = ConstraintLayout.LayoutParams.UNSET
                            layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                            binding.noiseHomeRL.layoutParams = layoutParam
                        } else {
                            mAdapter.replaceList(it.sounds.map {
                                PsychoNoiseHomePageItemBean(WhiteAudioType.Sound, id, it)
                            })
                            binding.noiseHomeRV.setColumnWithUpdate(4)
                            // Sounds keep the list above the bottom player
                            val layoutParam =
                                binding.noiseHomeRL.layoutParams as ConstraintLayout.LayoutParams
                            layoutParam.bottomToTop = binding.noiseHomeBottomPlayer.id
                            layoutParam.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
                            binding.noiseHomeRL.layoutParams = layoutParam
                        }
                        // Reached only when the parsed result is non-null; a null result leaves
                        // the refresh indicator running.
                        binding.noiseHomeRL.finishRefreshMore()
                    }
                }
            }, this)
    }

    private fun initOtherData() {
        // A non-empty cache key means an earlier session was stored, so it is restored into the
        // player before the first refresh.
        if (!TextUtils.isEmpty(PlayHelper.obtainCacheKey())) {
            PlayHelper.addCacheData()
            binding.noiseHomeBottomPlayer.refresh()
        }
    }

    /**
     * Called after overlay permission is refused and playback has been paused.
     */
    var onRejectPermission: (() -> Unit)? = null
    /**
     * Returns true only while an overlay permission request is pending; false when nothing is
     * playing or permission already exists.
     */
    fun checkFloat(): Boolean {
        if (!PlayHelper.isPlay()) {
            return false
        }
        if (OverlayPermission.getInstance().checkPermission(requireContext())) {
            // The floating window opens only when the play list has items and no window is showing
            // yet.
            if (PlayHelper.size() > 0 && !PlayWindowManager.getInstance().isShow) {
                PlayAudioWindowManager.getInstance().showFloatWindow(requireContext())
                PlayAudioWindowManager.getInstance().show()
            }
            return false
        } else {
            // The result comes back asynchronously, after this method has returned true.
            OverlayPermission.getInstance().applyPermission(requireContext()) { isSuccess ->
                if (!isSuccess) {
                    PlayHelper.pauseAllAudio()
                    binding.noiseHomeBottomPlayer.refresh()
                    onRejectPermission?.invoke()
                }
            }
            return true
        }
    }

    override fun createPresenter(): PsychoFeatHomePre {
        return PsychoFeatHomePre()
    }
}
