/*
 * Shows a bottom sheet of background audio tracks and lets the user start or stop mixing one of
 * them into the live stream. The track list arrives as JSON inside a remote config entry. The
 * constructor inflates the layout and starts that request at once, and the adapter is created only
 * after the response arrives. A single selectedPosition, shared by the dialog and its inner
 * adapter, marks the playing row. Each tap reports the change to the optional listener.
 */
package com.live.chat.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import cc.solririo.kymeditation.util.AgoraLiveManager
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.google.gson.reflect.TypeToken
import com.kotlin.net.bean.NewDomainConfigBean
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.AppConfig
import com.kotlin.net.module.HttpCustomConfigImpl
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.live.chat.R
import com.live.chat.databinding.LayoutItemLiveAudioBinding
import com.live.chat.databinding.LayoutLiveAudioListBinding

/**
 * When audioTrackData is given, it is the track already playing, and its url preselects the
 * matching row once the list loads.
 */
class LiveAudioListDialog(context: Context, val audioTrackData: AudioItem? = null) :
    BottomDialog(context) {

    data class AudioItem(val title: String, val url: String)

    val binding = LayoutLiveAudioListBinding.inflate(layoutInflater)
    var listener: ClickItemListener? = null

    private val audioList = mutableListOf<AudioItem>()
    /**
     * A value of -1 means no row is playing; any other value is an index into audioList that
     * bindData compares against.
     */
    private var selectedPosition = -1
    val audioPayingWavesGif = "https://cdn.example/icon/voice-room/audio_list_playing_waves.gif"

    init {
        setContentView(binding.root)
        binding.liveAudioRecy.addItemDecoration(RecyclerItemIDDecoration(0, 12, 16, 16))

        binding.dismiss.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View?) {
                dismiss()
            }
        })
        // The request runs from the constructor, so the list fills in asynchronously after the
        // dialog is built, and until then the RecyclerView has no adapter.
        requestAudioTracks()
    }

    /**
     * Returns the dialog itself so the call can be chained, for example with show().
     */
    fun setOnClickListener(listener: ClickItemListener) = apply { this.listener = listener }

    private fun requestAudioTracks() {
        HttpCustomConfigImpl(AppConfig.chatRoomAudioTracks).requestNewDomain(object :
            NewDomainHttpCallBack<NewDomainConfigBean?>(NewDomainConfigBean::class.java, null) {
            override fun onRequestSuccess(data: NewDomainConfigBean?) {
                // A null response leaves the list and the adapter untouched.
                data?.let {
                    val list: List<AudioItem> =
                        gson.fromJson(it.jsonValue, object : TypeToken<List<AudioItem>>() {}.type)
                    // Clearing before adding keeps a repeated response from duplicating rows.
                    audioList.clear()
                    audioList.addAll(list)

                    audioTrackData?.let {
                        // Matches by url only and stops at the first hit; with no match
                        // selectedPosition stays -1, so no row shows as playing.
                        for (i in 0..<audioList.size) {
                            if (audioList[i].url == it.url) {
                                selectedPosition = i
                                break
                            }
                        }
                    }

                    // Each successful response builds a new adapter over the shared audioList.
                    val adapter = LiveAudioAdapter(context, audioList)
                    binding.liveAudioRecy.adapter = adapter
                }
            }
        })
    }

    inner class LiveAudioAdapter(context: Context, datas: MutableList<AudioItem>) :
        BaseDataBindingAdapter<AudioItem, LayoutItemLiveAudioBinding>(context, datas) {

        var context: Context

        init {
            this.context = context
        }


        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup
        ): LayoutItemLiveAudioBinding {
            return LayoutItemLiveAudioBinding.inflate(layoutInflater, parent, false)
        }

        override fun bindData(
            binding: LayoutItemLiveAudioBinding,
            itemData: AudioItem,
            itemViewType: Int,
            position: Int
        ) {
            binding.audioName.text = itemData.title
            // Rows are numbered from one, so position 0 shows "1".
            binding.audioOrder.text = (position + 1).toString()

            // The selected row swaps its number for the animated waves image and shows the stop
            // icon, while every other row shows its number and the play icon.
            if (selectedPosition == position) {
                binding.audioImg.visibility = View.VISIBLE
                binding.audioOrder.visibility = View.GONE
                ImageLoader.load(context, audioPayingWavesGif, binding.audioImg)
                ImageLoader.load(context, R.mipmap.audio_icon_stop, binding.audioPlayBtn)
            } else {
                binding.audioImg.visibility = View.GONE
                binding.audioOrder.visibility = View.VISIBLE
                ImageLoader.load(context, R.mipmap.audio_icon_play, binding.audioPlayBtn)
            }

            binding.root.setOnClickListener {
                // Tapping the playing row stops mixing and clears the selection; tapping any other
                // row starts mixing its url and moves the selection there. Example: index 2 is
                // playing and index 4 is tapped, so startAudioMixing gets index 4's url, the
                // listener receives "start", and selectedPosition becomes 4.
                selectedPosition = if (selectedPosition == position) {
                    AgoraLiveManager.stopAudioMixing()
                    listener?.changeAudioTrack(itemData, "stop")
                    -1
                } else {
                    AgoraLiveManager.startAudioMixing(itemData.url)
                    listener?.changeAudioTrack(itemData, "start")
                    position
                }

                // Rebinds every row so that both the previously selected row and the newly
                // selected row redraw.
                notifyDataSetChanged()
            }
        }
    }

    /**
     * state is "start" or "stop", and it is delivered after the matching mixing call has been
     * made.
     */
    interface ClickItemListener {
        fun changeAudioTrack(audioData: AudioItem, state: String)
    }
}
