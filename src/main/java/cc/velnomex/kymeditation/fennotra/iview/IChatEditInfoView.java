/*
 * Single callback that reports a purchase outcome as an int value.
 */
package cc.velnomex.kymeditation.fennotra.iview;

public interface IChatEditInfoView {

    void buySuccess(int o);

}
