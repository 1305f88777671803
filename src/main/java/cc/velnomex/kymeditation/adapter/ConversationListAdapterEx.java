/*
 * Declares an adapter type whose constructor accepts a Context and ignores it.
 */
package cc.velnomex.kymeditation.adapter;

import android.content.Context;

public class ConversationListAdapterEx {

    public ConversationListAdapterEx(Context context) {
    }
}
