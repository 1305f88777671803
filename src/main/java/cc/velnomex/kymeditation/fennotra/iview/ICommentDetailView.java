/*
 * View contract for a comment detail view with a paged reply list. It covers the loaded
 * TopicDetailModel, photo picking and reply publishing, praise results by position, per-row praise
 * counts, reply-id clicks and an empty-data signal.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;

import java.util.List;

public interface ICommentDetailView extends IBaseView {
    
    void setUI(TopicDetailModel topicDetailModel);

    /**
     * Receives both the parent topic and the single ItemsBean reply.
     */
    void refreshTopicReply(TopicDetailModel topicDetailModel, TopicDetailModel.ReplysBean.ItemsBean itemsBean);

    void refreshListUI(int position, List<TopicDetailModel> replyList);

    /**
     * Deletion passes the reply id as well as its list position.
     */
    void refreshListMoreDelUI(int position, String replyId);

    void moreListUI(int position, List<TopicDetailModel> replyList);

    void loadMoreFinished(boolean isEnd);

    void onChoosePhotoSuccess(List<String> photoUrl);

    void replySuccess(ReplyPublishBody body, String msg);

    void praisedUI(int position);

    void unPraiseUI(int position);

    void praisedErrUI();

    void  setListPraiseUI(int position, int count);

    void listReplyClick(String[] replyId);

    void nullData();
}
