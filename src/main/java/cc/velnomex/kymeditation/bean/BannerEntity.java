package cc.velnomex.kymeditation.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * The "err"/"data" envelope as BannerApi unwraps it, with data as a list; "0" in err is success.
 */
public class BannerEntity<T> {

    private String err;
    private List<T> data;

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public boolean isOK() {
        return TextUtils.equals(err, "0");
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
