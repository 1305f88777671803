/*
 * Loads feedback comments for one exam and order in pages of ten, and toggles the praise on a
 * single comment. initData must run first, since getMeditationComment reads the refresh layout,
 * exam id and order id that it stores. The offset field is the only paging state, and a refresh
 * resets it to zero. Each request ends by telling the view, through pre, what to show, and the
 * layout's load-more spinner is stopped on success and on error alike.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IExamFeelingView;
import cc.velnomex.kymeditation.fennotra.model.PlanModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanCommentBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExamFeelingPre extends BasePresenter<IExamFeelingView> {
    private final CBaseAct act;
    private final NetControl.TaskListener listener;
    private final PlanModel planModel = new PlanModel();
    private int offset = 0;
    private MRefreshLayout reLayout;
    private String examId;
    private String orderId;

    public ExamFeelingPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void initData(MRefreshLayout reLayout, String examId, String orderId) {
        this.reLayout = reLayout;
        this.examId = examId;
        this.orderId = orderId;
    }

    public void getMeditationComment(boolean isRefresh, boolean isTip) {
        // A refresh restarts at the first page; a load-more keeps the offset built up by earlier
        // pages.
        if(isRefresh) offset = 0;
        planModel.getComment(offset,orderId,examId).subscribe(new NetObserver<PlanCommentBean>(listener,isTip) {

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                reLayout.finishRefreshMore();
            }

            @Override
            public void onComplete(PlanCommentBean obj) {
                super.onComplete(obj);
                // Called before the null checks so the load-more spinner stops even when the body
                // or result is missing.
                reLayout.finishRefreshMore();
                if(obj==null) return;
                PlanCommentBean.ResultBean bean = obj.getResult();
                if(bean==null) return;
                List<PlanCommentBean.ResultBean.ListBean> list = bean.getList();
                if(list!=null && list.size()>0){
                    // The offset grows by a fixed ten per non-empty page. A first page of 10 gives
                    // offset 10, and a following page of 4 moves it to 20 and, being under ten,
                    // ends load-more.
                    offset+=10;
                    if(isRefresh)pre.get().refreshListUI(bean.getCount(),list);
                    else pre.get().moreListUI(bean.getCount(),list);
                    if(list.size()<10) pre.get().loadMoreFinished(true);
                }else {
                    // An empty refresh still calls refreshListUI, passing a new empty list when
                    // the server sent null, and then ends load-more.
                    if(isRefresh)pre.get().refreshListUI(bean.getCount(),list!=null?list:new ArrayList<>());
                    pre.get().loadMoreFinished(true);
                }
            }
        });
    }

    public void commentStar(View view, String commentId, boolean isPraise, int pos) {
        // The view stays disabled until one of the callbacks re-enables it, so repeated taps
        // cannot start a second request in the meantime.
        view.setEnabled(false);
        // isPraise is the current state, so the request asks for the opposite. Success reports
        // that opposite state for row pos, and failure reports by comment id.
        planModel.postExamCommentStar(!isPraise,commentId).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean obj) {
                super.onComplete(obj);
                view.setEnabled(true);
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
