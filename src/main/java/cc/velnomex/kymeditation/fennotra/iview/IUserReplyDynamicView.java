/*
 * The list half of IUserDiaryView without its praise callbacks: refresh with an int isComment tag,
 * append without it, an empty state and a load-more flag.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IUserReplyDynamicView extends IBaseView{
    public void refreshAdapterUI(int isComment,List<TopicDetailModel> list);
    public void moreAdapterUI(List<TopicDetailModel> list);
    public void nullData();
    public void loadMoreFinished(boolean enabled);
}
