/*
 * Drives a topic list view with three requests through one CommunityModel: paged topics of a
 * space, the topic labels, and a paged keyword search. Both paged calls share the single offset
 * field, so a refresh in either one resets the position the other continues from. Each paged
 * callback stops the refresh indicator first. It then replaces the list on refresh, appends to it
 * on load more, or marks the end of paging. The view receives every result through pre.get().
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.text.TextUtils;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.SearchBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

public class TopicListPre extends BasePresenter<ITopicListView> {

    /**
     * Start index for the next page of getDataCourse or searchSubject. It is reset to 0 on refresh
     * and raised by 20 after each non-empty page.
     */
    private int offset = 0;

    private final CommunityModel model = new CommunityModel();
    private final Activity act;
    private final NetControl.TaskListener listener;

    public TopicListPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * 数据 列表
     */
    public void getDataCourse(String id, boolean isRefresh, boolean isLoading) {
        if (isRefresh) {
            offset = 0;
        }

        model.getTopicSpaceList(id, offset).subscribe(new NetObserver<TopicListBean>(listener, isLoading) {

            @Override
            public void onComplete(TopicListBean t) {
                super.onComplete(t);

                pre.get().finishRefreshMore();

                if (t != null && t.getResult() != null) {
                    List<TopicBean> list = t.getResult().getList();

                    if (CollectionUtil.isEmpty(list)) {
                        // The empty-follow state appears only on a refresh of the ids "62" or
                        // "37", compared as literal strings. For other ids an empty page just
                        // stops load more.
                        if (isRefresh && (TextUtils.equals("62", id) || TextUtils.equals("37", id))) {
                            pre.get().nullFollowData();
                        }

                        pre.get().loadMoreFinished(true);
                    } else {
                        // Offset grows by the page size of 20 even if fewer items came back. The
                        // size check below then ends paging.
                        offset = offset + 20;

                        if (isRefresh) {
                            pre.get().replaceList(list);
                        } else {
                            pre.get().addListAtEndAndNotify(list);
                        }

                        if (list.size() < 20) {
                            pre.get().loadMoreFinished(true);
                        }
                    }
                }
            }
        });
    }

    public void getTopicLabel(boolean isLoading) {
        model.getTopicLabel().subscribe(new NetObserver<TopiclLabelBean>(listener,isLoading) {
            @Override
            public void onComplete(TopiclLabelBean t) {
                super.onComplete(t);

                // A missing response or result leaves the labels untouched, so initLabelUI is
                // reached only when a result is present.
                if (t == null) {
                    return;
                }

                if (t.getResult() == null) {
                    return;
                }

                pre.get().initLabelUI(t.getResult().getList());
            }
        });
    }

    /**
     * 搜索 列表
     */
    public void searchSubject(String keyword, boolean isLoading, boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
        }

        model.searchSubject(keyword, offset).subscribe(new NetObserver<SearchBean>(listener, isLoading) {

            @Override
            public void onComplete(SearchBean t) {
                super.onComplete(t);

                pre.get().finishRefreshMore();

                if (t != null && t.getResult() != null) {
                    List<TopicBean> list = t.getResult();

                    if (CollectionUtil.isEmpty(list)) {
                        pre.get().loadMoreFinished(true);

                        // On an empty refresh the list is first replaced with the empty result,
                        // which clears earlier rows, and then the no-data state is shown.
                        if (isRefresh) {
                            pre.get().replaceList(list);
                            pre.get().nullData();
                        }
                    } else {
                        offset = offset + 20;

                        if (isRefresh) {
                            pre.get().replaceList(list);
                        } else {
                            pre.get().addListAtEndAndNotify(list);
                        }

                        if (list.size() < 20) {
                            pre.get().loadMoreFinished(true);
                        }
                    }
                }
            }
        });
    }
}
