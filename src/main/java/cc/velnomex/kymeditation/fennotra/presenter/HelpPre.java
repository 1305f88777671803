/*
 * Connects the help feed screen to praise feedback, the per-post more menu and the counselling
 * entry. Praise results arrive through setPraiseUI and setPraiseErrUI and go straight to the view.
 * toChatAct fetches the user's consult info and stores it in userBean. toChat then picks the next
 * screen from it: the agreement page, the archive form or the counselling web page.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IHelpView;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.ConsultModel;
import cc.velnomex.kymeditation.fennotra.model.bean.ConsultInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.ConsumerArchivesAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebAgreeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import cc.velnomex.kymeditation.network.NetApi;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;

public class HelpPre extends BasePresenter<IHelpView> {

    private final Activity act;
    private final NetControl.TaskListener listener;
    private final CommunityModel model = new CommunityModel();
    private String scroll_id = "";
    private final ConsultModel consultModel = new ConsultModel();
    /**
     * Set by the toChatAct response and read by toChat; null until the first response arrives.
     */
    private ConsultInfoBean.ResultBean.UserBean userBean;


    public HelpPre(Activity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    /**
     * pos is the list position whose praise state the view redraws.
     */
    public void setPraiseUI(boolean isPraise, int pos) {
        if (isPraise) {
            pre.get().praisedUI(pos);
        } else {
            pre.get().unPraiseUI(pos);
        }
    }

    public void setPraiseErrUI(String err) {
        pre.get().praiseErrUI(err);
    }

    /**
     * Each call builds a fresh UserOperationPre for this post and gives it the field listener,
     * while the act parameter shadows the field.
     */
    public void moreClick(FragmentActivity act, DialogLoading mLoadView, TopicDetailModel info, BaseRecyclerAdapter adapter) {
        UserOperationPre userPre = new UserOperationPre(act, info.getId(), mLoadView, listener, adapter);
        userPre.requestIsAdmin(info.getId(), info.getUser_id(), info, true);
        userPre.setReply(false);
    }

    /**
     * Does nothing when the user is not logged in; the listener parameter, not the field, is given
     * to the request.
     */
    public void toChatAct(NetControl.TaskListener listener) {
        if (!CUtils.isLogin()) return;
        if (consultModel != null) {
            consultModel.getConsultInfoData().subscribe(new NetObserver<ConsultInfoBean>(listener, true) {
                @Override
                public void onComplete(ConsultInfoBean bean) {
                    super.onComplete(bean);
                    ConsultInfoBean.ResultBean mResultBean = bean.getResult();
                    userBean = mResultBean.getUser();
                    toChat();
                }
            });
        }
    }

    private void toChat() {
        //跳协议
        if (userBean != null && !userBean.isAgreement()) {
            ToActUtils.toWebResultAct(act, WebAgreeAct.class, NetApi.EXAM_CHAT_NOTICE);
            return;
        }
        //跳注册
        if (userBean != null && !userBean.isHas_archive()) {
            ToActUtils.toResultAct(act, ConsumerArchivesAct.class);
            return;
        }
        // Only this path records the counselling-entry analytics event.
        ToActUtils.toWebAct(act, WebViewAct.class, NetApi.ENTRANCE);
        UMUtils.onEvent(act, UMParams.v2_clk_enter_counseling);
    }
}
