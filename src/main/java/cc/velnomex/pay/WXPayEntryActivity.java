/*
 * Receives the result the WeChat SDK delivers in an intent and forwards a payment outcome to
 * CashierUtil. onCreate, and onNewIntent for later intents, pass the intent to an IWXAPI, reusing
 * the one held by PayUtils when it exists. The SDK then calls onReq or onResp on this activity.
 * Only pay responses are acted on: error code 0 becomes SUCCESS, -2 becomes CANCEL and any other
 * code ERROR, after which the activity finishes.
 */
package cc.velnomex.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cc.velnomex.pay.cashier.CashierUtil;
import cc.velnomex.pay.utils.PayUtils;

import com.velnomex.lib_base.util.LogUtil;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Set in onCreate; onNewIntent skips handling the intent while this is still null.
     */
    private IWXAPI iwxapi;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no shared API exists, a new one is made and handles the launching intent.
        // Intents arriving later through onNewIntent also reach onResp.
        iwxapi = PayUtils.INSTANCE.getWxApi();
        if(iwxapi != null){
            iwxapi.handleIntent(getIntent(), this);
        } else {
            iwxapi = WXAPIFactory.createWXAPI(this, null);
            iwxapi.handleIntent(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {

        PushAutoTrackHelper.onNewIntent(this, intent);

        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one that first started
        // the activity.
        setIntent(intent);
        if (iwxapi != null){
            iwxapi.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are only logged; nothing is reported to the cashier and the activity stays
        // open.
        LogUtil.e("Pay_Req:" + baseReq.toString());
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("WXPayEntryActivity onResp:" + resp.toString());
        // Responses of any other type are only logged, and the activity is not finished for them.
        if(resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX){
            switch (resp.errCode){
                case 0:
                    CashierUtil.INSTANCE.runPayCompleted(PayResult.SUCCESS);
                    break;
                case -2:
                    CashierUtil.INSTANCE.runPayCompleted(PayResult.CANCEL);
                    break;
                default:
                    CashierUtil.INSTANCE.runPayCompleted(PayResult.ERROR);
            }
            // Called after every pay outcome, so the screen closes once CashierUtil has been told
            // the result.
            finish();
        }
    }
}
