/*
 * Callback that passes a selected Operation value to its handler.
 */
package cc.velnomex.kymeditation.interfaces;

import com.dalnotra.kotlin.utils.more.Operation;

public interface OnBottomOperationListener {
    void onOperation(Operation operation);
}
