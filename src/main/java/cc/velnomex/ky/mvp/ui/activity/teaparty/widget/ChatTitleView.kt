/*
 * Shows a chat room title bar with the title, a time label, an online count and up to three avatar
 * slots. Clicks on its controls go to the optional OnClickChatTitleListener. The three imgUserId
 * fields record which user fills each avatar slot, with 0L marking a free slot.
 * addImageViewAndUserId and removeImageViewAndUserId keep those fields in step with slot
 * visibility. onlineNumber holds the last shown count, so removeOneUser can lower it by one.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import cc.velnomex.ky.R

import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader

import kotlinx.android.synthetic.main.layout_chat_title_view.view.*

class ChatTitleView @JvmOverloads constructor(context: Context,
                                              attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    // User id shown in the first avatar slot; 0L means the slot is free, and addImageViewAndUserId
    // then hides it.
    var imgUserId1 : Long = 0L
    var imgUserId2 : Long = 0L
    var imgUserId3 : Long = 0L

    init {
        // The layout is inflated without a parent and then added, so the synthetic view references
        // below resolve against this view.
        addView(View.inflate(context, R.layout.layout_chat_title_view, null))

        // Each click is forwarded only when a listener is set; with no listener the click does
        // nothing.
        chatMin.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onClickChatTitleListener?.onMinClick()
            }
        })

        moreControlView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onClickChatTitleListener?.onMoreClick()
            }
        })

        hostKnowIcon.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onClickChatTitleListener?.onHostKnowClick()
            }
        })

        onlinePeopleView.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onClickChatTitleListener?.onOnlinePeopleClick()
            }
        })

        rightIconClose.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                onClickChatTitleListener?.onRightIconClick()
            }
        })
    }

    // Last count given to addOnLineNumber; removeOneUser counts down from it.
    var onlineNumber = 0

    interface OnClickChatTitleListener{

        fun onMinClick()
        fun onMoreClick()
        fun onHostKnowClick()
        fun onOnlinePeopleClick()

        fun onRightIconClick()
    }

    var onClickChatTitleListener : OnClickChatTitleListener? = null


    fun addTitleText(title : String){
        chatTitleText.text = title
    }

    // Stores the count and shows it with the 人 suffix, e.g. 12 becomes "12人".
    fun addOnLineNumber(number : Int){
        onlineNumber = number
        onLineNumText.text = "${number}人"
    }

    fun setShowTime(time : String){
        chatTimeText.text = time
    }

    fun showHostKnowIcon(){
        hostKnowIcon.visibility = View.VISIBLE
    }

    // The close icon and the more-control view are toggled as a pair, so only one shows at a time;
    // showMoreIconView reverses this.
    fun showRightIconClose(){
        rightIconClose.visibility = View.VISIBLE

        moreControlView.visibility = View.GONE
    }

    fun showMoreIconView(){
        rightIconClose.visibility = View.GONE

        moreControlView.visibility = View.VISIBLE
    }

    fun addImageViewAndUserId(userId : Long, avatar : String){
        // Any slot with no recorded user is hidden first, so a free slot is never left visible
        // with an old image.
        if(imgUserId1 == 0L){
            imghead1.visibility = View.GONE
        }

        if(imgUserId2 == 0L){
            imghead2.visibility = View.GONE
        }

        if(imgUserId3 == 0L){
            imghead3.visibility = View.GONE
        }

        //用户头像集合没有存在，说明没有显示，那么只需判断哪个顺位空开来添加，1，2，3都没显示的时候，会首先显示1
        if(imgUserId1 != userId && imgUserId2!= userId && imgUserId3 != userId){
            // The user goes into the first slot that is not visible. For slot ids (5, 0, 7),
            // adding 9 hides slot 2 and then fills it. A user already in a slot is not added
            // twice, and a fourth user is not shown when all three slots are full.
            if(imghead1.visibility != View.VISIBLE){
                imgUserId1 = userId
                ImageLoader.loadHeader(context,avatar,imghead1)
                imghead1.visibility = View.VISIBLE
            }else if(imghead2.visibility != View.VISIBLE){
                imgUserId2 = userId
                ImageLoader.loadHeader(context,avatar,imghead2)
                imghead2.visibility = View.VISIBLE
            }else if(imghead3.visibility != View.VISIBLE){
                imgUserId3 = userId
                ImageLoader.loadHeader(context,avatar,imghead3)
                imghead3.visibility = View.VISIBLE
            }
        }
    }

    fun removeImageViewAndUserId(userId : Long,avatar : String){
        // Only the first slot holding this id is cleared, and its field is reset to 0 so the slot
        // can be reused. The avatar argument is not read here.
        if(imgUserId1 == userId){
            imghead1.visibility = View.GONE
            imgUserId1 = 0
        }else if(imgUserId2 == userId){
            imghead2.visibility = View.GONE
            imgUserId2 = 0
        }else if(imgUserId3 == userId){
            imghead3.visibility = View.GONE
            imgUserId3 = 0
        }
    }

    // Goes through addOnLineNumber so the label also updates, e.g. 12 becomes "11人".
    fun removeOneUser(){
        addOnLineNumber(onlineNumber -1 )
    }
}
