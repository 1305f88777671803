/*
 * View contract for a paged list of NewsThemeBean ListBean entries, where refresh and more both
 * pass a position with the page.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;

import java.util.List;

public interface IArticleMoreListView extends IBaseView {

    /**
     * 设置文章分类列表
     */
    void refreshAdapterUI(int position, List<NewsThemeBean.ResultBean.ListBean> spaceBeen);

    /**
     * 设置文章分类列表更多
     */
    void moreAdapterUI(int position, List<NewsThemeBean.ResultBean.ListBean> spaceBeen);

    /**
     * isEnd tells the view whether no further page follows.
     */
    void loadMoreFinished(boolean isEnd);

}
