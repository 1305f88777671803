/*
 * Callbacks for the message-list screen. They cover the loading indicator, host group ids with
 * follow and fan lists, system message display, empty data, refresh end, and per-conversation load
 * and delete results.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.msg.KYMessage;
import cc.velnomex.kymeditation.bean.users.SysMsg;
import cc.velnomex.kymeditation.fennotra.model.bean.FollowBean;

import io.rong.imlib.model.Conversation;

import java.util.List;

public interface IMsgChatView {
    void showLoading();

    void hideLoading();

    void getData(List<String> hostGroupId, List<FollowBean.ResultBean.ListBean> follows, List<FollowBean.ResultBean.ListBean> fans);


    void setSysUI(SysMsg sysMsg, int type);

    void nullData();

    /**
     * Carries the conversation and its list position so the view can update that row.
     */
    void onRequestFinish(boolean isRefresh, List<KYMessage> kyMessageList, Conversation conversation, int position);

    void finishRefresh();

    void onDelConversationSuccess(Conversation conversation, int position);
}
