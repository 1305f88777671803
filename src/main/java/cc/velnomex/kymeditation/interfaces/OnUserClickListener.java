/*
 * Callback receiving the id string of the clicked user.
 */
package cc.velnomex.kymeditation.interfaces;

public interface OnUserClickListener {

    void onUserClick(String userId);
}
