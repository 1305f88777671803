/*
 * Loads and edits the user's shield list with the same confirm-then-remove flow as the block list,
 * but through CommunityModel and NetObserver. getBlackList fetches one page and hands its item
 * list and count to ShieldListActivity. onRemoveBlack asks for confirmation, then doRemoveBlack
 * sends the removal. If the reply reports success, it tells the activity which item and position
 * went away. Loads use the listener passed with each call, while removals use the listener given
 * at construction.
 */
package cc.velnomex.kymeditation.business.users.presenter;

import cc.velnomex.kymeditation.business.profile.other.PersonalDialogHelper;
import cc.velnomex.kymeditation.business.users.ShieldListActivity;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.ShieldListBean;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class ShieldPresenter {

    /**
     * Despite its name, this holds the shield list screen. It is checked for null before list
     * results are delivered.
     */
    private final ShieldListActivity blackListActivity;

    /**
     * Each presenter owns its own model instance, used for both the list and remove requests.
     */
    private final CommunityModel model = new CommunityModel();

    /**
     * Listener handed to NetObserver for removal requests.
     */
    private final NetControl.TaskListener listener;

    private ShieldPresenter(ShieldListActivity blackListActivity, NetControl.TaskListener listener) {
        this.listener = listener;
        this.blackListActivity = blackListActivity;
    }

    public static ShieldPresenter newInstance(ShieldListActivity blackListActivity, NetControl.TaskListener listener) {
        return new ShieldPresenter(blackListActivity, listener);
    }

    /**
     * page is forwarded to the model, and isRefresh goes unchanged to the activity.
     */
    public void getBlackList(final boolean isRefresh, int page, NetControl.TaskListener listener) {
        model.shieldList(page).subscribe(new NetObserver<ShieldListBean>(listener) {
            @Override
            public void onComplete(ShieldListBean result) {
                // The base onComplete is called before the result is used. A null result then
                // delivers nothing to the screen.
                super.onComplete(result);
                if (result != null)
                    ShieldPresenter.this.onGetBlackListSuccess(isRefresh, result.getResult());
            }
        });
    }


    /**
     * Unwraps the result body into items and total count. A null body or a null activity ends the
     * call without a callback.
     */
    private void onGetBlackListSuccess(boolean isRefresh, ShieldListBean.ResultBean model) {
        if (model == null) {
            return;
        }
        if (blackListActivity != null) {
            List<ShieldListBean.ResultBean.ListBean> list = model.getList();
            int total = model.getCount();
            blackListActivity.onGetBlackSuccess(isRefresh, list, total);
        }
    }

    public void onRemoveBlack(final ShieldListBean.ResultBean.ListBean user, final int position) {
        if (user == null) {
            return;
        }
        // Cancel does nothing, so no request is sent unless the user confirms.
        PersonalDialogHelper.onShowConfirmDialog("确定将该用户从屏蔽人列表中移除？", blackListActivity, new PersonalDialogHelper.OnConfrimCallback() {
            @Override
            public void onConfirm() {
                doRemoveBlack(user, position);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void doRemoveBlack(final ShieldListBean.ResultBean.ListBean user, final int position) {
        model.shieldRemove(user.getId() + "").subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean result) {
                super.onComplete(result);
                // Only a reply whose isSuc is true updates the screen and shows the success toast.
                if (result.isSuc()) {
                    ToastUtils.showShort("操作成功");
                    blackListActivity.onRemoveBlackSuccess(user, position);
                }
            }
        });

    }
}
