/*
 * No methods are declared here.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface ITestView {

}
