/*
 * Builds the bottom bar of a dynamic detail screen from layout_dynamic_bottom: a user avatar,
 * share, comment and like buttons, and text fields for their counts. The avatar is loaded only
 * when AppCache reports a logged-in user, and only then is its view made visible. Counts arrive as
 * already formatted strings and are written straight into their text views.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import cc.velnomex.ky.R
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.login.AppCache

class DynamicDetailBottomView : FrameLayout {
    var bottomClickListener: BottomViewClickListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        FrameLayout.inflate(context, R.layout.layout_dynamic_bottom, this)

        val headerImg = findViewById<AppCompatImageView>(R.id.headerImg)

        if (AppCache.getInstance().isLogin) {
            headerImg.visibility = VISIBLE
            ImageLoader.loadHeader(
                context,
                AppCache.getInstance().curUser.avatar ?: "",
                headerImg
            )
        }


        val shareBtn = findViewById<AppCompatImageView>(R.id.shareBtn)
        val commentBtn = findViewById<AppCompatImageView>(R.id.commentBtn)
        val likeBtn = findViewById<AppCompatImageView>(R.id.likeBtn)
        shareBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {


            }
        })
        commentBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {

            }

        })
        likeBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {


            }

        })
    }

    fun refreshView() {

    }

    fun addShareCount(parseCount: String) {
        // Each call looks the text view up again with findViewById instead of caching it; the
        // three count setters differ only in the view id they write to.
        findViewById<AppCompatTextView>(R.id.shareCount).text = parseCount
    }

    fun addReplyCount(parseCount: String) {
        findViewById<AppCompatTextView>(R.id.commentCount).text = parseCount
    }

    fun addPraiseCount(parseCount: String) {
        findViewById<AppCompatTextView>(R.id.likeCount).text = parseCount
    }

    /**
     * Declares one callback for each action the bar offers: edit, share, comment and like.
     */
    interface BottomViewClickListener {
        fun onClickEdit()
        fun onClickShare()
        fun onClickComment()
        fun onClickLike()
    }
}
