/*
 * Callback that receives the address string tied to a tapped link.
 */
package cc.velnomex.kymeditation.interfaces;

public interface OnLinkTabListener {
    void onLinkTab(String address);
}
