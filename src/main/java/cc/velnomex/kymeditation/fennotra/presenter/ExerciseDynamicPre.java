/*
 * Pages topic posts for one id with a server cursor, sends praise toggles for posts, and opens a
 * share dialog for a post. apiList sends the stored sortType, the cursor scrollId, a page size of
 * 10 and the id set by initData. Each reply replaces scrollId, and a refresh clears it to start
 * from the top. Results go to the view through pre as a refresh, an appended page, or a signal
 * that no more pages remain.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;
import android.view.View;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IExerciseDynamicView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ComRecommendBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.dialogs.ShareDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ExerciseDynamicPre extends BasePresenter<IExerciseDynamicView> {
    private final CBaseAct act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();
    private String scrollId;
    private final int count=0;
    private String id;
    /**
     * Sort order sent with each list request. setSortType only changes it for later calls and does
     * not fetch again.
     */
    private int sortType=10;
    private UserOperationPre userOperationPre;
    private boolean isPraise;

    public ExerciseDynamicPre(CBaseAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void initData(String id){
        this.id = id;
    }

    public void replaceList(BaseRecyclerAdapter baseRecyclerAdapter,List<TopicDetailModel> list){
        baseRecyclerAdapter.replaceList(list);
    }

    public void apiList(boolean isRefresh, boolean isTip){
        // A null cursor asks for the first page; otherwise the cursor from the last reply picks up
        // where it stopped.
        if(isRefresh) scrollId=null;
        model.getTopicListPlan(sortType, scrollId, 10, id)
                .subscribe(new NetObserver<ComRecommendBean>(listener,pre,isTip) {
                    @Override
                    public void onComplete(ComRecommendBean obj) {
                        super.onComplete(obj);
                        if(obj==null) return;
                        ComRecommendBean.ResultBean result = obj.getResult();
                        if(result==null) return;
                        // Stored before the empty-list check, so even an empty page moves the
                        // cursor.
                        scrollId = result.getScroll_id();
                        List<TopicDetailModel> list = result.getItems();
                        if(list!=null && list.size()>0){
                            if(isRefresh) {
                                pre.get().refreshListUI(result.getCount(), list);
                            }else pre.get().moreListUI(result.getCount(),list);
                            if(list.size()<10) pre.get().loadMoreFinished(true);
                        }else {
                            // An empty page only stops load-more; refreshListUI is not called,
                            // even on a refresh.
                            pre.get().loadMoreFinished(true);
                        }
                    }
                });
    }

    /**
     * pos is the row as text and must parse as an int when the request succeeds, or
     * Integer.valueOf throws. The id parameter hides the field set by initData. A praise of "1"
     * means already praised, so "unpraise" is sent and the row's new state is 0; any other value
     * sends "praise" and sets 1.
     */
    public void toPraise(View view,String pos, String id, String praise) {
        model.topicPraise(id,TextUtils.equals(praise,"1")?"unpraise":"praise")
                .subscribe(new NetObserver<BaseBean>(listener) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.setEnabled(true);
                        pre.get().setListPraiseErrUI(id);
                    }

                    @Override
                    public void onComplete(BaseBean obj) {
                        super.onComplete(obj);
                        view.setEnabled(true);
                        pre.get().setListPraiseUI(Integer.valueOf(pos),!TextUtils.equals(praise,"1") ? 1 : 0);
                    }

                    // This empty override means the base observer's own onSubscribe handling does
                    // not run for this request.
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }
                });
    }


    public void setSortType(int sortType){
        this.sortType = sortType;
    }

    /**
     * The parameter named model hides the CommunityModel field; only the post is handed to the
     * shared dialog.
     */
    public void onShowShareDialog(TopicDetailModel model){
        ShareDialog.get().showDialog(act, model);
    }

}
