/*
 * View contract for a paged list of ArticleListBean ListBean entries, where the refresh and more
 * callbacks carry no position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ArticleListBean;

import java.util.List;

public interface IArticleSpaceListView extends IBaseView {

    /**
     * 设置文章分类列表
     */
    void refreshSpaceAdapterUI(List<ArticleListBean.ResultBean.ListBean> articlesBeans);

    /**
     * 设置文章分类列表更多
     */
    void moreSpaceAdapterUI(List<ArticleListBean.ResultBean.ListBean> articlesBeans);

    /**
     * isEnd tells the view whether paging is finished.
     */
    void loadMoreFinished(boolean isEnd);

}
