/*
 * Declares a result type that adds no fields or methods to BaseBean.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class CreatePayBean extends BaseBean {
}
