/*
 * Holds a KYCommonDialog.Builder so KYDialogsManager can queue it. The builder can be swapped with
 * setDialog before it is dequeued, and a null one is skipped.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

public class DialogWrapper {

    private KYCommonDialog.Builder dialog;

    public DialogWrapper(KYCommonDialog.Builder dialog) {
        this.dialog = dialog;
    }

    public KYCommonDialog.Builder getDialog() {
        return dialog;
    }

    public void setDialog(KYCommonDialog.Builder dialog) {
        this.dialog = dialog;
    }
}
