/*
 * Loads one diary post by id for the view, toggles its praise state and deletes it. initData must
 * set the id before apiList runs; apiList keeps the returned TopicDetailModel, and toPraise and
 * setPraiseUI then change that stored count and the view. Praise changes and deletions are posted
 * as EventBus events so other screens can follow, and a deletion finishes the activity after 800
 * ms.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IDiaryDetailView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.DynamicDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class DiaryDetailPre extends BasePresenter<IDiaryDetailView> {
    private final CommunityModel communityModel;

    /**
     * Latest detail from apiList; praise counts are changed on this object locally rather than
     * fetched again.
     */
    private TopicDetailModel topicDetailModel;
    private String id;

    private final CBaseAct act;
    private final NetControl.TaskListener listener;

    public DiaryDetailPre(CBaseAct activity, NetControl.TaskListener taskListener) {
        communityModel = new CommunityModel();
        act = activity;
        listener = taskListener;
    }

    public void initData(String str) {
        this.id = str;
    }

    /**
     * loading is passed to NetObserver along with the listener. A praise count of zero is shown as
     * an empty string rather than "0".
     */
    public void apiList(boolean loading) {
        communityModel.getDynamicDetail(id).subscribe(new NetObserver<DynamicDetailBean>(listener, loading) {
            @Override
            public void onComplete(DynamicDetailBean model) {
                super.onComplete(model);
                if (model == null) return;
                TopicDetailModel result = model.getResult();
                if (result != null) {
                    topicDetailModel = result;
                    pre.get().setUI(result);
                    pre.get().praisedCount(result.getPraise_count() != 0 ? result.getPraise_count() + "" : "");
                }
            }
        });
    }

    /**
     * isPraised is the current state, so the request asks for "unpraise" when already praised and
     * "praise" otherwise.
     */
    public void toPraise(final String id, boolean isPraised) {
        communityModel.topicPraise(id, isPraised ? "unpraise" : "praise").subscribe(new NetObserver<BaseBean>(listener) {

            // Overridden with an empty body, so NetObserver's own onSubscribe handling is not
            // called for this request.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete(BaseBean model) {
                super.onComplete(model);
                // The new state is the opposite of the old one, and the count moves by one, e.g. 5
                // becomes 6 on praise or 4 on unpraise.
                boolean isPraise = !isPraised;
                if (isPraise)
                    topicDetailModel.setPraise_count(topicDetailModel.getPraise_count() + 1);
                else
                    topicDetailModel.setPraise_count(topicDetailModel.getPraise_count() - 1);

                setPraiseUI(isPraise);
                // Two events carry the new state: RefreshPraise with a boolean, and
                // RefreshDiaryPraise with 1 or 0 plus the post id.
                EventBus.getDefault().post(new Event.RefreshPraise(isPraise, topicDetailModel.getPraise_count()));
                EventBus.getDefault().post(new Event.RefreshDiaryPraise(isPraise ? 1 : 0, topicDetailModel.getPraise_count(), id));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pre.get().praisedErrUI();
            }
        });
    }

    public void apiTopicDel(
            final String id) {
        // Success is judged by result.isChanged(); the 800 ms timer keeps the success toast on
        // screen before the activity closes.
        communityModel.getTopicDel(id).subscribe(new NetObserver<MResultBean>(listener) {
            @Override
            public void onComplete(MResultBean model) {
                super.onComplete(model);
                if (model == null)
                    return;
                MResultBean.ResultBean resultBean = model.getResult();
                if (resultBean != null) {
                    if (resultBean.isChanged()) {
                        ToastUtils.showShort("删除成功");
                        EventBus.getDefault().post(new Event.DelDiary(id));
                        Observable.timer(800, TimeUnit.MILLISECONDS).subscribe(tick -> act.finish());
                    } else ToastUtils.showShort("删除失败");
                }
            }
        });

    }

    /**
     * Shows the stored count and the praised or unpraised state. Returns quietly when there is no
     * model or view reference, and prints any exception thrown by the view.
     */
    public void setPraiseUI(boolean isPraise) {
        if (topicDetailModel == null) return;
        if (pre == null) return;
        try {
            if (isPraise) {
                pre.get().praisedCount(topicDetailModel.getPraise_count() + "");
                pre.get().praisedUI();
            } else {
                pre.get().praisedCount(topicDetailModel.getPraise_count() + "");
                pre.get().unPraiseUI();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
