package cc.velnomex.kymeditation.fennotra.view.activities;

import android.view.View;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.ChatListModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * H5 page of an agreement or notice (user agreement, privacy policy, consult notice); the url
 * comes in Params.URL, as for WebViewAct. Opened for a result, it shows the agree button: the
 * consent is posted and the page closes with result code 222.
 */
public class WebAgreeAct extends WebViewAct {

    private final ChatListModel model = new ChatListModel();

    @Override
    protected int bindLayout() {
        return R.layout.act_web_agree;
    }

    @Override
    protected void initListener() {
        super.initListener();
        TextView tvAgree = findViewById(R.id.tvAgree);
        // Only a caller waiting for the result has a use for the consent.
        if (getCallingActivity() == null) {
            tvAgree.setVisibility(View.GONE);
            return;
        }
        tvAgree.setVisibility(View.VISIBLE);
        tvAgree.setOnClickListener(v -> {
            model.consultAgree().subscribe(new NetObserver<BaseBean>(this) {
                @Override
                public void onComplete(BaseBean t) {
                    super.onComplete(t);
                    setResult(222);
                    finish();
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
