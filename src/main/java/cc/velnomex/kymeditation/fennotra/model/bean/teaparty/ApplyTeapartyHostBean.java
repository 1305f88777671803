/*
 * Apply-host response on top of BaseBean whose result stays an untyped Object.
 */
package cc.velnomex.kymeditation.fennotra.model.bean.teaparty;

import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;

/**
 * 描述：申请茶话会主持接口返回
 */

public class ApplyTeapartyHostBean extends BaseBean {
    public Object result;
}
