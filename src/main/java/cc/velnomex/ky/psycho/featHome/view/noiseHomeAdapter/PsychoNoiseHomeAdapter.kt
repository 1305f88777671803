/*
 * Binds a grid of white-noise items, each a single sound or a sound group depending on the item's
 * type, whose layout id also serves as the view type. Tapping a sound toggles it in PlayHelper's
 * play set, capped at four keys, and reports each add or remove through the constructor callbacks
 * that drive the move animation. Tapping a group resets PlayHelper, loads all the group's sounds,
 * calls onReplaceGroup and then starts playback. lastPlayGroupItem remembers the holder showing
 * the playing animation, so refreshLastGroupVH can update that one cell without a full rebind.
 */
package cc.velnomex.ky.psycho.featHome.view.noiseHomeAdapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo
import cc.velnomex.ky.psycho.featHome.bean.WhiteAudioType
import cc.velnomex.ky.psycho.featHome.view.widget.NoiseItemMoveAnimHelper

import com.dalnotra.kotlin.entity.bean.audio.Group
import com.dalnotra.kotlin.entity.bean.audio.Sound
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

class PsychoNoiseHomeAdapter : BaseRecyclerAdapter<PsychoNoiseHomePageItemBean> {

    /**
     * 刷新音组
     */
    private val onReplaceGroup: () -> Unit

    /**
     * 播放动画的添加
     */
    private val onAddSoundItem: (
        key: String,
        playInfo: PlayInfo,
        sourceItemInfo: NoiseItemMoveAnimHelper.SourceItemInfo
    ) -> Unit

    /**
     * 播放动画的移除
     */
    private val onRemoveSoundItem: (key: String) -> Unit

    /**
     * Stores the three callbacks: onReplaceGroup runs on a group click before playback starts,
     * onAddSoundItem gets the new key, its PlayInfo and the tapped icon's screen source, and
     * onRemoveSoundItem gets each key taken out of the play set.
     */
    constructor(mContext: Context,
                onReplaceGroup: () -> Unit,
                onAddSoundItem: (
                    key: String,
                    playInfo: PlayInfo,
                    sourceItemInfo: NoiseItemMoveAnimHelper.SourceItemInfo
                ) -> Unit,
                onRemoveSoundItem: (key: String) -> Unit
    ) : super(mContext) {
        this.onReplaceGroup = onReplaceGroup
        this.onAddSoundItem = onAddSoundItem
        this.onRemoveSoundItem = onRemoveSoundItem
    }

    /**
     * The view type is itself a layout resource id taken from the item's type in getItemViewType,
     * so it is returned unchanged.
     */
    override fun onCreateViewLayoutID(viewType: Int): Int {
        return viewType
    }

    override fun getItemViewType(position: Int): Int {
        return mList[position].type.itemViewLayoutId
    }

    private class LastPlayGroupItem(
        val groupId: Int, val viewHolder: BaseViewHolder
    )

    /**
     * Set when a group is bound as playing or is clicked, and cleared whenever any sound item is
     * bound.
     */
    private var lastPlayGroupItem: LastPlayGroupItem? = null

    override fun onBindViewHolder(viewHolder: BaseViewHolder?, position: Int) {
        // A null holder returns without binding anything.
        viewHolder ?: let {
            return@onBindViewHolder
        }
        // Items of any type other than Group or Sound are left unbound.
        when (mList[position].type) {
            WhiteAudioType.Group -> {
                showAsGroup(viewHolder, mList[position].groupData, position)
            }
            WhiteAudioType.Sound -> {
                showAsSound(viewHolder, mList[position], position)
            }
            else -> {
            }
        }
    }

    private fun showAsSound(
        viewHolder: BaseViewHolder, itemData: PsychoNoiseHomePageItemBean, position: Int
    ) {

        // Once a sound cell is bound, refreshLastGroupVH does nothing until a group is bound as
        // playing or clicked again.
        if (lastPlayGroupItem != null) {
            lastPlayGroupItem = null
        }

        val soundData = itemData.sound

        viewHolder.setText(R.id.itemNoiseSoundName, soundData.title)

        val soundIV = viewHolder.get(R.id.itemNoiseSoundIV) as AppCompatImageView

        // The exposure event fires on every bind, so the notifyDataSetChanged in the click handler
        // can fire it again.
        UMUtils.event(
            RecordUtils.PsychicsNoiseExpo(
                noise_id = soundData.id,
                noise_name = soundData.title
            )
        )

        // 最后一行底部需要处理 dp60
        viewHolder.convertView.apply {
            // The margin is written on every bind, with 0 for other rows, so a reused view does
            // not keep the last-row margin. With 10 items and 4 columns, position 8 gets dp_60 and
            // position 7 gets 0.
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin =
                if (isLastLine(4, position)) mContext.resources.getDimensionPixelSize(R.dimen.dp_60) else 0
            layoutParams = lp
        }

        // The same key is used to look up playBgMap and is passed in SourceItemInfo for the
        // animation.
        val playedKey = PlayHelper.getKey(itemData.categoryId, soundData.id) // 拼接出当前item的key 用于检测是否播放过

        // 根据key决定是否需要显示浅色图
        soundData.id?.let { soundId ->
            if (PlayHelper.containsKey(itemData.categoryId, soundId)) {

                // A sound already in the play set shows its white image over the background mapped
                // to its key, and the background is left unchanged if there is no entry. A null
                // sound id loads no image at all.
                val bg = PlayHelper.playBgMap[playedKey]

                bg?.let {
                    soundIV.setBackgroundResource(it)
                }

                ImageLoader.loadCircle(
                    mContext, soundData.image_white, soundIV
                )
            } else {
                soundIV.setBackgroundColor(Color.TRANSPARENT)
                ImageLoader.loadCircle(
                    mContext, soundData.image, soundIV
                )
            }
        }

        // Sets the group name to the white-noise label and stops other audio before the sound is
        // toggled.
        viewHolder.convertView.setOnClickListener {
            PlayHelper.audioGroupName = "白噪音"
            PlayAudioWindowManager.getInstance().setAudioGroupName()
            PlayHelper.audioCreateNickName = ""
            PlayHelper.stopOtherAudio()

            // 找到当前的 前置位置
            val soundIVLocation = IntArray(2)
            // The icon's on-screen x and y become the start point of the move animation.
            soundIV.getLocationOnScreen(soundIVLocation)
            // 白噪音主页的 浅色 标题图
            val whiteBgImg = soundData.image_white ?: ""
            changePlayMusic(itemData, NoiseItemMoveAnimHelper.SourceItemInfo(
                playedKey, soundIVLocation[0], soundIVLocation[1], whiteBgImg
            ))
            // A full refresh makes every sound cell recompute its played state and background.
            notifyDataSetChanged()

            // Group cells show their animation only while audioGroupId equals their own id.
            PlayHelper.audioGroupId = PlayHelper.DEFAULT_GROUP_ID
            UMUtils.event(
                RecordUtils.PsychicsNoiseClick(
                    noise_id = soundData.id, noise_name = soundData.title
                )
            )
        }

    }

    /**
     * 切换 SoundItem：已在播放队列中则移除，否则添加到主页面并加入播放队列
     */
    private fun changePlayMusic(
        itemData: PsychoNoiseHomePageItemBean, sourceItemInfo: NoiseItemMoveAnimHelper.SourceItemInfo
    ) {
        val soundData = itemData.sound
        // A sound with a null id does nothing when tapped.
        soundData.id?.let {
            val key = PlayHelper.getKey(itemData.categoryId, it)
            if (PlayHelper.containsKey(itemData.categoryId, it)) {
                removeSoundItem(key)
            } else {
                // With four keys already playing, the key returned by getFirstRemoveKey (if not
                // null) is removed first, so tapping a fifth sound still leaves four.
                if (PlayHelper.size() >= 4) {
                    val removeKey = PlayHelper.getFirstRemoveKey()
                    removeKey?.let {
                        removeSoundItem(it)
                    }
                }
                addSoundItem(itemData.categoryId, soundData, sourceItemInfo)
            }
        }
    }

    /**
     * 删除某个子项
     */
    private fun removeSoundItem(key: String) {
        // Stops the sound, drops it from PlayHelper, then tells the host to remove its animated
        // item, in that order.
        PlayHelper.stop(key)
        PlayHelper.remove(key)
        onRemoveSoundItem(key)
    }

    /**
     * 添加某个子项
     * @param categoryCode String
     * @param sound Sound
     * @param sourceItemInfo SourceItemInfo
     */
    private fun addSoundItem(
        categoryCode: String, sound: Sound, sourceItemInfo: NoiseItemMoveAnimHelper.SourceItemInfo
    ) {
        // This rebuilds the same key that showAsSound computed for this item.
        val newKey = PlayHelper.getKey(categoryCode, sound.id)
        val playInfo = PlayInfo(sound, newKey)
        // 添加到播放列表
        PlayHelper.put(categoryCode, sound.id, playInfo)
        // The sound is put into PlayHelper before playAllAudio so it starts with the others, and
        // the animation callback runs after that.
        PlayHelper.playAllAudio()
        // 开启动画
        onAddSoundItem(newKey, playInfo, sourceItemInfo)
    }

    /**
     * 展示音组
     */
    private fun showAsGroup(
        viewHolder: BaseViewHolder, groupData: Group, position: Int
    ) {
        // The group exposure event leaves the sound id and name null.
        UMUtils.event(
            RecordUtils.PsychicsNoiseExpo(
                null, null, groupData.id.toString(), groupData.name
            )
        )
        viewHolder.setText(R.id.itemNoiseGroupTitle, groupData.name)
        viewHolder.setText(R.id.itemNoiseGroupDesc, "by " + groupData.nickname)

        val groupIV = viewHolder.get(R.id.itemNoiseGroupIV) as AppCompatImageView
        // A local drawable is used when one is available, and the network image is loaded only
        // when it is null.
        val localDrawable = groupData.getLocalBitmap(groupIV)
        localDrawable?.let {
            groupIV.setImageDrawable(it)
        } ?: let {
            ImageLoader.load(
                mContext, groupData.image, groupIV
            )
        }

        // The group counts as playing only if audioGroupId is non-null, equals this group's id,
        // and PlayHelper reports that audio is playing.
        val isPlaying = PlayHelper.audioGroupId != null && PlayHelper.audioGroupId == groupData.id && PlayHelper.isPlay()
        viewHolder.setVisible(R.id.itemNoiseGroupLottie, isPlaying)
        if (isPlaying) {
            lastPlayGroupItem = LastPlayGroupItem(groupData.id, viewHolder)
        }

        // 最后一行底部需要处理 dp130
        viewHolder.convertView.apply {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            // Groups use 2 columns. With 5 items, position 4 gets dp_130, while positions 2 and 3
            // get 0.
            lp.bottomMargin =
                if (isLastLine(2, position)) mContext.resources.getDimensionPixelSize(R.dimen.dp_130) else 0
            layoutParams = lp
        }

        val childContainer = viewHolder.get(R.id.itemNoiseGroupChildContainer) as LinearLayout
        val sounds = groupData.sounds
        // The container's children are fixed slots. With 4 slots and 2 sounds, two are shown and
        // two are hidden, and sounds beyond the slot count are not shown.
        val containerChildCount = childContainer.childCount
        for (index in 0 until containerChildCount) {
            if (index >= sounds.size) {
                childContainer.getChildAt(index).visibility = View.GONE
                continue
            }
            childContainer.getChildAt(index).visibility = View.VISIBLE
            ImageLoader.load(
                mContext,
                sounds[index].image_white,
                childContainer.getChildAt(index) as AppCompatImageView
            )
        }

        viewHolder.convertView.setOnClickListener {
            // 手动重置所有状态
            PlayHelper.release()
            PlayHelper.stopOtherAudio()

            // Hides the animation on the previously recorded holder before this one is recorded.
            lastPlayGroupItem?.let {
                it.viewHolder.setVisible(R.id.itemNoiseGroupLottie, false)
            }

            PlayHelper.audioGroupId = groupData.id
            lastPlayGroupItem = LastPlayGroupItem(groupData.id, viewHolder)
            viewHolder.setVisible(R.id.itemNoiseGroupLottie, true)


            sounds.forEach {
                // Each key uses the sound's own category_id, not the item's categoryId, and the
                // sound's volume is carried into PlayInfo.
                val sound = Sound(
                    id = it.id,
                    image = it.image,
                    title = it.title,
                    url = it.url,
                    image_white = it.image_white
                )
                val key = PlayHelper.getKey(it.category_id.toString(), sound.id)
                val playInfo = PlayInfo(sound, key,it.volume)
                PlayHelper.put(it.category_id.toString(), sound.id, playInfo)
            }

            PlayHelper.audioCreateNickName = groupData.nickname
            PlayHelper.audioGroupName = groupData.name
            PlayAudioWindowManager.getInstance().setAudioGroupName()

            // Called after PlayHelper holds the group's sounds and before playAllAudio.
            onReplaceGroup()

            PlayHelper.playAllAudio()

            UMUtils.event(RecordUtils.PsychicsNoiseClick(
                null, null, groupData.id.toString(), groupData.name
            ))
        }
    }

    /**
     * 计算最后一行
     */
    private fun isLastLine(spanCount: Int, position: Int): Boolean {
        // Number of rows, rounded up. With 10 items and 4 columns, 10/4 = 2 plus 1 for the
        // remainder gives 3, and the position's 1-based row is compared to that.
        val count = itemCount / spanCount + (if (itemCount % spanCount > 0) 1 else 0)
        return (position / spanCount + 1) >= count
    }

    /**
     * 单独刷新某个groupItem
     */
    fun refreshLastGroupVH() {

        // Only the recorded holder is updated, and nothing happens if none is recorded.
        lastPlayGroupItem?.let {
            val isPlaying = PlayHelper.audioGroupId != null && PlayHelper.audioGroupId == it.groupId && PlayHelper.isPlay()
            it.viewHolder.setVisible(R.id.itemNoiseGroupLottie, isPlaying)
        }
    }
}
