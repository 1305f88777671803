/*
 * Reuses ReportAct's screen to report a user. The title row is hidden, and a submit goes through
 * replyUserReport while the loading button runs until completion.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 举报个人
 */
public class ReportUserAct extends ReportAct {

    @Override
    protected void initListener() {
        super.initListener();
        // Replaces the base submit listener set in super.initListener. replyUserReport takes the
        // text before the reason index, unlike replyReport, so picking the third reason sends (id,
        // text, "2").
        sureBtn.setOnClickListener(view -> {
            if (isSel) {
                sureBtn.start();
                model.replyUserReport(id, et.getText().toString(), selPos + "")
                        .subscribe(new NetObserver<BaseBean>(this) {
                            @Override
                            public void onComplete(BaseBean bean) {
                                super.onComplete(bean);
                                ReportUserAct.this.sureBtn.stop();
                                ToastUtils.showShort("举报成功");
                                ReportUserAct.this.finish();
                            }
                        });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // Runs after the base has built the list and set the name, so only llTitle is hidden.
        llTitle.setVisibility(View.GONE);
    }
}
