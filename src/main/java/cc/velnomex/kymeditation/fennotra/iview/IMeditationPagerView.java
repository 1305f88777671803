/*
 * Declares no methods, so implementing it adds no obligations.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface IMeditationPagerView {

}
