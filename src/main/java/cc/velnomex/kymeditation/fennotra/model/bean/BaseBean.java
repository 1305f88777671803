package cc.velnomex.kymeditation.fennotra.model.bean;

import android.text.TextUtils;

/**
 * The envelope every fennotra response extends: `status` is "success" when the request went
 * through, which is what isSuc() and the net observers test.
 */
public class BaseBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSuc() {
        return TextUtils.equals(status, "success");
    }

    /**
     * For the subclasses that are Parcelable without declaring it themselves.
     */
    public int describeContents() {
        return 0;
    }
}
