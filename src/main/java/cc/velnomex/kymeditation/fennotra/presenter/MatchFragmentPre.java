/*
 * Follows or unfollows a user for the match view. Unfollowing first asks for confirmation in a
 * two-button dialog, while following goes straight to the request. In both cases the server reply
 * decides whether the view gets followedUI or unFollowUI, or whether a failure toast is shown.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMatchFragmentView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.widget.dialog.common.DialogHelper;
import com.dalnotra.kotlin.widget.dialog.common.OnOptionListener;

public class MatchFragmentPre extends BasePresenter<IMatchFragmentView> {

    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();

    public MatchFragmentPre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * attention is the current state, so true means the user is already followed and the call
     * becomes an unfollow. That unfollow runs only when the right-hand button is chosen; the left
     * button leaves everything unchanged.
     */
    public void dynamicFollow(String userId, boolean attention) {
        if (attention) {
            DialogHelper.INSTANCE.showIosDoubleButtonDialog(act, "确定要取消关注？", "", "取消", "确定",
                    new OnOptionListener() {
                        @Override
                        public void onLeft() {

                        }

                        @Override
                        public void onRight() {
                            toFollow(userId, attention);
                        }
                    }
            );
        } else {
            toFollow(userId, attention);
        }
    }

    /**
     * unFollow selects the action string sent to the model: "unstar" when true, "star" otherwise.
     */
    private void toFollow(String userId, boolean unFollow) {
        model.userFollow(userId, unFollow ? "unstar" : "star")
                .subscribe(new NetObserver<StringBean>(listener) {
                    @Override
                    public void onComplete(StringBean s) {
                        super.onComplete(s);
                        // The view changes only after the server reports success, so a failed
                        // request leaves it in its old state and shows a toast instead.
                        if (s.isSuc()) {
                            if (!unFollow) {
                                pre.get().followedUI();
                            } else {
                                pre.get().unFollowUI();
                            }
                        } else {
                            ToastUtils.showShort("操作失败");
                        }
                    }
                });
    }

}
