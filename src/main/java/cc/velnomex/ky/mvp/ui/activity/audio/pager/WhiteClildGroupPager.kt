/*
 * Shows a scrolling list of sound groups as cards, and a tapped card loads that group's sounds
 * into PlayHelper and starts them all. One inflated layout holds a RecyclerView driven by the
 * inner GroupAdapter. addData swaps the adapter's list, and binding fills each card's title,
 * author line, background and preview slots. A tap resets the player, registers each sound under
 * its category and sound ids, has the IAudioOpreator show its bottom view and item view, then
 * calls playAllAudio.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.pager

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cc.velnomex.ky.R
import cc.velnomex.ky.mvp.ui.activity.audio.IAudioOpreator
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo
import cc.velnomex.ky.mvp.ui.activity.audio.widget.GroupItemView

import com.dalnotra.kotlin.entity.bean.audio.AudioDataListBean
import com.dalnotra.kotlin.entity.bean.audio.Group
import com.dalnotra.kotlin.entity.bean.audio.Sound
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.UMUtils
import com.dalnotra.kotlin.utils.record.RecordUtils
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder

class WhiteClildGroupPager(
    var context: Context,
    var opreator: IAudioOpreator
) : IChildPager {



    /**
     * Backgrounds cycle through these three colours by row, so rows 0, 3 and 6 share the first
     * colour and row 4 gets the second (4 % 3 = 1).
     */
    val cardBgColor = arrayOf(
        Color.parseColor("#EBEFF7"),
        Color.parseColor("#F0F0F7"),
        Color.parseColor("#EBF3F5")
    )

    var adapter: GroupAdapter = GroupAdapter()

    /**
     * This is inflated once in the constructor, and addPageView returns this same view for every
     * position.
     */
    var inflate: View = View.inflate(context, R.layout.layout_group_white, null)
    var groupRecy: RecyclerView = inflate.findViewById(R.id.groupRecy)

    init {
        groupRecy.layoutManager = LinearLayoutManager(context)
        groupRecy.adapter = adapter
    }

    override fun addPageView(position: Int): View {
        return inflate
    }

    override fun addData(data: AudioDataListBean, indexOfPage: Int) {
        val groups = data.groups
        // Only the group list is used, and indexOfPage has no effect on what is shown.
        adapter.replaceList(groups)
    }

    override fun refreshView() {
    }


    inner class GroupAdapter() : BaseRecyclerAdapter<Group>(context) {

        override fun onCreateViewLayoutID(viewType: Int): Int {
            return R.layout.layout_item_white_group
        }

        override fun onBindViewHolder(baseHolder: BaseViewHolder?, position: Int) {
            val group = mList.get(position)
            baseHolder?.apply {

                setText(R.id.groupName, group.name)
                setText(R.id.groupCreaterNick, "·by ${group.nickname}")

                get<CardView>(R.id.cardView)
                    .setCardBackgroundColor(cardBgColor[position % 3])

                var llGroupContainer =
                    get<LinearLayout>(R.id.llGroupContainer)

                // Hide every preview slot first; only the ones backed by a sound get shown again
                for (i in 0..llGroupContainer.childCount - 1)
                    // INVISIBLE rather than GONE keeps the space of empty slots, so a card with
                    // fewer sounds keeps the same layout as a full one.
                    llGroupContainer.getChildAt(i).visibility = View.INVISIBLE

                var sounds = group.sounds
                var index = 0
                // Sounds fill the slots in list order from child 0, one slot per sound.
                for (sound in sounds) {
                    var itemView = llGroupContainer.getChildAt(index) as GroupItemView
                    itemView.addData(sound.image,sound.title)
                    itemView.visibility=View.VISIBLE
                    index++
                }

                convertView.setOnClickListener(
                    object : KYClickListener() {
                        override fun dealClick(v: View) {
                            // Release and stopOtherAudio run before any of this group's sounds are
                            // put, so every put call below comes after that reset.
                            PlayHelper.release()
                            PlayHelper.stopOtherAudio()
                            var scale_play = AnimationUtils.loadAnimation(this@WhiteClildGroupPager.context, R.anim.scale_play)
                            this@apply.get<View>(R.id.playerBtnCircle)
                                .startAnimation(scale_play)
                            PlayHelper.audioGroupId = group.id
                            for(sound in sounds){
                                // Each sound is copied into a new Sound that holds only id, image,
                                // title, url and image_white, then wrapped with its play key and
                                // volume.
                                var playInfo = PlayInfo(
                                    Sound(
                                        id = sound.id,
                                        image = sound.image,
                                        title = sound.title,
                                        url = sound.url,
                                        image_white = sound.image_white
                                    ),
                                    PlayHelper.getKey(sound.category_id.toString(), sound.id),
                                    sound.volume
                                )
                                PlayHelper.put(sound.category_id.toString(), sound.id, playInfo)
                            }
                            PlayHelper.audioCreateNickName = group.nickname
                            PlayHelper.audioGroupName = group.name
                            // The operator's views are updated only after the sounds, author and
                            // group name are stored in PlayHelper, and before playback starts.
                            opreator.showBottomView(true)
                            opreator.addItemView()
                            PlayHelper.playAllAudio()
                            UMUtils.event(RecordUtils.ClkDiscoverVoiceMainTypeNoise(null, group.id.toString()))
                        }
                    }
                )
                // This runs on every bind, so an exposure event is sent again whenever a recycled
                // row is rebound during scrolling.
                UMUtils.event(RecordUtils.ExpoDiscoverVoiceMainTypeNoise(null, group.id.toString()))
            }
        }

    }
}
