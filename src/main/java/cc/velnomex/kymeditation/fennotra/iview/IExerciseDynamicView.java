/*
 * View contract for a paged TopicDetailModel list where rows pass a position and a praise count.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IExerciseDynamicView extends IBaseView{

    void refreshListUI(int position, List<TopicDetailModel> replyList);

    void moreListUI(int position, List<TopicDetailModel> replyList);

    void loadMoreFinished(boolean isEnd);

    void  setListPraiseUI(int position, int count);

    /**
     * The error callback passes a String state instead of a position.
     */
    void  setListPraiseErrUI(String state);

}
