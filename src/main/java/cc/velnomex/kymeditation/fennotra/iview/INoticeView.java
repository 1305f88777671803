/*
 * An empty interface with no methods to implement.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface INoticeView {

}
