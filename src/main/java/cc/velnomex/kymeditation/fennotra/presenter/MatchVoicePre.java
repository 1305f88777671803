/*
 * Drives a voice-matching screen. getData loads voice info for the id stored by setData, caches
 * the result and its remaining match count, and passes the result to the view. matchClick gates a
 * match on that count, on a start time compared with a stored system time, and on audio
 * permission, and only then tells the view to show loading. The other methods send match requests
 * and outcomes to the server and do nothing with the responses beyond the observer's base
 * handling.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IMatchVoiceView;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoiceInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.Permission;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.match.MatchVoiceAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class MatchVoicePre extends BasePresenter<IMatchVoiceView> {
    private String id;
    /**
     * Last non-null voice info result. matchClick reads its begin time, so it must be set before a
     * non-zero matchCount lets that method proceed.
     */
    private VoiceInfoBean.ResultBean resultBean;
    private MatchModel model = new MatchModel();
    private MatchVoiceAct act;
    private Permission permission;
    private NetControl.TaskListener listener;
    /**
     * Remaining match count from the latest voice info response. Zero, including the initial value
     * before any data loads, makes matchClick return immediately.
     */
    private int matchCount = 0;

    public MatchVoicePre(MatchVoiceAct act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public Permission getPermission() {
        return permission;
    }

    public void setData(String id) {
        this.id = id;
    }

    public void getData(boolean b) {
        // The boolean goes to NetObserver together with the listener. A null bean or null result
        // leaves the cached data, the count and the view unchanged.
        model.voiceInfo(id).subscribe(new NetObserver<VoiceInfoBean>(listener, b) {
            @Override
            public void onComplete(VoiceInfoBean bean) {
                super.onComplete(bean);
                if (bean == null || bean.getResult() == null)
                    return;
                resultBean = bean.getResult();
                matchCount = resultBean.getLeft_match_count();
                pre.get().setUI(resultBean);
            }
        });
    }

    public void matchClick(String tip) {
        if(matchCount == 0){
            return;
        }
        // begin_time is scaled by 1000 and compared with the stored "sysTime" value, which
        // defaults to 0. For example, a begin_time of 5 gives 5000, and a sysTime of 4000 then
        // shows the tip instead of starting a match.
        if (resultBean.getBegin_time() * 1000L > SPreferencesUtils.getLong("sysTime", 0L)) {
            ToastUtils.showLong(tip);
        } else {
            // The Permission helper is created on first use and reused afterwards. Until then
            // getPermission returns null.
            if (permission == null) permission = new Permission();
            permission.onAudioPermission(act, new Permission.PermissionListener() {
                @Override
                public void onSuccess() {
                    super.onSuccess();
                    // The view is told to show loading only after audio permission is granted. If
                    // permission is refused, toPermissions sends the view to the permission flow
                    // instead.
                    pre.get().matchLoading();
                }

                @Override
                public void toPermissions() {
                    super.toPermissions();
                    pre.get().toPermission();
                }
            });
        }
    }

    public void toMatch() {
        // Only NetObserver's base onComplete runs, so the view hears nothing directly from this
        // request.
        model.matchNew(id).subscribe(new NetObserver<BaseBean>(listener, false) {
            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
            }
        });
    }

    public void matchVoiceSuccess(String id, String user_id, String m_id) {
        model.matchVoiceSuccess(id, user_id, m_id).subscribe(new NetObserver<BaseBean>(listener, false) {
            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
            }

        });
    }

    /**
     * Reports a failed match with the code r. As with the other report calls, the response is not
     * forwarded to the view.
     */
    public void matchVoiceFailed(String id, int r) {
        model.matchVoiceFailed(id, r).subscribe(new NetObserver<BaseBean>(listener, false) {
            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
            }

        });
    }
}
