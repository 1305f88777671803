/*
 * Callbacks from the user's channel list, for tapping a channel and for removing one.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget.channel;

public interface OnChannelMyListener {
    void onSel(int position);
    void onItemRemoved(int position);
}
