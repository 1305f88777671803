/*
 * Pages two topic lists through one shared numeric offset: topics by label at 15 per page and the
 * user's followed topics at 20 per page. It also fetches the topic labels once. Both list methods
 * reset the offset on refresh, advance it only for non-empty pages, call refreshAdapterUI or
 * moreAdapterUI, and end paging on a short page. Because the offset is shared, a value left by one
 * list carries into the other unless a refresh resets it. Labels go to the view through
 * topicLabel.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComTopicView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicListBean;
import cc.velnomex.kymeditation.fennotra.model.bean.TopiclLabelBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComTopicPre extends BasePresenter<IComTopicView> {

    private final Activity act;
    private final NetControl.TaskListener listener;
    
    private final CommunityModel model;
    /**
     * Next offset for whichever list is requested. Both list methods read and advance it.
     */
    private int offset = 0;

    public ComTopicPre(Activity act, NetControl.TaskListener listener) {
        this.model = new CommunityModel();
        this.act = act;
        this.listener = listener;
    }
    
    /**
     * 按标签获取话题列表
     */
    public void getTopicList(String labelId, final boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            offset = 0;
        }
        model.getTopicList(labelId, offset)
                .subscribe(new NetObserver<TopicListBean>(listener, pre, isShowLoading) {
                    @Override
                    public void onNext(TopicListBean respond) {
                        super.onNext(respond);
                        if (respond == null) return;
                        TopicListBean.ResultBean bean = respond.getResult();
                        if (bean == null) return;
                        List<TopicBean> beanList = bean.getList();
                        // A null or empty list shows the empty state on refresh only. The offset
                        // is not advanced; on load more, loadMoreFinished is called.
                        if (CollectionUtil.isEmpty(beanList)) {
                            if (isRefresh) {
                                pre.get().nullData();
                            } else {
                                pre.get().loadMoreFinished(true);
                            }
                            return;
                        }

                        if (beanList != null && beanList.size() > 0) {
                            // Example: pages of 15, 15 and 7 items move the offset 0, 15, 30, 45,
                            // and the 7-item page ends paging.
                            offset += 15;
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(bean.getCount(), beanList);
                            } else {
                                pre.get().moreAdapterUI(bean.getCount(), beanList);
                            }

                            // A page shorter than 15 is treated as the last page.
                            if (beanList.size() < 15) {
                                pre.get().loadMoreFinished(true);
                            }
                        } else {
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * 获取我关注的话题列表
     */
    public void apiMyFollowTopicList(final boolean isRefresh, boolean isShowLoading) {
        // Resets the same offset that getTopicList uses.
        if (isRefresh) {
            offset = 0;
        }
        model.getMyFollowTopicList(offset)
                .subscribe(new NetObserver<TopicListBean>(listener, pre, isShowLoading) {
                    @Override
                    public void onNext(TopicListBean respond) {
                        super.onNext(respond);
                        if (respond == null) {
                            return;
                        }
                        TopicListBean.ResultBean bean = respond.getResult();
                        if (bean == null) {
                            return;
                        }
                        
                        if (isRefresh) {
                            // Posted only on refresh, with index 1 and the total count as a
                            // string.
                            EventBus.getDefault().post(new Event.UploadCollectTitleCountEvent(1, bean.getCount() + ""));
                        }
                        
                        List<TopicBean> beanList = bean.getList();
                        if (CollectionUtil.isEmpty(beanList)) {
                            if (isRefresh) {
                                pre.get().nullData();
                            } else {
                                pre.get().loadMoreFinished(true);
                            }
                            return;
                        }

                        if (beanList != null && beanList.size() > 0) {
                            // Example: two full pages move the offset 0, 20, 40.
                            offset += 20;
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(bean.getCount(), beanList);
                            } else {
                                pre.get().moreAdapterUI(bean.getCount(), beanList);
                            }

                            // A page shorter than 20 is treated as the last page.
                            if (beanList.size() < 20) {
                                pre.get().loadMoreFinished(true);
                            }
                        } else {
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    public void getTopicLabel() {
        model.getTopicLabel().subscribe(new NetObserver<TopiclLabelBean>(listener, false) {
            @Override
            public void onComplete(TopiclLabelBean respond) {
                super.onComplete(respond);
                if (respond == null) {
                    return;
                }
                if (respond.getResult() == null) {
                    return;
                }
                // The list is forwarded without a null check of its own.
                pre.get().topicLabel(respond.getResult().getList());
            }
        });
    }
}
