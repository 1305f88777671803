/*
 * Loads theme entries in pages of 10 by offset and passes each page, with the server's total
 * count, to the attached view. offset is the only state kept between calls: a refresh resets it to
 * 0, and it grows only after a non-empty page arrives. No finished flag is kept, so stopping
 * further loads is left to the view after loadMoreFinished.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IArticleMoreListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsThemeBean;

import java.util.List;

public class ArticleMoreListPre extends BasePresenter<IArticleMoreListView> {

    private final CommunityModel model = new CommunityModel();
    private final FragmentActivity act;
    private final NetControl.TaskListener listener;

    public ArticleMoreListPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    private int offset = 0;

    public void getData(final boolean isRefresh, boolean isFrontShow) {
        if (isRefresh) {
            offset = 0;
        }
        // The first argument is fixed at 0; only offset changes from call to call.
        model.getNewsTheme(0, offset)
                .subscribe(new NetObserver<NewsThemeBean>(listener, pre, isFrontShow) {
            @Override
            public void onComplete(NewsThemeBean data) {
                super.onComplete(data);
                if (data == null) {
                    return;
                }
                NewsThemeBean.ResultBean resultBean = data.getResult();
                if (resultBean == null) return;
                List<NewsThemeBean.ResultBean.ListBean> list = resultBean.getList();
                if (list != null && list.size() > 0) {
                    // Advancing here, after items arrive, means an empty page leaves offset
                    // unchanged, while two full pages bring it from 0 to 20.
                    offset = offset + 10;

                    if (isRefresh) {//刷新
                        pre.get().refreshAdapterUI(resultBean.getCount(), list);
                    } else {//加载更多
                        pre.get().moreAdapterUI(resultBean.getCount(), list);
                    }

                    //判断条目是否小于默认后台设置的值，小于说明到最后一页，关闭加载更多，防止重复请求最后一页 默认为 10
                    if (list.size() < 10) {
                        // Fewer than 10 items marks the end of the list for the view.
                        pre.get().loadMoreFinished(true);
                    }
                } else {
                    pre.get().loadMoreFinished(true);
                }


            }
        });
    }

}
