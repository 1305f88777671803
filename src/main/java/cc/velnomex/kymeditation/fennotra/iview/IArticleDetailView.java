/*
 * View contract for an article detail view with a paged reply list. It covers loading the article
 * TopicDetailModel, reply pages passed with a position, reply deletion, photo picking, reply
 * publishing, praise and favorite outcomes, and the end of paging.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import android.view.View;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.body.ReplyPublishBody;

import java.util.List;

public interface IArticleDetailView extends IBaseView {

    void refreshData();

    void refreshUI(TopicDetailModel topicDetailModel);

    void refreshListUI(int position, List<TopicDetailModel> replyList);

    void refreshListReply(int position);

    void refreshTopicReply(TopicDetailModel topicDetailModel);

    void moreListUI(int position, List<TopicDetailModel> replyList);

    void refreshListMoreDelUI(int position);

    void loadMoreFinished(boolean isEnd);

    void onChoosePhotoSuccess(List<String> photoUrl);

    void replySuccess(ReplyPublishBody body, String msg);

    void praisedUI(int position);

    void unPraiseUI(int position);

    void onFavorite(boolean isSuccess);

    void onUnFavoriteUI(boolean isSuccess);

    void praiseErrUI(String msg);

    /**
     * Unlike the other praise callbacks, this one also passes the row View along with its position
     * and count.
     */
    void setListPraiseUI(View view, int position, int count);

    void listReplyClick(String[] replyId);

    /**
     * This redeclares the IBaseView method with the same signature, so one implementation
     * satisfies both interfaces.
     */
    @Override
    void finishRefreshMore();
}
