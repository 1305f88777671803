/*
 * Callback that receives an address string to copy to the clipboard.
 */
package cc.velnomex.kymeditation.interfaces;

public interface OnCopyToClipListener {
    void onCopy(String address);
}
