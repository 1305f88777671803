/*
 * View contract for a paged article tag list, where each ItemsBean page arrives together with an
 * int position.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ArticleTagListBean;

import java.util.List;

public interface IArticleTagListView extends IBaseView {

    /**
     * 设置文章分类列表
     */
    void refreshAdapterUI(int position, List<ArticleTagListBean.ResultBean.ItemsBean> tagList);

    /**
     * 设置文章分类列表更多
     */
    void moreAdapterUI(int position, List<ArticleTagListBean.ResultBean.ItemsBean> tagList);

    /**
     * isEnd tells the view whether the tag list has no more pages.
     */
    void loadMoreFinished(boolean isEnd);

}
