package cc.velnomex.kymeditation.business.consult.comparator;

import java.util.Comparator;

import io.rong.imlib.model.Message;

/**
 * Orders chat messages by the time they were sent, oldest first, as the conversation list shows them.
 */
public class MsgComp implements Comparator<Message> {

    @Override
    public int compare(Message o1, Message o2) {
        return Long.compare(o1.getSentTime(), o2.getSentTime());
    }
}
