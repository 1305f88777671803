/*
 * Receives the adapter position of a channel tapped so it can be added.
 */
package cc.velnomex.ky.mvp.ui.activity.community.view.widget.channel;

public interface OnChannelOtherListener {
    void onItemAdd(int position);
}
