/*
 * Loads the user's block list and removes entries from it for the list screen. getBlackList sends
 * one request and hands the returned page's users and total count to the activity, or tells the
 * activity the load failed. onRemoveBlack first shows a confirmation dialog. Only on confirm does
 * doRemoveBlack show a progress dialog and send the removal request. On success it tells the
 * activity which list position to drop. Result callbacks reach the activity from the observers,
 * after each request returns.
 */
package cc.velnomex.kymeditation.business.users.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.users.BlackPageModel;
import cc.velnomex.kymeditation.business.profile.other.PersonalDialogHelper;
import cc.velnomex.kymeditation.business.users.BlackListActivity;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BlackPresenter {

    /**
     * The screen that receives every result. It is fixed at construction, and most calls check it
     * for null before use.
     */
    private final BlackListActivity blackListActivity;

    /**
     * Private, so instances come only through newInstance.
     */
    private BlackPresenter(BlackListActivity blackListActivity) {
        this.blackListActivity = blackListActivity;
    }

    public static BlackPresenter newInstance(BlackListActivity blackListActivity) {
        return new BlackPresenter(blackListActivity);
    }

    /**
     * isRefresh is passed through unchanged to the activity along with the loaded users.
     */
    public void getBlackList(final boolean isRefresh, int page) {
        ApiTransformer
                .getBlackList(BlackPageModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<BlackPageModel>>() {
                    @Override
                    public void onNext(BaseEntity<BlackPageModel> baseEntity) {
                        // A null entity stops in onGetBlackListSuccess, so the activity then gets
                        // neither a success nor an error callback.
                        BlackPageModel entity = baseEntity.getEntity();
                        BlackPresenter.this.onGetBlackListSuccess(isRefresh, entity);
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Every failure reaches the activity; only errors not handled centrally
                        // show a toast. Appending "" turns a null message into the text "null"
                        // rather than passing null to showShort.
                        if (callback) {
                            ToastUtils.showShort(throwable.getMessage() + "");
                        }
                        if (blackListActivity != null) {
                            blackListActivity.onGetBlackError();
                        }
                    }
                });
    }

    /**
     * Despite its name, this overload reports a removed row: it passes the tapped list position so
     * the activity can drop that row.
     */
    private void onGetBlackListSuccess(int position) {
        blackListActivity.onRemoveBlackSuccess(position);
    }


    /**
     * Unwraps the page into its user list and total count. A null page or a null activity ends the
     * call with no callback.
     */
    private void onGetBlackListSuccess(boolean isRefresh, BlackPageModel model) {
        if (model == null) {
            return;
        }
        if (blackListActivity != null) {
            List<UserBean> list = model.getList();
            int total = model.getCount();
            blackListActivity.onGetBlackSuccess(isRefresh, list, total);
        }
    }

    /**
     * A null user ends the call before any dialog. Cancelling the dialog does nothing, so no
     * request is sent unless the user confirms.
     */
    public void onRemoveBlack(final UserBean user, final int position) {
        if (user == null) {
            return;
        }
        PersonalDialogHelper.onShowRemoveBlackConfirmDialog(blackListActivity, new PersonalDialogHelper.OnConfrimCallback() {
            @Override
            public void onConfirm() {
                doRemoveBlack(user, position);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void doRemoveBlack(final UserBean user, final int position) {
        if (blackListActivity != null) {
            blackListActivity.showProgressDialog();
        }

        // The user id is sent as a string, and type is fixed to "2" for every removal made here.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("user_id", user.getId() + "");
        paramsMap.put("type", "2");
        ApiTransformer.onAddOrCancelBlack(paramsMap, Result.class)
                .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                    @Override
                    public void onNext(BaseEntity<Result> baseEntity) {
                        // On success the row at position is reported removed and a fixed success
                        // toast is shown.
                        BlackPresenter.this.onGetBlackListSuccess(position);
                        ToastUtils.showShort("操作成功");
                    }

                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // A failure shows a fixed failure toast and calls the activity's error
                        // callback, but only when the activity is non-null.
                        if (blackListActivity != null) {
                            ToastUtils.showShort("操作失败");
                            blackListActivity.onRemoveBlackError();
                        }
                    }
                });
    }
}
