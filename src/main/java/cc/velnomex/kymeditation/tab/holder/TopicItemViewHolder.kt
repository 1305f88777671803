/*
 * Binds one list row, either a topic post or a home advertisement item, onto the same layout.
 * addItemData first hides the optional sections, then shows and fills only those that belong to
 * the item's kind. Topic items pass their images to addImage and their identity tags to
 * addIdIconAndDesc. Topic clicks route to the post, the author or the space. Ad clicks post a
 * router event with the ad's link on the default EventBus.
 */
package cc.velnomex.kymeditation.tab.holder

import android.view.View

import androidx.appcompat.widget.AppCompatImageView

import cc.velnomex.kymeditation.databinding.ItemTalentExperienceBinding
import cc.velnomex.kymeditation.tab.bean.HomeTopicADItemBean
import cc.velnomex.kymeditation.tab.bean.TopicItemBeanItem

import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.invisible
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.commom.eventbus.Event
import com.dalnotra.kotlin.user.UserUtils
import com.dalnotra.kotlin.utils.IdentityMark
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.velnomex.bridge.router.RouterUtils
import com.kotlin.ui.widget.adapter.data.BaseListData
import com.kotlin.ui.widget.adapter.viewholder.BaseMultViewHolder

import org.greenrobot.eventbus.EventBus

class TopicItemViewHolder(val binding: ItemTalentExperienceBinding) : BaseMultViewHolder(binding.root){
    /**
     * The optional sections are hidden first because holders are reused. Without this, a row could
     * keep a previous item's image grid, space label or badge.
     */
    override fun <D : BaseListData> addItemData(itemData: D, position: Int, otherParam: Map<String, Any>?) {
        binding.spaceView.gone()
        binding.imageGroup.gone()
        binding.singleImage.gone()
        binding.typehorizontal.gone()
        binding.typeVertical.gone()
        binding.typeImage.gone()
        binding.typeTopic.gone()
        binding.vipIcon.gone()
        binding.singleAdImg.gone()

        // Resets the line limit that addImage raises to 3, so a recycled holder starts again at 2.
        binding.topicConntent2.maxLines = 2
        if(itemData is TopicItemBeanItem) {
            binding.typeTopic.visible()
            // The "\s" pattern removes every whitespace character, including newlines, so "a b\nc"
            // shows as "abc".
            binding.topicTitle.text = itemData.title.replace("\\s".toRegex(), "")
            binding.topicConntent.text = itemData.desc.replace("\\s".toRegex(), "")
            binding.topicConntent2.text = itemData.desc.replace("\\s".toRegex(), "")

            addImage(itemData.images)
            ImageLoader.loadHeader(binding.root.context, itemData.user.avatar, binding.icon)
            binding.name.text = itemData.user.nickname

            // The space label is shown only when the post belongs to a space; otherwise it stays
            // hidden from the reset.
            if(itemData.space != null){
                binding.space.text = itemData.space!!.title
                binding.spaceView.visible()
            }

            binding.root.setOnClickListener(object: KYClickListener(true) {
                override fun dealClick(v: View) {
                    JumpUtil.jumpKYDynamicAct(binding.root.context, itemData.id)
                }
            })
            binding.userView.setOnClickListener(object: KYClickListener(true) {
                override fun dealClick(v: View) {
                    toUser(itemData.user_id)
                }
            })

            binding.spaceView.setOnClickListener(object: KYClickListener(true) {
                override fun dealClick(v: View) {
                    RouterUtils.route("SpaceDetailAct?id=${itemData.space?.id}")
                }
            })



            // Runs last so the identity label and badge reflect this item's tags, after any state
            // left from a previous bind.
            addIdIconAndDesc(itemData.user.identityTags)
        }else if (itemData is HomeTopicADItemBean) {
            // Only the types "Dynamic" and "Image" get a content block. Any other type still gets
            // the header, badge and click handlers.
            if (itemData.type == "Dynamic") {
                binding.typeTopic.visible()
                binding.typeVertical.visible()
                binding.singleAdImg.visible()
                binding.imageGroup.gone()
                binding.topicConntent.visible()

                binding.topicTitle.text = itemData.title.replace("\\s".toRegex(), "")
                binding.topicConntent.text = itemData.content.replace("\\s".toRegex(), "")
                binding.topicConntent2.text = itemData.content.replace("\\s".toRegex(), "")
                ImageLoader.load(binding.root.context, itemData.image, binding.singleAdImg)
            }else if (itemData.type == "Image") {
                binding.typeImage.visible()
                ImageLoader.load(binding.root.context, itemData.image, binding.typeImage)
            }
            // These header fields are set for every ad item, whatever its type.
            ImageLoader.loadHeader(binding.root.context, itemData.topicAvatar, binding.icon)
            binding.name.text = itemData.topicName
            binding.userdesc.text = itemData.topicIdentity
            binding.userdesc.visible()
            binding.vipIcon.visible()
            ImageLoader.load(binding.root.context, itemData.topicIcon, binding.vipIcon)

            // The row and the user header post the same router event, so both lead to the ad's
            // link.
            binding.root.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View) {
                    EventBus.getDefault().post(Event.RouterEvent(itemData.linkUrl))
                }
            })
            binding.userView.setOnClickListener(object : KYClickListener(true) {
                override fun dealClick(v: View) {
                    EventBus.getDefault().post(Event.RouterEvent(itemData.linkUrl))
                }
            })
        }
    }

    private fun toUser(topicAliasId: String){
        RouterUtils.route("user/detail?id=${topicAliasId}")
    }

    /**
     * Hides the description first, then shows a fixed label for each matching tag. If both tags
     * are present, the second check wins and overwrites both the label and the tag used for the
     * badge.
     */
    private fun addIdIconAndDesc(identityTags: List<String>) {
        binding.userdesc.gone()
        var identityTag = ""
        if (identityTags.contains(UserUtils.liaoyushi_tag)) {
            binding.userdesc.text = "聊愈师"
            binding.userdesc.visible()
            identityTag = UserUtils.liaoyushi_tag
        }
        if (identityTags.contains(UserUtils.yuyinfang_tag)) {
            binding.userdesc.text = "聊聊主理人"
            binding.userdesc.visible()
            identityTag = UserUtils.yuyinfang_tag
        }
        // Looks up the small badge image for the chosen tag in the identity list held by
        // IdentityMark. If there is no match, the list is null or the entry has no small image,
        // the badge stays hidden.
        val smallMark =
            IdentityMark.mIdentity?.firstOrNull { it.identityTag == identityTag }?.tagImages?.small
        if (smallMark != null) {
            binding.vipIcon.visible()
            ImageLoader.load(binding.root.context, smallMark.url, binding.vipIcon)
        }
    }

    /**
     * Chooses the layout from the number of images. An empty list shows the horizontal layout with
     * no image. One or two images show only the first URL in a single image view and allow 3 lines
     * of text. Three or more fill the image grid.
     */
    private fun addImage(urls: List<String>){
        if(urls.isEmpty()){
            binding.typehorizontal.visible()
            return
        }
        if(urls.size < 3){
            binding.typehorizontal.visible()
            binding.topicConntent2.maxLines = 3
            binding.singleImage.visible()
            ImageLoader.load(binding.root.context,urls.get(0),binding.singleImage)
        }else {
            binding.typeVertical.visible()
            binding.imageGroup.visible()
            // Each grid slot is made invisible first, which keeps its space in the layout, then
            // shown if a URL exists at that position. With 4 URLs and 6 slots, slots 0 to 3 load
            // images and 4 to 5 stay blank. URLs beyond the number of slots are not shown.
            for(index in 0 until binding.imageGroup.childCount){
                binding.imageGroup.getChildAt(index).invisible()
                if(index < urls.size){
                    binding.imageGroup.getChildAt(index).visible()
                    ImageLoader.load(binding.root.context,urls.get(index),binding.imageGroup.getChildAt(index) as AppCompatImageView)
                }
            }
        }

    }
}
