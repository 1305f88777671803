/*
 * Declares a result type that adds nothing to BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class ExamDetailBean extends BaseBean {
}
