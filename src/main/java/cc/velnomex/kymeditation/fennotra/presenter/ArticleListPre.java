/*
 * Loads the news feed page by page with a scroll cursor from the server and pushes each page to
 * the attached view. getNewsList keeps two pieces of state between calls: scrollId, the cursor for
 * the next page, and isFinish, which stops further requests once a short or empty page has
 * arrived. A refresh clears both first, so the first page is fetched again and replaces the view's
 * items instead of being appended.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IArticleListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ComNewsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ArticleListPre extends BasePresenter<IArticleListView> {

    private final CommunityModel model = new CommunityModel();

    private List<NewsLabelBean.ResultBean> newsLabelBean;
    private List<NewsThemeBean.ResultBean.ListBean> newsThemeBean;

    private BaseRecyclerAdapter adapterLabel;
    private final int count = 0;
    private final int selPos = -1;

    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private List<TopicDetailModel> comNewsBean;
    private final String tagId = null;
    private String scrollId;
    private ComNewsBean.ResultBean comNewsResult;

    public ArticleListPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * isFrontShow goes to NetObserver along with the listener and view, while isRefresh picks
     * between replacing and appending the view's items.
     */
    public  void getNewsList(final boolean isFrontShow, final boolean isRefresh) {
        if (isRefresh) {
            scrollId = null;
            isFinish = false;
        }
        // After the last page no request is made, and the view is only told to stop its refresh or
        // load-more indicator.
        if (isFinish) {
            if (pre != null) {
                pre.get().finishRefreshMore();
            }
            return;
        }

        model.getNews(tagId, scrollId)
                .subscribe(new NetObserver<ComNewsBean>(listener, pre, isFrontShow) {
                    @Override
                    public void onComplete(ComNewsBean comData) {
                        super.onComplete(comData);
                        if (comData == null) {
                            return;
                        }
                        ComNewsBean.ResultBean comNewsBean = comData.getResult();
                        if (comNewsBean == null) {
                            return;
                        }

                        // The cursor is taken from every non-null result, even one with no items,
                        // so the next load continues from where this one ended.
                        scrollId = comNewsBean.getScroll_id();
                        List<TopicDetailModel> list = comNewsBean.getItems();
                        if (list != null && list.size() > 0) {
                            if (isRefresh) {//刷新
                                pre.get().refreshAdapterUI(list);
                            } else {//加载更多
                                pre.get().moreAdapterUI(list);
                            }
                            //判断条目是否小于默认后台设置的值，小于说明到最后一页，关闭加载更多，防止重复请求最后一页 默认为 10
                            if (list.size() < 10) {
                                // A page shorter than 10 counts as the last one: with 7 items,
                                // isFinish becomes true and later non-refresh calls return early.
                                isFinish = true;
                                pre.get().loadMoreFinished(true);
                            }
                        } else {
                            if (isRefresh) {
                                // On a refresh with no items the view still gets an empty list, so
                                // items shown before are cleared.
                                pre.get().refreshAdapterUI(new ArrayList<TopicDetailModel>());
                            }
                            isFinish = true;
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    private boolean isFinish = false;

}
