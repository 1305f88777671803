/*
 * Adds no members of its own, so it is a BaseBean under another type name.
 */
package cc.velnomex.kymeditation.fennotra.model.bean;

public class PlanSubinfoBean extends BaseBean {
}
