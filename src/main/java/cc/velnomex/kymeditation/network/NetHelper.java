package cc.velnomex.kymeditation.network;

import android.content.Context;

/**
 * Holds the application context for network work; init runs once at app start.
 */
public class NetHelper {

    private static NetHelper mInstance;

    private Context mContext;

    private NetHelper() {

    }

    public static NetHelper getInstance() {
        if (mInstance == null) {
            synchronized (NetHelper.class) {
                if (mInstance == null) {
                    mInstance = new NetHelper();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
