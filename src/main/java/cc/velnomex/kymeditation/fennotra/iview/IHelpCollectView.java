/*
 * View callbacks for a paged TopicDetailModel list, covering replace, append, an empty result,
 * load-more state and an unstar at a list position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;

import java.util.List;

public interface IHelpCollectView extends IBaseView{
    public void refreshAdapterUI(List<TopicDetailModel> list);
    public void moreAdapterUI(List<TopicDetailModel> list);
    public void nullData();
    public void loadMoreFinished(boolean enable);
    public void unStarSuc(int curUstarPos);
}
