/*
 * View callbacks for a paged UserBean search list with refresh, append, empty and load-more
 * states, plus follow and unfollow results carrying the touser string.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;

import java.util.List;

public interface ISearchUserView extends IBaseView{
    public void refreshAdapterUI(int isComment,List<UserBean> list);

    public void refreshList();

    public void moreAdapterUI(int isComment, List<UserBean> userWrapBeans);

    public void loadMoreFinished(boolean enabled);

    public void nullData();

    public void followedUI(String touser);

    public void unFollowUI(String touser);

}
