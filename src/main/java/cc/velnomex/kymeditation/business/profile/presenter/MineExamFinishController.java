/*
 * Loads the finished-exam list from OrderModel.getOrderFinishList and reports it to the fragment
 * together with the total of finish_num over the returned items. On each response super.onComplete
 * runs, then the refresh indicator stops, then the items are summed through an Observable and the
 * list with its total is delivered once the sum completes. The fragment is fixed at construction
 * through getInstance.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.business.profile.fragments.MineExamFinishFragment;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.OrderModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OrderFinishListBean;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.utils.SimpleObserver;

import io.reactivex.Observable;

import java.util.List;

public class MineExamFinishController {

    private final OrderModel model = new OrderModel();

    private final MineExamFinishFragment mineExamFragment;

    private MineExamFinishController(MineExamFinishFragment examPage) {
        this.mineExamFragment = examPage;
    }

    public static MineExamFinishController getInstance(MineExamFinishFragment examPage) {
        return new MineExamFinishController(examPage);
    }

    /**
     * A field rather than a local because the anonymous observer below must add to it, and inner
     * classes cannot assign captured locals. It is reset to 0 at the start of each response.
     */
    private int finishNum;

    /**
     * 我的測试：已完成
     *
     * @param isRefresh
     * @param offset
     */
    public void requestExamDone(boolean isRefresh, int offset, NetControl.TaskListener taskListener) {
        model.getOrderFinishList(offset).subscribe(new NetObserver<OrderFinishListBean>(taskListener, false) {
            @Override
            public void onComplete(OrderFinishListBean examPageBaseEntity) {
                super.onComplete(examPageBaseEntity);
                mineExamFragment.finishRefresh();
                // A null body or result produces no fragment call beyond finishRefresh above.
                if (examPageBaseEntity != null && examPageBaseEntity.getResult() != null) {
                    List<OrderFinishListBean.ResultBean.ListBean> list = examPageBaseEntity.getResult().getList();

                    finishNum = 0;
                    if (!CollectionUtil.isEmpty(list)) {
                        // Observable.fromIterable with no scheduler emits on the subscribing
                        // thread, so the sum is complete before subscribe returns; for finish_num
                        // values 2, 0 and 3 the fragment gets 5.
                        Observable.fromIterable(list)
                                .subscribe(new SimpleObserver<OrderFinishListBean.ResultBean.ListBean>() {
                                    @Override
                                    public void onNext(OrderFinishListBean.ResultBean.ListBean listBean) {
                                        finishNum+=listBean.getFinish_num();
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                        mineExamFragment.onRequestExamDoneSuccess(isRefresh, examPageBaseEntity.getResult().getList(),finishNum);
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                });
                    } else {
                        // An empty or null list skips the sum and reports a total of 0 with the
                        // list as received.
                        mineExamFragment.onRequestExamDoneSuccess(isRefresh, examPageBaseEntity.getResult().getList(),0);
                    }
                }
            }
        });
    }

    public void doCollectionCancel(final OrderFinishListBean.ResultBean.ListBean mineExamList, final int position) {

    }

}
