/*
 * Loads articles for one tag in pages of 10 by offset and feeds them to the attached view's space
 * list. Two fields carry state between calls: offset, the start of the next page, and isFinish,
 * set once a short or empty page arrives so later load-more calls skip the request. A refresh
 * resets both before asking again, and the first page replaces the view's items while later pages
 * are appended.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IArticleSpaceListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ArticleListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComNewsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;

import com.dalnotra.kotlin.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ArticleSpaceListPre extends BasePresenter<IArticleSpaceListView> {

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

    public ArticleSpaceListPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    private int offset = 0;
    /**
     * The tagId parameter shadows the tagId field, so the value passed in is what reaches
     * getSpaceNews.
     */
    public  void getSpaceNews(String tagId, final boolean isFrontShow, final boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
            isFinish= false;
        }
        // Once finished, only finishRefreshMore is called on the view, if one was attached, and no
        // request goes out.
        if(isFinish){
            if (pre!= null){
                pre.get().finishRefreshMore();
            }
            return;
        }

        model.getSpaceNews(tagId, offset)
                .subscribe(new NetObserver<ArticleListBean>(listener, pre, isFrontShow) {
                    @Override
                    public void onComplete(ArticleListBean comData) {
                        super.onComplete(comData);
                        if (comData == null) {
                            return;
                        }
                        ArticleListBean.ResultBean comNewsBean = comData.getResult();

                        if (comNewsBean == null) {
                            return;
                        }

                        List<ArticleListBean.ResultBean.ListBean> list = comNewsBean.getList();
                        if (!CollectionUtil.isEmpty(list)) {
                            // offset moves only after a non-empty page: from 0 to 10 after the
                            // first page, then to 20 after the second.
                            offset = offset + 10;
                            if (isRefresh) {//刷新
                                pre.get().refreshSpaceAdapterUI(list);
                            } else {//加载更多
                                pre.get().moreSpaceAdapterUI(list);
                            }
                            //判断条目是否小于默认后台设置的值，小于说明到最后一页，关闭加载更多，防止重复请求最后一页 默认为 10
                            if (list.size() < 10) {
                                // A page of, say, 4 items is below the page size of 10, so loading
                                // is marked finished.
                                isFinish= true;
                                pre.get().loadMoreFinished(true);
                            }
                        } else {
                            if (isRefresh) {
                                // A null list is swapped for a new empty ArrayList so the view
                                // gets a non-null list and its earlier items are cleared on
                                // refresh.
                                pre.get().refreshSpaceAdapterUI(list != null ? list
                                        : new ArrayList<ArticleListBean.ResultBean.ListBean>());
                            }
                            isFinish= true;
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * Set to true by a short or empty page and cleared only by a refresh call.
     */
    private boolean isFinish = false;

}
