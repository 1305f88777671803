/*
 * Opens a bottom text input for replying to a message and, when the user taps send, posts the
 * reply from a coroutine in the given lifecycle scope. The reply's target ids come from the query
 * parameters of url through getCommentParam. replyComment is handed to the input callback and
 * decides whether the replied-to sender is addressed. After the request returns,
 * MessageUtil.replyDataState is notified, and only a successful request shows a toast and runs the
 * input's send callback.
 */
package cc.velnomex.message.fragment.utils

import android.content.Context
import android.net.Uri

import androidx.lifecycle.LifecycleCoroutineScope

import cc.velnomex.message.api.HttpMessageApi
import cc.velnomex.message.base.MessageUtil
import cc.velnomex.message.bean.MessageItem

import com.dalnotra.kotlin.utils.ToastUtils
import com.dalnotra.kotlin.view.activity.commonInput.bean.KYCommonInputConfig
import com.dalnotra.kotlin.view.activity.commonInput.callbacks.BottomInputActCallback
import com.dalnotra.kotlin.view.activity.commonInput.utils.BottomInputActUtil

import kotlinx.coroutines.launch

object MessageBottomInputUtil {

    /**
     * identity is used only through its hash code, as a string, to build the input configuration.
     * url should carry reply_id and id query parameters; either one that is missing becomes "0".
     */
    fun showReplyView(
        context: Context,
        identity: Any,
        lifecycleScope: LifecycleCoroutineScope,
        url: String,
        replyComment: MessageItem
    ) {
        BottomInputActUtil.startBottomInput(
            context,
            KYCommonInputConfig(identity.hashCode().toString()),
            object : BottomInputActCallback<Any>(replyComment) {
                override fun onSendClick(
                    inputText: String,
                    imageUrl: String,
                    sendResultCallback: () -> Unit
                ) {
                    // The request runs in lifecycleScope, so it is cancelled if that lifecycle is
                    // destroyed before the call finishes.
                    lifecycleScope.launch {
                        val commentParam = getCommentParam(url)
                        HttpMessageApi.Replay(
                            linkedMapOf<String, Any>().also {
                                it["desc"] = inputText
                                // An empty imageUrl means no picture, so the image key is left out
                                // rather than sent blank.
                                if (imageUrl.isNotEmpty()) {
                                    it["image"] = imageUrl
                                }
                                it["is_forward"] = false
                                it["reply_id"] = commentParam.first
                                it["topic_id"] = commentParam.second
                                // Only second-level replies name a user, taken from the id of the
                                // replied-to message's sender.
                                if (replyComment.isSecondReply()) {
                                    it["at_user_id"] = replyComment.sender.id.toString()
                                }
                            }
                        ).doRequest().apply {
                            // This fires on failure as well as success.
                            MessageUtil.replyDataState?.invoke(1)
                            // On failure the input gets neither the toast nor the send callback.
                            if (isSuccess) {
                                ToastUtils.showShort("回复成功")
                                sendResultCallback()
                            }
                        }
                    }
                }
            })
    }

    fun getCommentParam(uri: String): Pair<String, String> {

        val data: Uri = Uri.parse(uri)
        val replyId = data.getQueryParameter("reply_id") ?: "0"
        val id = data.getQueryParameter("id") ?: "0"
        return Pair(replyId, id)
    }
}
