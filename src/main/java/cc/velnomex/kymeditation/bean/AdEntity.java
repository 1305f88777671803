package cc.velnomex.kymeditation.bean;

import android.text.TextUtils;

/**
 * The "err"/"data" envelope as BannerApi unwraps it, with data as one object; "0" in err is success.
 */
public class AdEntity<T> {

    private String err;
    private T data;

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public boolean isOK() {
        return TextUtils.equals(err, "0");
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
