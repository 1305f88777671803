/*
 * Manages the notice screen's push prompt and private-message reload. setPushUI shows the prompt
 * row only when push is reported as not open. postChatReload requests a reload and shows a toast
 * that depends on how many messages were restored.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.INoticeView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.CPermissionUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class NoticePre extends BasePresenter<INoticeView> {

    private final FragmentActivity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();

    private final int offset = 0;

    public NoticePre(FragmentActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }


    /**
     * The row is VISIBLE when CPermissionUtils reports push as off, and GONE otherwise, so calling
     * this again after a settings change updates it.
     */
    public void setPushUI(LinearLayout llPush) {
        boolean upshOpen = CPermissionUtils.isUpshOpen(act);
        if (!upshOpen) {
            llPush.setVisibility(View.VISIBLE);
        } else {
            llPush.setVisibility(View.GONE);
        }
    }

    public void postChatReload() {
        model.postChatReload().subscribe(new NetObserver<MResultBean>(listener) {
            @Override
            public void onComplete(MResultBean data) {
                super.onComplete(data);
                if (data == null) return;
                // Any reload count above zero means messages were restored and the toast says a
                // restart is needed; zero or a negative count gives the nothing-lost toast.
                if (data.getResult().getReload_count() > 0) {
                    ToastUtils.showShort("你的私信已恢复，重启app生效");
                } else {
                    ToastUtils.showShort("你没有丢失任何私信哦");
                }
            }
        });
    }


}
