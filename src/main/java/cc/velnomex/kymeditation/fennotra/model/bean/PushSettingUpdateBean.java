/*
 * Response wrapper whose result is a PushSettingBody from the body package instead of a nested
 * bean class.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

import cc.velnomex.kymeditation.fennotra.model.body.PushSettingBody;

public class PushSettingUpdateBean extends BaseBean {

    private PushSettingBody result;

    public PushSettingBody getResult() {
        return result;
    }

    public void setResult(PushSettingBody result) {
        this.result = result;
    }
}
