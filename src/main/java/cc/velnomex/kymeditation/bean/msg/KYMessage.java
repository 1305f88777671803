/*
 * Wraps one Conversation from the io.rong.imlib library; the reference stays null until
 * setConversation is called.
 */
package cc.velnomex.kymeditation.bean.msg;

import io.rong.imlib.model.Conversation;

public class KYMessage {

    private Conversation conversation;

    public Conversation getConversation() {
        return conversation;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }
}
