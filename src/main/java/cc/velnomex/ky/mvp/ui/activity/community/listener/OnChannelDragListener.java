/*
 * Adds a drag-start callback, which receives the grabbed row's holder, to the channel move
 * callbacks.
 */
package cc.velnomex.ky.mvp.ui.activity.community.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener{

    void onStarDrag(BaseViewHolder holder);
}
