/*
 * Screen for push-notification settings: a master switch that mirrors the system notification
 * permission, and four per-type switches. resultBean holds the current settings. onResume either
 * loads them from the presenter, saves them as they are, turns all four on, or turns all four off,
 * depending on the permission and two flags. A tap on a per-type switch flips its field in
 * resultBean and saves the change, or sends the user to system settings when the permission is
 * off. Both setUI overloads end by redrawing the switches from resultBean.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.INoticeSettingView;
import cc.velnomex.kymeditation.fennotra.model.bean.PushSettingBean;
import cc.velnomex.kymeditation.fennotra.model.body.PushSettingBody;
import cc.velnomex.kymeditation.fennotra.presenter.NoticeSettingPre;
import cc.velnomex.kymeditation.fennotra.utils.CPermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CSwitchViewNew;

public class NoticeSettingAct extends CBaseAct<INoticeSettingView, NoticeSettingPre> implements INoticeSettingView {
    @BindView(R.id.csvAll)
    CSwitchViewNew csvAll;
    @BindView(R.id.csvStar)
    CSwitchViewNew csvStar;
    @BindView(R.id.csvFollow)
    CSwitchViewNew csvFollow;
    @BindView(R.id.csvComment)
    CSwitchViewNew csvComment;
    @BindView(R.id.csvConsultSound)
    CSwitchViewNew csvConsultSound;
    /**
     * Created in onResume before any presenter call it starts. setUI(ResultBean) may later replace
     * it.
     */
    private PushSettingBean.ResultBean resultBean;
    /**
     * Set when the master switch is tapped; the next onResume reads it and clears it.
     */
    private boolean isAll = false;
    /**
     * True only until the first onResume ends, so only that resume calls getData.
     */
    private boolean isFst = true;

    @Override
    protected int bindLayout() {
        return R.layout.act_notice_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        toolbarF8F8FA("通知设置");
        csvComment.setStatus(false);
        csvStar.setStatus(false);
        csvFollow.setStatus(false);
        csvConsultSound.setStatus(false);
        // The master switch is never toggled directly; a tap opens system settings and asks the
        // next onResume to enable all four types.
        csvAll.setUnClick(() -> {
            isAll = true;
            CUtils.toSet(cxt);
        });
    }

    @Override
    public void setUI(PushSettingBody pushSettingBody) {
        resultBean.setFocus(pushSettingBody.isFocus());
        resultBean.setReply(pushSettingBody.isReply());
        resultBean.setPraise(pushSettingBody.isPraise());
        resultBean.setConsult_sound(pushSettingBody.isConsult_sound_notice());
        setUI(resultBean);
    }

    @Override
    public void setUI(PushSettingBean.ResultBean pushSettingBody) {
        resultBean = pushSettingBody;
        // If the settings report something enabled while the system permission is off, it opens
        // system settings and leaves the switches unchanged.
        if (pushSettingBody.hasOpen() && !CPermissionUtils.isUpshOpen(cxt)) {
            CUtils.toSet(cxt);
            return;
        }
        // The master switch reflects the system permission, not a stored value.
        csvAll.setStatus(CPermissionUtils.isUpshOpen(cxt));
        csvStar.setStatus(pushSettingBody.isPraise());
        csvFollow.setStatus(pushSettingBody.isFocus());
        csvComment.setStatus(pushSettingBody.isReply());
        csvConsultSound.setStatus(pushSettingBody.isConsult_sound());
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        csvStar.setUnClick(() -> {
            if (resultBean == null) {
                return;
            }
            // The field is set to the opposite of the switch's shown state. The switch itself
            // changes only when setUI sets its status.
            resultBean.setPraise(!csvStar.isOpen());
            // With the permission off, the flipped field stays unsaved. Example: praise flipped to
            // true and permission then granted; the next onResume has isFst false, so it saves
            // resultBean with praise true.
            if (!CPermissionUtils.isUpshOpen(cxt)) {
                CUtils.toSet(cxt);
                return;
            }
            presnenter.setPush(resultBean, true);
        });
        csvFollow.setUnClick(() -> {
            if (resultBean == null) {
                return;
            }
            resultBean.setFocus(!csvFollow.isOpen());
            if (!CPermissionUtils.isUpshOpen(cxt)) {
                CUtils.toSet(cxt);
                return;
            }
            presnenter.setPush(resultBean, true);
        });
        csvComment.setUnClick(() -> {
            if (resultBean == null) {
                return;
            }
            resultBean.setReply(!csvComment.isOpen());
            if (!CPermissionUtils.isUpshOpen(cxt)) {
                CUtils.toSet(cxt);
                return;
            }
            presnenter.setPush(resultBean, true);
        });
        csvConsultSound.setUnClick(() -> {
            if (resultBean == null) {
                return;
            }
            resultBean.setConsult_sound(!csvConsultSound.isOpen());
            if (!CPermissionUtils.isUpshOpen(cxt)) {
                CUtils.toSet(cxt);
                return;
            }
            presnenter.setPush(resultBean, true);
        });
    }

    @Override
    protected NoticeSettingPre createPresenter() {
        return new NoticeSettingPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ensures resultBean exists before any branch below reads or saves it.
        if (resultBean == null) {
            resultBean = new PushSettingBean.ResultBean();
        }
        // With the permission on: after a master-switch tap all four types are enabled and saved;
        // on a later resume the current values are saved; on the first resume they are loaded.
        // With it off, all four are saved as false.
        if (CPermissionUtils.isUpshOpen(cxt)) {
            if (isAll) {
                resultBean.setReply(true);
                resultBean.setConsult_sound(true);
                resultBean.setPraise(true);
                resultBean.setFocus(true);
                presnenter.setPush(resultBean, false);
            } else if (!isFst) {
                presnenter.setPush(resultBean, false);
            } else {
                presnenter.getData();
            }
        } else {
            resultBean.setReply(false);
            resultBean.setConsult_sound(false);
            resultBean.setPraise(false);
            resultBean.setFocus(false);
            presnenter.setPush(resultBean, false);
        }
        // Both flags are cleared after every resume, whichever branch ran.
        isAll = false;
        isFst = false;
    }
}
