/*
 * A subclass of BaseBean that declares no fields or methods of its own.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class WXInfoBean extends BaseBean {
}
