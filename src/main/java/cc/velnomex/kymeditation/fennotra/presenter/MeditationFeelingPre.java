/*
 * Pages the comments of one meditation course ten at a time and toggles comment likes. `initData`
 * must run before `getMeditationComment`, because it supplies both the refresh layout and the
 * course id. Every comment response, success or error, ends the layout's load-more state before
 * the list is updated.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationFeelingView;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MeditationFeelingPre extends BasePresenter<IMeditationFeelingView> {
    private final MeditationModel model = new MeditationModel();

    private MRefreshLayout reLayout;
    /**
     * Comment paging offset: 0 after a refresh and increased by 10 after each non-empty page.
     */
    private int offset = 0;
    private String id;
    private final CBaseAct act;
    private final NetControl.TaskListener listener;

    public MeditationFeelingPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void initData(MRefreshLayout swipe,String id) {
        reLayout = swipe;
        this.id=id;
    }


    /**
     * `isLoadData` true restarts at offset 0 and replaces the list; false appends the next page.
     */
    public void getMeditationComment(boolean isLoadData, boolean loading) {
        if (isLoadData) {
            offset = 0;
        }
        model.getMeditationComment(id, offset).subscribe(new NetObserver<PlanCommentBean>(listener, loading) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Ends the load-more state on failure too, so the layout is not left waiting.
                reLayout.finishRefreshMore();
            }

            @Override
            public void onComplete(PlanCommentBean result) {
                super.onComplete(result);
                // Called before the null checks, so the layout also stops when the response
                // carries no result.
                reLayout.finishRefreshMore();
                if (result == null) return;
                PlanCommentBean.ResultBean bean = result.getResult();
                if (bean == null) return;
                List<PlanCommentBean.ResultBean.ListBean> plans = bean.getList();
                if (plans == null || plans.size() <= 0) {
                    // A refresh with no items replaces the list with an empty one; a load-more
                    // with no items leaves the list as it is.
                    if (isLoadData) {
                        pre.get().refreshListUI(bean.getCount(), new ArrayList<PlanCommentBean.ResultBean.ListBean>());
                    }
                    pre.get().loadMoreFinished(true);
                } else {
                    offset += 10;
                    if (isLoadData) {
                        pre.get().refreshListUI(bean.getCount(), plans);
                    } else {
                        pre.get().moreListUI(bean.getCount(), plans);
                    }
                    // A short page ends loading. For example, offset 10 with 4 items appends them,
                    // moves the offset to 20 and stops further loading; a full page of 10 keeps
                    // loading open.
                    if (plans.size() < 10) {
                        pre.get().loadMoreFinished(true);
                    }
                }
            }
        });
    }

    /**
     * 帖子点赞
     */
    public void commentStar(View view, String comment_id, boolean is_star, int position) {
        // Disabled until either callback runs, which blocks repeat taps while the like request is
        // pending; the row is then set to the inverse of `is_star`.
        view.setEnabled(false);
        model.postMeditationCommentStar(comment_id).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean result) {
                super.onComplete(result);
                view.setEnabled(true);
                pre.get().setListPraiseUI(position, !is_star);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setEnabled(true);
                pre.get().praiseErrUI(comment_id);
            }
        });

    }



}
