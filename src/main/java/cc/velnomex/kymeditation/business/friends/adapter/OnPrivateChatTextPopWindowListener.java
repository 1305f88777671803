/*
 * Callback that PrivateChatTextPopWindow's second action calls with the message.
 */
package cc.velnomex.kymeditation.business.friends.adapter;

import com.dalnotra.kotlin.utils.chat.TextMessage;

interface OnPrivateChatTextPopWindowListener {
    public void ref(TextMessage message);
}
