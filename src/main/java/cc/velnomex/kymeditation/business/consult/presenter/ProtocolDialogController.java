/*
 * Holds a reference to a protocol bottom dialog and offers no operations; instances come only from
 * newInstance.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.business.consult.dialog.ProtocolBottomDialog;

public class ProtocolDialogController {

    /**
     * Set once in the constructor and not read anywhere in this class.
     */
    private final ProtocolBottomDialog mDialog;

    public static ProtocolDialogController newInstance(ProtocolBottomDialog dialog) {
        return new ProtocolDialogController(dialog);
    }

    private ProtocolDialogController(ProtocolBottomDialog mDialog) {
        this.mDialog = mDialog;

    }
}
