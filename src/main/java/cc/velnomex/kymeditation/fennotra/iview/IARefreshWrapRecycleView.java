/*
 * Marker type that declares no methods, so implementing it requires no code.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface IARefreshWrapRecycleView {
}
