/*
 * Callbacks that a help-chat screen implements. A presenter uses them to push the host detail and
 * chat history, lists of Rong IM messages, the results of sending text, pictures and voice, and
 * moderation outcomes: gag, stop and kick.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.HelpChatHistoryBean;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;

import io.rong.imlib.model.Message;

import java.util.List;

public interface IHelpChatView {
    void setUI(boolean isHos,HosDetailBean hostBean, HelpChatHistoryBean bean);
    void setListUI(List<Message> list,boolean isFloorHost);
    void onSendMsgSuccess(Message item);

    void dataErr();

    void getAdminName(String name);

    void onSendPicSuccess(Message message);

    void onSendVoiceSuccess(Message message);

    void finishRefreshMore();

    void hosGag(boolean bool);

    void hosStop();

    void hosKickSuccess(String userId);
}
