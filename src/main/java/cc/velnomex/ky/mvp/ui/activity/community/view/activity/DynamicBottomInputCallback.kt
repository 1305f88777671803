/*
 * Connects the shared bottom input box to KYDynamicActivity. Sending posts a reply only when the
 * user is logged in. Completing input either keeps the reply target stored on the activity or
 * clears it, then restores the preview image and the formatted at-text into the input view.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.activity

import com.dalnotra.kotlin.utils.formatAtText
import com.dalnotra.kotlin.view.activity.commonInput.callbacks.BottomInputActCallback
import com.kotlin.login.AppCache

class DynamicBottomInputCallback(private val activity: KYDynamicActivity) : BottomInputActCallback<Any>(0) {

    override fun onSendClick(inputText: String, imageUrl: String, sendResultCallback: () -> Unit) {
        if (AppCache.getInstance().isLoginToHome()) {
            // the first and last parameters keep their defaults
            activity.replyComment(desc = inputText, imgUrl = imageUrl)
        }
        // Called whether or not a reply was posted.
        sendResultCallback()
    }

    override fun onComplete(inputText: String, imageUrl: String) {
        // Empty text clears every activity field that picks which comment is being replied to, and
        // also resets the image preview.
        if (inputText.isEmpty()) {
            activity.reply_id = null
            activity.commentStep = 0
            activity.commentItemData = null
            activity.subCommentItem = null
            activity.binding.commonInputView.picAndInputManager.resetPreview()
        }
        activity.binding.commonInputView.picAndInputManager.setPreviewImg(imageUrl)
        formatAtText(activity.binding.commonInputView, inputText)
    }
}
