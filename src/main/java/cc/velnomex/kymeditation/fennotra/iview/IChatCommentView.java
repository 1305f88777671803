/*
 * Marker interface that declares no methods, so implementing it requires nothing.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface IChatCommentView {
}
