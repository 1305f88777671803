/*
 * Declares no members; the private constructor blocks instantiation from outside.
 */
package cc.velnomex.kymeditation.business.helper;

public class AdFactory {

    private AdFactory() {
    }
}
