/*
 * Receives WeChat SDK results. Each incoming intent goes to the IWXAPI, which calls back onReq or
 * onResp. A successful authorization passes its code to the login module, and the activity
 * finishes after any response.
 */
package cc.velnomex.kymeditation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.kotlin.login.LoginModule;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The entry WeChat opens in this package with its answers; an authorization code goes on to the WeChat login.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent as well.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The type check makes the cast to SendAuth.Resp hold; failed or denied authorizations
        // pass nothing on.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            LoginModule.INSTANCE.onWechatAuth(((SendAuth.Resp) resp).code);
        }
        finish();
    }
}
