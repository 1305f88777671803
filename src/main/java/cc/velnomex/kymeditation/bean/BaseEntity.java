package cc.velnomex.kymeditation.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * The "status"/"result" envelope as ApiBase unwraps it: a list result, a single entity, the raw
 * result text, or the error sent in place of the result.
 */
public class BaseEntity<T> {

    private String status;
    private List<T> result;
    private T entity;
    private String content;
    private KYErrorMsg errorMsg;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isOK() {
        return TextUtils.equals(status, "success");
    }

    public List<T> getResult() {
        return result;
    }

    public void setResult(List<T> result) {
        this.result = result;
    }

    public T getEntity() {
        return entity;
    }

    public void setEntity(T entity) {
        this.entity = entity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public KYErrorMsg getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(KYErrorMsg errorMsg) {
        this.errorMsg = errorMsg;
    }
}
