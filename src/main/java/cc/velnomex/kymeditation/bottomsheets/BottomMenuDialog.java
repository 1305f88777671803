/*
 * Builds a bottom menu dialog in code. The caller fills the items and the listener through chained
 * setters, then show creates a new Dialog holding one row per item, thin dividers, a thick gap and
 * a cancel row. Clicking any row dismisses the menu, and an item row then reports its id.
 */
package cc.velnomex.kymeditation.bottomsheets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部文本列表菜单：每个 SheetItem 一行，最后一行"取消"；点一行回调它的 id 并关闭。
 */
public class BottomMenuDialog {

    private final Activity mActivity;
    /**
     * setSheetItems clears this list and copies the given items into it, so later changes to the
     * caller's list do not reach the menu; null leaves it empty.
     */
    private final List<SheetItem> mSheetItems = new ArrayList<>();
    private OnSheetItemClickListener mListener;
    private Dialog mDialog;

    public BottomMenuDialog(Activity activity) {
        this.mActivity = activity;
    }

    public static BottomMenuDialog create(Activity activity) {
        return new BottomMenuDialog(activity);
    }

    public BottomMenuDialog setSheetItems(List<SheetItem> sheetItems) {
        mSheetItems.clear();
        if (sheetItems != null) {
            mSheetItems.addAll(sheetItems);
        }
        return this;
    }

    public BottomMenuDialog setOnSheetItemClick(OnSheetItemClickListener listener) {
        this.mListener = listener;
        return this;
    }

    public void show() {
        // A finishing activity cannot host a new dialog window, so show does nothing then.
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        // Each call builds a fresh dialog and replaces the reference, so dismiss only reaches the
        // latest one.
        mDialog = new Dialog(mActivity);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout content = new LinearLayout(mActivity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        for (final SheetItem item : mSheetItems) {
            // Items without a valid color fall back to dark grey.
            TextView row = createRow(item.getDesc(), item.isColorValid() ? item.getColor() : Color.rgb(51, 51, 51));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The menu closes before the listener runs, so anything the listener shows
                    // appears after this dialog is gone.
                    dismiss();
                    if (mListener != null) {
                        mListener.onSheetItemClick(item.getId());
                    }
                }
            });
            content.addView(row);
            // The divider depends on the isLast flag, not on position, so an item flagged last in
            // the middle of the list gets no divider below it.
            if (!item.isLast()) {
                content.addView(createDivider(1));
            }
        }
        // An 8 dp band in the divider color separates the items from the cancel row.
        content.addView(createDivider(8));
        TextView cancel = createRow("取消", Color.rgb(153, 153, 153));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(cancel);
        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        if (window != null) {
            // A transparent background, bottom gravity, full width and wrapped height make the
            // dialog sit on the bottom edge like a sheet.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // A tap outside closes the menu without calling the listener.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(52)));
        return row;
    }

    private View createDivider(int heightDp) {
        View divider = new View(mActivity);
        divider.setBackgroundColor(Color.rgb(238, 238, 238));
        divider.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(heightDp)));
        return divider;
    }

    private int dp(float value) {
        // Converts dp to pixels with the screen density and truncates the result; 52 dp at density
        // 1.5 gives 78 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mActivity.getResources().getDisplayMetrics());
    }

    public interface OnSheetItemClickListener {
        void onSheetItemClick(int id);
    }
}
