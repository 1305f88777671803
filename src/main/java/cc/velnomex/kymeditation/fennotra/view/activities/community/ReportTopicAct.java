/*
 * Reuses ReportAct's screen to report a post and changes only what the submit button does. The
 * request sends type "topic" instead of "reply". The LoadingButton shows its loading state until
 * the request completes.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 举报帖子
 */
public class ReportTopicAct extends ReportAct {

    @Override
    protected void initListener() {
        super.initListener();
        // super runs first so the counter and rules link stay wired, and then this listener
        // replaces the base submit listener, since a view holds one click listener. Unlike the
        // base class, a click with no reason chosen sends nothing and shows no toast.
        sureBtn.setOnClickListener(view -> {
            if (isSel) {
                sureBtn.start();
                model.replyReport(id, selPos + "", et.getText().toString(), "topic")
                        .subscribe(new NetObserver<BaseBean>(this) {
                            @Override
                            public void onComplete(BaseBean bean) {
                                // The loading state is stopped before the screen finishes, and
                                // only on completion.
                                ReportTopicAct.this.sureBtn.stop();
                                super.onComplete(bean);
                                ToastUtils.showShort("举报成功");
                                ReportTopicAct.this.finish();
                            }
                        });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }
}
