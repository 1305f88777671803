/*
 * Backs the help room list screen. getData loads pages of rooms through MatchModel and pushes them
 * to the view. setAD fills an ad slot, getStatusStr styles a status label, and toHelpChatAct opens
 * a room's chat unless the user was removed from it. Paging state lives in offset, which a refresh
 * resets and each page with a non-null list advances.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IHelpHomeView;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.HelpHomeBean;
import cc.velnomex.kymeditation.fennotra.utils.Ad;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.help.HelpHomeAct;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.List;

public class HelpHomePre extends BasePresenter<IHelpHomeView> {

    private HelpHomeAct act;
    private MatchModel model;
    private NetControl.TaskListener listener;
    /**
     * Paging position passed to matchHos; it advances by 10 for every page whose list is non-null.
     */
    private int offset = 0;
    private Ad ad;

    public HelpHomePre(HelpHomeAct act, NetControl.TaskListener listener) {
        this.model = new MatchModel();
        this.act = act;
        this.listener = listener;
        ad = new Ad(act);
    }

    /**
     * 求助房间列表
     * @param isRefresh refresh
     * @param showDialog dialog
     */
    public void getData(boolean isRefresh, boolean showDialog) {
        // A refresh restarts from 0, while load-more reuses the current offset. Example: a refresh
        // asks for 0, then two load-mores ask for 10 and 20.
        if (isRefresh) offset = 0;
        model.matchHos(offset).subscribe(new NetObserver<HelpHomeBean>(listener, pre, showDialog) {
            @Override
            public void onComplete(HelpHomeBean bean) {
                super.onComplete(bean);
                if (bean == null) {
                    return;
                }
                // Only a null response is guarded, so getResult() must be non-null whenever the
                // response is.
                List<HelpHomeBean.ResultBean.ListBean> list = bean.getResult().getList();
                if (list != null) {
                    // The offset grows by 10 even for a short page. A page of fewer than 10 items
                    // also disables load-more, and a null list disables it without moving the
                    // offset.
                    offset += 10;
                    if (isRefresh) {
                        // A refresh replaces the shown list; any other load appends to it.
                        HelpHomePre.this.pre.get().replaceList(list);
                    } else {
                        HelpHomePre.this.pre.get().addList(list);
                    }

                    if (list.size() < 10) {
                        HelpHomePre.this.pre.get().setEnableLoadMore(false);
                    }
                } else {
                    HelpHomePre.this.pre.get().setEnableLoadMore(false);
                }
            }
        });
    }

    /**
     * 广告位
     */
    public void setAD(AdLayout layout) {
        // Uses the Ad helper built from the activity in the constructor.
        ad.adSingle(Params.HELP_AD, layout, 0);
    }

    /**
     * 帮帮状态(1-进行中 2-已结束 3-即将开始)
     */
    public void getStatusStr(int status, TextView btn) {
        // Statuses other than 1, 2 and 3 leave the label unchanged.
        if (status == 1) {
            btn.setText("进行中");
            btn.setBackgroundResource(R.drawable.rect_r_98c2cc_tra);
            btn.setTextColor(ContextCompat.getColor(act, R.color.c98C2CC));
        } else if (status == 2) {
            btn.setText("已结束");
            btn.setBackgroundResource(R.drawable.rect_r_d5d9e1_tra);
            btn.setTextColor(ContextCompat.getColor(act, R.color.cD5D9E1));
        } else if (status == 3) {
            btn.setText("即将开始");
            btn.setBackgroundResource(R.drawable.rect_r_deb8aa_tra);
            btn.setTextColor(ContextCompat.getColor(act, R.color.cDEB8AA));
        }
    }

    /**
     * 进入帮帮聊天室
     * @param bean 数据bean
     */
    public void toHelpChatAct(HelpHomeBean.ResultBean.ListBean bean) {
        // A member removed by the host gets a toast instead of entering the chat.
        if (bean.isForbid()) {
            ToastUtils.showShort("你已被主持人移出群聊");
        } else {
            ToActUtils.toHelpChatAct(act, bean.getId(), bean.getTitle());
        }
    }
}
