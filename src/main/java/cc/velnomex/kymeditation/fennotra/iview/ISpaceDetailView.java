/*
 * View callbacks that fill a space page from a SpaceDetailBean result and report follow, unfollow
 * and load-more state.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.SpaceDetailBean;

public interface ISpaceDetailView extends IBaseView{
    public void setUI(SpaceDetailBean.ResultBean bean);
    public void followedUI();
    public void unFollowUI();
    public void loadMoreFinished(boolean enabled);
}
