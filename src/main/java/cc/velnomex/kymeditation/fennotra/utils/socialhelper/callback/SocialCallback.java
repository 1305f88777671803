/*
 * Base callback for social operations, reporting a failure by its error message.
 */
package cc.velnomex.kymeditation.fennotra.utils.socialhelper.callback;

public interface SocialCallback {
    void socialError(String errMessage);
}
