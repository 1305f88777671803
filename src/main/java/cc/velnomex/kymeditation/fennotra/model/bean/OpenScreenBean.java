/*
 * Declares no members, so an instance holds only BaseBean's state.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class OpenScreenBean extends BaseBean {
}
