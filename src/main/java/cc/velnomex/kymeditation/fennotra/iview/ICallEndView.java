/*
 * Two follow-state callbacks; neither one carries a user id.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface ICallEndView {

    void followedUI();

    void unFollowUI();
}
