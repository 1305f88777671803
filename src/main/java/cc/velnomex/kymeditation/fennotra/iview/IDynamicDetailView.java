/*
 * View contract for a dynamic-post detail view. It covers follow state, loading the post
 * TopicDetailModel, a paged reply list passed with a position, a separate top list, photo picking,
 * reply publishing, per-row praise, visibility toggles, vote refresh and reply-id clicks.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;

import java.util.List;

public interface IDynamicDetailView extends IBaseView {

    void followedUI();

    void unFollowUI();

    void refreshData();

    void refreshUI(TopicDetailModel topicDetailModel);

    void refreshTopicReply(TopicDetailModel topicDetailModel);

    void refreshListUI(int position, List<TopicDetailModel> replyList);

    void refreshListMoreDelUI(int position);

    void moreListUI(int position, List<TopicDetailModel> replyList);

    void loadMoreFinished(boolean isEnd);

    void onChoosePhotoSuccess(List<String> photoUrl);

    /**
     * Reply success and failure both carry the position of the affected entry.
     */
    void replySuccess(ReplyPublishBody body, String msg, int position);

    void replyErr(int position);

    void praisedUI(int position);

    void unPraiseUI(int position);

    void praisedErrUI();

    /**
     * Per-row praise is keyed by a String id and a boolean, and the error variant below omits the
     * position.
     */
    void  setListPraiseUI(String id, int position, boolean bool);

    void  setListPraiseErrUI(String id, boolean bool);

    void refreshAdapterUI(int position, List<TopicDetailModel> replyList, TopicDetailModel topic);

    /**
     * 刷新话题列表adapter
     */
    void refreshListReply();

    void setListVisibility(int position, int visibility);

    void refreshVoteQuestion();

    void listReplyClick(String[] replyId);

    /**
     * The top list has its own refresh and visibility calls, apart from the main reply list.
     */
    void refreshTopListUI(List<TopicDetailModel> replyList);

    void setTopListVisibility(int position, int visibility);

}
