/*
 * Presenter for the screen shown after a call ends. It sends a star rating for a match and manages
 * following the other user. getUserHome seeds isFollow from the server, and setFollow reads the
 * flag to choose between star and unstar. A confirmation dialog appears only before an unfollow,
 * and each successful toggle flips the flag and switches the view between followed and unfollowed.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ICallEndView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class CallEndPre extends BasePresenter<ICallEndView> {
    private MatchModel model=new MatchModel();
    private CommunityModel communityModel=new CommunityModel();
    private CBaseActivity act;
    /**
     * Local follow state; it stays false until getUserHome returns, so a setFollow made before
     * then sends star.
     */
    private boolean isFollow;
    private NetControl.TaskListener listener;
    public CallEndPre(CBaseActivity act,NetControl.TaskListener listener){
        this.act=act;
        this.listener=listener;
    }
    /**
     * @param matchId       匹配id
     * @param star          评分
     *                      */

    public void toMatchScore(String matchId, int star){
        // A non-null response shows a toast and closes the activity; a null one returns early and
        // leaves the screen open.
        model.doMatchScore(matchId,star).subscribe(new NetObserver<BaseBean>(listener) {
            @Override
            public void onComplete(BaseBean bean) {
                super.onComplete(bean);
                if(bean==null) return;
                ToastUtils.showShort("反馈成功");
                act.finish();
            }
        });
    }
    public void setFollow(String userId){
        // An unfollow waits for the right dialog button before it sends; a follow goes out at
        // once.
        if(isFollow){
            FriendsDialogHelper.showDialog(act, "确定要取消关注?", "取消", "确定", new FriendsDialogHelper.OnDialogListener() {
                @Override
                public void onClickRight() {
                    super.onClickRight();
                    toFollow(userId);
                }
            });
            return;
        }
        toFollow(userId);
    }
    private void toFollow(String userId){
        // The action string comes from the current flag, and the flag flips only after isSuc, so a
        // rejected request leaves both the flag and the view unchanged.
        communityModel.userFollow(userId,isFollow?"unstar":"star").subscribe(new NetObserver<StringBean>(listener) {
            @Override
            public void onComplete(StringBean bean) {
                super.onComplete(bean);
                if(bean.isSuc()){
                    isFollow=!isFollow;
                    if(isFollow)
                        pre.get().followedUI();
                    else
                        pre.get().unFollowUI();
                }else{
                    ToastUtils.showShort("操作失败");
                }
            }
        });
    }
    public void getUserHome(String userId){
        communityModel.getUserHome(userId).subscribe(new NetObserver<UserHomeBean>(listener,false) {
            @Override
            public void onComplete(UserHomeBean bean) {
                super.onComplete(bean);
                if(bean.getResult()!=null) {
                    // Takes the server's follow state so that later toggles send the right action.
                    isFollow = bean.getResult().isFollowed();
                    if (isFollow)
                        pre.get().followedUI();
                    else
                        pre.get().unFollowUI();
                }
            }
        });
    }
}
