/*
 * The outer type only holds IChatListView, which takes ChatBody lists, int-indexed scroll and
 * item-change requests, and a full adapter refresh.
 */
package cc.velnomex.kymeditation.fennotra.iview;

import cc.velnomex.kymeditation.fennotra.model.body.ChatBody;

import java.util.List;

public interface IChatView {

    interface IChatListView {
        void toBottom(int toBottom);

        void setBody(List<ChatBody> data);

        void notifyItemChanged(int toBottom);

        void refreshAdapter();
    }

}
