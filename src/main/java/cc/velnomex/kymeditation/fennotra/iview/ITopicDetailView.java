/*
 * View callbacks for a topic detail screen. They cover the topic from a TopicDetailBean result, a
 * paged TopicDetailModel list tagged by int isComment, vote answers, praise and follow state, and
 * a notify-clock signal.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicDetailBean;

import java.util.List;

public interface ITopicDetailView extends IBaseView{

    public void setUI(TopicDetailBean.ResultBean bean);

    public void refreshListUI(int isComment, List<TopicDetailModel> list);

    public void moreListUI(int isComment, List<TopicDetailModel> list);

    public void refreshVoteQuestion(int chooise,List<String> answers);

    public void nullListData(int isComment);

    /**
     * isPraise is an int here, whereas the plan and meditation views pass a boolean for the same
     * setListPraiseUI name.
     */
    public void setListPraiseUI(int praisePos,int isPraise);

    public void praisedUI(int isComment);

    public void unPraiseUI(int isComment);

    public void loadMoreFinished(boolean enable);

    public void setFollowUI();

    public void setUnFollowUI();

    public void praiseErrUI(String msg);

    public void onTopicFollowed();

    public void onNotifyClock();

}
