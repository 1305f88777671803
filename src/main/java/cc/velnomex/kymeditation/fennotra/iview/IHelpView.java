/*
 * View callbacks for a TopicDetailModel feed that refresh and append pages, end refresh or paging,
 * and update or fail praise at a list position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IHelpView extends IBaseView {

    public void refreshList(List<TopicDetailModel> list);

    public void moreList(List<TopicDetailModel> list);

    public void setNoMoreData();

    public void finishRefresh();

    /**
     * praisedUI and unPraiseUI take a list position, while praiseErrUI takes a message string
     * instead.
     */
    public void praisedUI(int praisePos);

    public void unPraiseUI(int praisePos);

    public void praiseErrUI(String msg);


}
