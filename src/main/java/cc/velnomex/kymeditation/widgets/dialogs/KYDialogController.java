/*
 * Stores the settings a dialog Builder gathers in SYParams and lets the dialog read them back.
 * SYParams.apply copies the layout, view, size, offset, dim, gravity, cancel and animation fields
 * into a controller. The dialog then reads them through the getters, may replace the view with
 * setChildView, and calls onSetDialogPosition to move its window. SYParams' text, button,
 * listener, context and fragment manager fields are not copied by apply.
 */
package cc.velnomex.kymeditation.widgets.dialogs;

import android.app.FragmentManager;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.dalnotra.kotlin.widget.dialog.common.IDialog;

/**
 * Holds what a dialog's Builder set (layout or view, size, position, gravity, dim, cancel flags,
 * animation) for the dialog to read back once it is shown.
 */
public class KYDialogController {

    private final IDialog mDialog;
    private int layoutRes;
    private View dialogView;
    private int dialogWidth;
    private int dialogHeight;
    /**
     * x and y have no getters; they reach the window only through onSetDialogPosition.
     */
    private int x;
    private int y;
    /**
     * Same 0.2 dim as the SYParams default. cancelable starts false, while a touch outside cancels
     * by default.
     */
    private float dimAmount = 0.2f;
    private int gravity;
    private boolean isCancelableOutside = true;
    private boolean cancelable;
    private int animRes;

    public KYDialogController(IDialog dialog) {
        mDialog = dialog;
    }

    public int getLayoutRes() {
        return layoutRes;
    }

    public View getDialogView() {
        return dialogView;
    }

    public int getDialogWidth() {
        return dialogWidth;
    }

    public int getDialogHeight() {
        return dialogHeight;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public int getGravity() {
        return gravity;
    }

    public boolean isCancelableOutside() {
        return isCancelableOutside;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public int getAnimRes() {
        return animRes;
    }

    /**
     * The view the dialog created from its layout becomes the dialog view.
     */
    public void setChildView(View view) {
        // Overwrites any view that apply copied from SYParams.
        dialogView = view;
    }

    /**
     * Offsets the window by the Builder's x and y (0 leaves the gravity's place).
     */
    public void onSetDialogPosition(WindowManager.LayoutParams layoutParams) {
        // A non-zero value replaces the current one. For example, x 0 and y 40 set only
        // layoutParams.y to 40 and leave x as it was.
        if (x != 0) {
            layoutParams.x = x;
        }
        if (y != 0) {
            layoutParams.y = y;
        }
    }

    /**
     * What a Builder collects.
     */
    public static class SYParams {
        public FragmentManager fragmentManager;
        public Context context;
        public int layoutRes;
        public View dialogView;
        public int x;
        public int y;
        public int dialogWidth;
        public int dialogHeight;
        public float dimAmount = 0.2f;
        public int gravity;
        public boolean isCancelableOutside = true;
        public boolean cancelable;
        public int animRes;
        public String titleStr;
        public String contentStr;
        public String positiveStr;
        public String negativeStr;
        public boolean showBtnLeft;
        public boolean showBtnRight;
        public IDialog.OnClickListener positiveBtnListener;
        public IDialog.OnClickListener negativeBtnListener;

        /**
         * Plain field copy that overwrites whatever the controller held; the dialog view is passed
         * as the same reference.
         */
        public void apply(KYDialogController controller) {
            controller.layoutRes = layoutRes;
            controller.dialogView = dialogView;
            controller.x = x;
            controller.y = y;
            controller.dialogWidth = dialogWidth;
            controller.dialogHeight = dialogHeight;
            controller.dimAmount = dimAmount;
            controller.gravity = gravity;
            controller.isCancelableOutside = isCancelableOutside;
            controller.cancelable = cancelable;
            controller.animRes = animRes;
        }
    }
}
