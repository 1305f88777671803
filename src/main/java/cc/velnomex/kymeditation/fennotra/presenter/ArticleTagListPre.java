/*
 * Loads articles for a tag with a scroll cursor and passes each page, with the server's count, to
 * the attached view. A refresh sets the cursor to an empty string and the first page replaces the
 * view's items, while other calls append. No finished flag is kept, so every call sends a request.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IArticleTagListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleTagListBean;

import java.util.List;

public class ArticleTagListPre extends BasePresenter<IArticleTagListView> {


    private final CommunityModel model = new CommunityModel();
    private String scroll_id;
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;

    public ArticleTagListPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void getData(String tagId, final boolean isRefresh, boolean isFrontShow) {
        if (isRefresh) {
            scroll_id = "";
        }
        model.getArticleTag(tagId,scroll_id).subscribe(new NetObserver<ArticleTagListBean>(listener, pre, isFrontShow) {
            @Override
            public void onComplete(ArticleTagListBean comData) {
                super.onComplete(comData);
                if (comData == null) {
                    return;
                }
                ArticleTagListBean.ResultBean comNewsBean = comData.getResult();
                if (comNewsBean == null) {
                    return;
                }

                List<ArticleTagListBean.ResultBean.ItemsBean> list = comNewsBean.getItems();
                if (list != null && list.size() > 0) {
                    // The cursor is updated only when items arrive, so an empty page leaves it at
                    // the same position for the next call.
                    scroll_id=comNewsBean.getScroll_id();
                    if (isRefresh) {//刷新
                        pre.get().refreshAdapterUI(comNewsBean.getCount(), list);
                    } else {//加载更多
                        pre.get().moreAdapterUI(comNewsBean.getCount(), list);
                    }
                    //判断条目是否小于默认后台设置的值，小于说明到最后一页，关闭加载更多，防止重复请求最后一页 默认为 10
                    if (list.size() < 10) {
                        // Fewer than 10 items tells the view there is nothing more to load, though
                        // the presenter itself does not block later requests.
                        pre.get().loadMoreFinished(true);
                    }
                } else {
                    pre.get().loadMoreFinished(true);
                }
            }
        });
    }


}
