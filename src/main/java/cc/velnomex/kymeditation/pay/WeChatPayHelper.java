package cc.velnomex.kymeditation.pay;

import android.content.Context;

import cc.velnomex.kymeditation.pay.model.PayModel;

import com.velnomex.lib.pay.wetchat.WeChatPayUtil;

/**
 * WeChat Pay for a recharge order: hands the order's pay params to WeChat. The result comes back
 * through WeChat's pay callback activity, not through this helper.
 */
public class WeChatPayHelper {

    private final Context mContext;

    private WeChatPayHelper(Context context) {
        mContext = context;
    }

    public static WeChatPayHelper newInstance(Context context) {
        return new WeChatPayHelper(context);
    }

    public void wxPay(PayModel model) {
        WeChatPayUtil.getInstance().startPay(mContext, model.getPay().getParams(), null);
    }
}
