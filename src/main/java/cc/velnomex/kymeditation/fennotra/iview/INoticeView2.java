/*
 * Declares no methods, so implementing it adds nothing.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface INoticeView2 {

}
