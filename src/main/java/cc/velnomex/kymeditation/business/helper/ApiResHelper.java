/*
 * Shows the message of a failed request to the user as a short toast, through one lazily created
 * instance.
 */
package cc.velnomex.kymeditation.business.helper;

import cc.velnomex.kymeditation.exception.KYException;
import cc.velnomex.kymeditation.utils.ToastUtils;

public class ApiResHelper {

    private static ApiResHelper mInstance;

    private ApiResHelper() {

    }

    public static ApiResHelper getInstance() {
        if (mInstance == null) {
            synchronized (ApiResHelper.class) {
                if (mInstance == null) {
                    mInstance = new ApiResHelper();
                }
            }
        }
        return mInstance;
    }


    /**
     * Both branches toast the message. The else branch appends an empty string, so a null message
     * shows as the text "null" instead of passing null on.
     */
    public void onHandleBlackError(Throwable throwable) {
        if (throwable instanceof KYException) {
            ToastUtils.showShort(throwable.getMessage());
        } else {
            ToastUtils.showShort(throwable.getMessage() + "");
        }
    }
}
