/*
 * Callback that receives a client ID string through onGetClientID.
 */
package cc.velnomex.kymeditation.business.chats.listener;

public interface OnGetDeviceTokenListener {
    void onGetClientID(String tokenId);
}
