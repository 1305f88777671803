/*
 * Serves the visitors screen once init has bound the activity. requestData fetches one page at an
 * offset and hands the UserBean list back together with the refresh flag. onUnFollow calls the
 * unstar endpoint; on success it clears the user's follow flag in place and asks the screen to
 * redraw that row.
 */
package cc.velnomex.kymeditation.business.profile.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.users.FansModel;
import cc.velnomex.kymeditation.business.profile.VisitorsActivity;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VisitorsPresenter {

    /**
     * Bound by init; the callbacks below call it, and requestData's callbacks do so without a null
     * check, so init must run first.
     */
    private VisitorsActivity visitorsActivity;


    public VisitorsPresenter() {

    }

    public void init(VisitorsActivity activity) {
        this.visitorsActivity = activity;
    }



    /**
     * 请求访客数据
     */
    public void requestData(boolean isRefresh, int offset) {
        // The offset is sent as its decimal string, for example 20 becomes "20". isRefresh is not
        // sent and only travels back to the activity with the result.
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        ApiTransformer.getVisitorsMore(params, FansModel.class)
                .subscribe(new Observer<BaseEntity<FansModel>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<FansModel> fansModelBaseEntity) {
                        if (fansModelBaseEntity != null) {
                            FansModel fansModel = fansModelBaseEntity.getEntity();
                            List<UserBean> list = fansModel.getList();
                            visitorsActivity.onRequestDataFinish(isRefresh, list);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(""+e.getMessage());
                        // Failures are logged and also reported to the screen through
                        // onRequestError.
                        visitorsActivity.onRequestError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void onUnFollow(final UserBean user, final int position) {
        // The numeric id is turned into a string by concatenation before it is sent.
        ApiTransformer.unstarOther("" + user.getId(), String.class)
                .subscribe(new Observer<BaseEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<String> booleanBaseEntity) {
                        LogUtils.e("取消关注成功～");
                        if (visitorsActivity != null) {
                            // Any onNext counts as success. The flag is changed on the same
                            // UserBean the caller passed, and then only the row at position is
                            // refreshed. Errors only log, leaving the flag as it was.
                            user.setIs_stars(0);
                            visitorsActivity.notifyItemChange(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
