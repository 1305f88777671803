/*
 * Callbacks that report a channel moving within one list or between two lists, given as start and
 * end positions.
 */
package cc.velnomex.ky.mvp.ui.activity.community.listener;

public interface OnChannelListener {

    void onItemMove(int starPos, int endPos);

    void onMoveToMyChannel(int starPos, int endPos);

    void onMoveToOtherChannel(int starPos, int endPos);
}
