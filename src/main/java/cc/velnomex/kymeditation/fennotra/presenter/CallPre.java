/*
 * Presenter for the in-call screen. It loads the other user's profile, switches the speakerphone
 * and microphone UI, fetches the official question template, shrinks the call into a floating
 * window, and follows or unfollows the user. getData stores the userId that toFollow later sends
 * and seeds isFollow from the profile. It has to run before setFollow, or the request carries a
 * null id and assumes the user is not followed.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.content.Intent;
import android.net.Uri;

import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.business.helper.FloatWindowManager;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.ICallView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.OfficialTemplateBean;
import cc.velnomex.kymeditation.fennotra.model.bean.StringBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserHomeBean;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import com.bralevex.biz_kit.common.window.SettingsCompat;
import cc.velnomex.kymeditation.fennotra.view.activities.match.CallAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.ArrayList;

public class CallPre extends BasePresenter<ICallView> {
    private MatchModel model=new MatchModel();
    private CallAct act;
    /**
     * Number of failed profile loads, kept on the presenter across retries.
     */
    private int count=0;
    private CommunityModel communityModel=new CommunityModel();
    private boolean isFollow;
    private NetControl.TaskListener listener;
    /**
     * Set by getData and read by toFollow.
     */
    private String userId;
    public CallPre(CallAct act, NetControl.TaskListener listener){
        this.act=act;
        this.listener=listener;
    }
    public void getData(String userId){
        this.userId=userId;
        communityModel.getUserHome(userId).subscribe(new NetObserver<UserHomeBean>(listener,false) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Each error bumps the count and retries with the same id. Starting from 0, errors
                // one and two retry and the third stops, so at most three requests go out.
                count++;
                if(count>=3) return;
                getData(userId);
            }

            @Override
            public void onComplete(UserHomeBean bean) {
                super.onComplete(bean);
                if(bean==null) return;
                UserHomeBean.ResultBean resultBean=bean.getResult();
                // The view gets the profile first, then the follow flag is stored for setFollow.
                if(resultBean!=null){
                    pre.get().setUI(resultBean);
                    isFollow= bean.getResult().isFollowed();
                }
            }
        });
    }
    /**
     * Only forwards the choice to the view; no audio call is made here.
     */
    public void setSpeakerphone(boolean bool){
        if(bool) pre.get().openSpeakerphoneUI();
        else pre.get().closeSpeakerphoneUI();
    }
    public void setLocalAudio(boolean bool){
        if(bool) pre.get().openLocalAudioUI();
        else pre.get().closeLocalAudioUI();
    }
    public void minimum(String targetInfo,String info,String token,String rongToken,ArrayList<String> channelId){
        // The floating window needs the overlay permission. With it, the target info goes to
        // shared preferences, the float window receives the call data, and the activity finishes.
        if(SettingsCompat.canDrawOverlays(act)){
            SPreferencesUtils.putString("targetInfo",targetInfo);
            FloatWindowManager.getInstance().showFloatWindow("ky");
            FloatWindowManager.getInstance().setData(info,token,rongToken,channelId);
            act.finish();
        }else{
            // Without the permission, this dialog's right button opens the system settings page
            // for this app's overlay permission; the left button runs no code.
            FriendsDialogHelper.showDialog(act, "最小化需要开启悬浮窗权限", "取消", "确定", new FriendsDialogHelper.OnListener() {
                @Override
                public void onClickLeft() {

                }
                @Override
                public void onClickRight() {
                    // The package URI scopes the overlay-permission settings page to this app.
                    Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + act.getPackageName()));
                    act.startActivity(intent);
                }
            });
        }
    }
    public void getOfficialTemplate(){
        model.officialTemplate().subscribe(new NetObserver<OfficialTemplateBean>(listener,false) {
            @Override
            public void onComplete(OfficialTemplateBean bean) {
                super.onComplete(bean);
                // A null response or a null result leaves the question list unset.
                if(bean==null) return;
                OfficialTemplateBean.ResultBean resultBean=bean.getResult();
                if(resultBean!=null){
                    pre.get().setQuestionListUI(resultBean);
                }
            }
        });
    }
    public void setFollow(){
        // Same toggle as in CallEndPre, but the user id comes from the stored field.
        if(isFollow){
            FriendsDialogHelper.showDialog(act, "确定要取消关注?", "取消", "确定", new FriendsDialogHelper.OnDialogListener() {
                @Override
                public void onClickRight() {
                    super.onClickRight();
                    toFollow();
                }
            });
            return;
        }
        toFollow();
    }
    private void toFollow(){
        // The server's isSuc decides whether the flag flips and the view changes; any failure only
        // shows a toast.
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
}
