/*
 * Declares the same seven callbacks as IUserDiaryView: refresh with an int isComment tag, append
 * without it, empty and load-more states, and praise results by position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IUserFeelingView extends IBaseView{
    public void refreshAdapterUI(int isComment,List<TopicDetailModel> list);
    public void moreAdapterUI(List<TopicDetailModel> list);
    public void nullData();
    public void loadMoreFinished(boolean enabled);
    public void praisedUI(int praisePos);
    public void unPraiseUI(int praisePos);
    public void praiseErrUI(String msg);
}
