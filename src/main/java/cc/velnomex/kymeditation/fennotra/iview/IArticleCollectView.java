/*
 * View contract for a paged list of collected articles. Refresh and more deliver ItemsBean pages,
 * and unStarSuc receives the position of the entry it affects.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.bean.ArticleCollectBean;

import java.util.List;

public interface IArticleCollectView extends IBaseView {

    void refreshAdapterUI(List<ArticleCollectBean.ResultBean.ItemsBean> items);

    void moreAdapterUI(List<ArticleCollectBean.ResultBean.ItemsBean> items);

    void loadMoreFinished(boolean isEnd);

    void unStarSuc(int position);

    void nullData();


}
