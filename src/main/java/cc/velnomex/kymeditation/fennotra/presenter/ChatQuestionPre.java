/*
 * Loads the list of consult demands for the view and keeps a question draft cached as JSON in
 * shared preferences. saveData reads the cached draft, creates one with an empty BIZ when nothing
 * is cached, sets its type, copies in the saved reply-editor text, and writes it back. getType
 * reads the type back from the same key.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IChatQuestionView;
import cc.velnomex.kymeditation.fennotra.model.ChatQuestionModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultDemandBean;
import cc.velnomex.kymeditation.fennotra.model.body.ChatQuestionBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.MGson;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class ChatQuestionPre extends BasePresenter<IChatQuestionView> {
    private final ChatQuestionModel model = new ChatQuestionModel();
    private final CBaseAct act;
    private final NetControl.TaskListener listener;
    private ChatQuestionBody body;

    public ChatQuestionPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void getData() {
        model.getConsultDemandData().subscribe(new NetObserver<ConsultDemandBean>(listener) {
            @Override
            public void onComplete(ConsultDemandBean baseBean) {
                super.onComplete(baseBean);
                // A missing result skips the view callback, so the view gets no list at all.
                if (baseBean.getResult() == null) return;
                pre.get().getData(baseBean.getResult().getList());
            }
        });
    }

    public void saveData(String type) {
        // The cache is re-read on each call, so the field body only holds the latest copy and does
        // not keep state between calls.
        body = MGson.getGson().fromJson(SPreferencesUtils.getString(CUtils.getCacheKey("CACHE_CHAT_QUESTION")), ChatQuestionBody.class);
        if (body == null) {
            body = new ChatQuestionBody();
            ChatQuestionBody.BIZ biz = new ChatQuestionBody.BIZ();
            body.setBiz_content(biz);
        }
        body.getBiz_content().setType(type);
        // The content is taken from the separately cached "chatReplyEdit" text, not passed in by
        // the caller.
        body.getBiz_content().setContent(SPreferencesUtils.getString(CUtils.getCacheKey("chatReplyEdit")));
        SPreferencesUtils.putString(CUtils.getCacheKey("CACHE_CHAT_QUESTION"), MGson.getGson().toJson(body));
    }

    public String getType() {
        body = MGson.getGson().fromJson(SPreferencesUtils.getString(CUtils.getCacheKey("CACHE_CHAT_QUESTION")), ChatQuestionBody.class);
        // Returns an empty string when nothing is cached or the cached draft has no biz content.
        return body != null && body.getBiz_content() != null ? body.getBiz_content().getType() : "";
    }
}
