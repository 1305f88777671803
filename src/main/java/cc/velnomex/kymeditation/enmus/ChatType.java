/*
 * Two-constant enum, ME or TA, with no key or text.
 */
package cc.velnomex.kymeditation.enmus;

public enum ChatType {
    ME,TA
}
