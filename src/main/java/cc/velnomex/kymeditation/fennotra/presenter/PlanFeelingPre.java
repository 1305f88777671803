/*
 * Pages through the comments of a plan and toggles likes on them. initData must run first, because
 * it supplies the refresh layout and plan id that every request uses. getMeditationComment
 * requests 10 comments from offset and moves offset forward for each non-empty page. It sends the
 * page to refreshListUI or moreListUI, and calls loadMoreFinished when a page is short or empty.
 * commentStar disables the tapped view during the request, then tells the view the new like state
 * or reports the failure.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IPlanFeelingView;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import java.util.List;

/**
 * 计划 心得
 */

public class PlanFeelingPre extends BasePresenter<IPlanFeelingView> {


    private String id;

    private final PlanModel model;
    /**
     * Index of the next comment to fetch; it only advances when a page contains rows.
     */
    private int offset = 0;
    private MRefreshLayout reLayout;
    private final CBaseAct act;
    private final NetControl.TaskListener listener;

    public PlanFeelingPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener=listener;
        model = new PlanModel();
    }

    public void initData(MRefreshLayout reLayout, String id){
        this.reLayout=reLayout;
        this.id=id;
    }

    //列表评论
    public void getMeditationComment(boolean isRefresh,boolean isUpdate){
        // A refresh restarts from the first comment; isUpdate is only passed on to NetObserver.
        if (isRefresh)
            offset = 0;

        model.commentPlanList(offset,10,id)
                .subscribe(new NetObserver<PlanCommentBean>(listener,isUpdate){

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        reLayout.finishRefreshMore();
                    }

                    @Override
                    public void onComplete(PlanCommentBean bean) {
                        super.onComplete(bean);
                        // Called before the null checks, so the loading indicator stops on every
                        // reply, including empty ones.
                        reLayout.finishRefreshMore();
                        if (bean==null)
                            return;

                        PlanCommentBean.ResultBean result = bean.getResult();
                        if (result == null)
                            return;
                        List<PlanCommentBean.ResultBean.ListBean> list=result.getList();
                        if (list != null && list.size() > 0) {
                            // Example: a refresh returning 10 rows sets offset to 10. A following
                            // load returning 4 rows sets it to 20 and, because 4 is under 10,
                            // reports that no more pages remain.
                            offset += 10;
                            if (isRefresh){
                                pre.get().refreshListUI(result.getCount(),list);
                            } else {
                                pre.get().moreListUI(result.getCount(),list);
                            }
                            if (list.size()<10){
                                pre.get().loadMoreFinished(true);
                            }
                        } else {
                            // An empty page ends paging without changing offset.
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    //赞
    public void commentStar(View view, String commentId, boolean isPraise, int pos){
        // The view stays disabled until one of the two callbacks re-enables it, so taps are
        // ignored while the request runs.
        view.setEnabled(false);
        // isPraise is the current state: an already liked comment sends "unstar", any other sends
        // "star".
        model.commentStar(commentId,isPraise?"unstar":"star",id)
                .subscribe(new NetObserver<BaseBean>(listener){
                    @Override
                    public void onComplete(BaseBean bean) {
                        super.onComplete(bean);
                        view.setEnabled(true);
                        // The list shows the opposite of the old like state only after the server
                        // confirms.
                        pre.get().setListPraiseUI(pos,!isPraise);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setEnabled(true);
                        pre.get().praiseErrUI(commentId);
                    }
                });
    }

}
