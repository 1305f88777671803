/*
 * Loads the user's favorited topics in pages using a numeric offset and toggles praise on a topic.
 * getData resets the offset on refresh, advances it by 10 after each response that has a result,
 * and routes the items to either the refresh or the append view call. On refresh it also posts an
 * event carrying index 0 and the total count. toPraise sends the action opposite to the current
 * state, then reports either the flipped state or the topic id on failure.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IComCollectView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ComCollectPre extends BasePresenter<IComCollectView> {

    private final Activity act;
    private final NetControl.TaskListener listener;
    
    private final CommunityModel model;
    /**
     * Offset sent with the next request. It grows by 10 for every response that has a result.
     */
    private int offset = 0;

    public ComCollectPre(Activity act, NetControl.TaskListener listener) {
        this.model = new CommunityModel();
        this.act = act;
        this.listener = listener;
    }

    /**
     * Replaces the view reference inherited from BasePresenter.
     */
    public void setPre(WeakReference<IComCollectView> pre) {
        this.pre = pre;
    }

    public void getData(final boolean isRefresh, boolean isShowLoading) {
        if (isRefresh) {
            offset = 0;
        }

        model.getMineFavoriteTopic(offset).subscribe(new NetObserver<ComRecommendBean>(listener, pre, isShowLoading) {
            @Override
            public void onComplete(ComRecommendBean respond) {
                super.onComplete(respond);
                if (respond == null) {
                    return;
                }
                ComRecommendBean.ResultBean bean = respond.getResult();
                if (bean == null) {
                    return;
                }
                
                if (isRefresh) {
                    // The count event is posted only on refresh, so it carries the total from the
                    // first page.
                    EventBus.getDefault().post(new Event.UploadCollectTitleCountEvent(0, bean.getCount() + ""));
                }

                try {
                    // The offset advances even for short or empty pages. For example, three calls
                    // request 0, 10 and 20, however many items came back.
                    offset += 10;
                    pre.get().setTotalCount(bean.getCount());
                    List<TopicDetailModel> favoriteTopics = bean.getItems();
                    if (favoriteTopics != null) {
                        // An empty list shows the empty state on refresh and ends paging on load
                        // more. A null list also ends paging.
                        if (favoriteTopics.size() == 0) {
                            if (isRefresh) {
                                pre.get().nullData();
                            } else {
                                pre.get().loadMoreFinished(true);
                            }
                        } else {
                            if (isRefresh) {
                                pre.get().refreshAdapterUI(favoriteTopics);
                            } else {
                                pre.get().moreAdapterUI(favoriteTopics);
                            }
                            // A page of 1 to 9 items is shown and then marks the end.
                            if (favoriteTopics.size() < 10) {
                                pre.get().loadMoreFinished(true);
                            }
                        }
                    } else {
                        pre.get().loadMoreFinished(true);
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        });
    }

    public void toPraise(String topicId, boolean isPraised, int pos) {
        // isPraised is the current state, so true sends the unpraise action.
        model.topicPraise(topicId, isPraised ? "unpraise" : "praise")
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onComplete(BaseBean respond) {
                        super.onComplete(respond);
                        // The view receives the new state. For example, a topic that was praised
                        // at pos gets unPraiseUI.
                        setPraiseUI(!isPraised, pos);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        setPraiseErrUI(topicId);
                    }

                    // The empty override means the base class's onSubscribe does not run for this
                    // request.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    public void setPraiseUI(boolean isPraised, int pos) {
        if (isPraised) {
            pre.get().praisedUI(pos);
        } else {
            pre.get().unPraiseUI(pos);
        }
    }

    public void setPraiseErrUI(String topicId) {
        pre.get().praiseErrUI(topicId);
    }
}
