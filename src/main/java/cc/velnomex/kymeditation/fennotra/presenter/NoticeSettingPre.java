/*
 * Loads and saves the user's push notification switches through CommunityModel and passes what the
 * server returns to the attached view's setUI. getData reads the current settings. setPush sends
 * the flags held in a ResultBean and shows the settings body that comes back. Both return without
 * touching the view when the response has no result, so the screen keeps its previous state.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.INoticeSettingView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingBean;
import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingUpdateBean;
import cc.velnomex.kymeditation.fennotra.model.body.PushSettingBody;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;

public class NoticeSettingPre extends BasePresenter<INoticeSettingView> {


    private final CBaseAct act;
    private final CommunityModel model;
    private final NetControl.TaskListener listener;


    public NoticeSettingPre(CBaseAct act, NetControl.TaskListener listener) {
        model = new CommunityModel();
        this.act = act;
        this.listener = listener;
    }

    public void getData(){
        model.getPushInfo().subscribe(new NetObserver<PushSettingBean>(listener) {
            @Override
            public void onComplete(PushSettingBean pushSettingBean) {
                // super.onComplete runs before the null check, so NetObserver's own completion
                // handling happens even when the result is missing.
                super.onComplete(pushSettingBean);

                PushSettingBean.ResultBean list = pushSettingBean.getResult();

                if (list==null)
                    return;

                pre.get().setUI(list);
            }
        });

    }

    //设置通知
    public void setPush(PushSettingBean.ResultBean data, boolean isUpdate) {
        // Only the praise, focus, reply and consult_sound flags are sent, in that order; any other
        // fields of data are not transmitted. isUpdate is only passed on to NetObserver.
        model.setPush(data.isPraise(), data.isFocus(),data.isReply(),data.isConsult_sound())
             .subscribe(new NetObserver<PushSettingUpdateBean>(listener,isUpdate) {

                    @Override
                    public void onComplete(PushSettingUpdateBean data) {
                        super.onComplete(data);

                        PushSettingBody pushSettingBody = data.getResult();
                        if (pushSettingBody == null)
                            return;

                        pre.get().setUI(pushSettingBody);
                    }

                });
    }
}
