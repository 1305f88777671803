/*
 * Shows a list of strings as a bottom-anchored dialog and reports which row the user tapped. The
 * constructor reads the default display, builder() inflates the layout, wires the cancel text and
 * creates the window, and one of the setData overloads then fills the list and installs the row
 * click handler. builder() must run before setData or show, since the list, the cancel view and
 * the dialog are only assigned there; show() does nothing without it. A row tap records its
 * position, hands the position and text to the caller's listener, closes the dialog and reports
 * the tap to the analytics helper.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ListSelDialog {
    /**
     * Read once in the constructor; builder() uses its width so the dialog content spans the full
     * screen.
     */
    private final Display display;
    private final Context cxt;
    private Dialog dialog;
    private TextView tvCancel;
    private MRecyclerView rv;
    private BaseRecyclerAdapter<String> adapter;
    /**
     * Index of the last tapped row, or -1 before any tap; setPos can preset it.
     */
    private int pos = -1;

    public ListSelDialog(Context context) {
        this.cxt = context;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ListSelDialog builder() {
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_list_sel, null);
        tvCancel = (TextView) view.findViewById(R.id.tvCancel);
        rv = (MRecyclerView) view.findViewById(R.id.rv);

        // The listener reads the dialog field only when clicked, so it can be installed before the
        // dialog is created a few lines below.
        initListener();

        view.setMinimumWidth(display.getWidth());

        dialog = new Dialog(cxt, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);  //添加动画
        // Zero offsets keep the window flush with the bottom edge chosen by the gravity above.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);

        return this;
    }

    public void initListener() {
        tvCancel.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public ListSelDialog setData(List<String> data, final OnClickListener2 onClickListener) {
        (adapter = new BaseRecyclerAdapter<String>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tvStr, mList.get(position));
                // The tag holds the row index as a string, e.g. "3" for the fourth row.
                holder.setTag(R.id.tvStr, position + "");
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.view_item_list_sel;
            }
        }).setOnItemClickListener((parent, view, layoutPosition, itemViewType) -> {
            this.pos = layoutPosition;
            // Reads the text from the adapter's current list at the tapped position, so the
            // callback gets the same string the row shows.
            onClickListener.onClick(layoutPosition, adapter.getList().get(layoutPosition));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackListView(parent, view, layoutPosition);
        });
        adapter.replaceList(data);
        rv.setAdapter(adapter);
        // Replaces the dismiss-only handler set by builder(), so cancel first tells the caller
        // through onCancel and then closes the dialog.
        tvCancel.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                onClickListener.onCancel();
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * Same as the other overload but leaves the cancel view on builder()'s dismiss-only handler,
     * so no cancel callback is made.
     */
    public ListSelDialog setData(List<String> data, final OnClickListener onClickListener) {
        (adapter = new BaseRecyclerAdapter<String>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tvStr, mList.get(position));
                holder.setTag(R.id.tvStr, position + "");
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.view_item_list_sel;
            }
        }).setOnItemClickListener((parent, view, layoutPosition, itemViewType) -> {
            this.pos = layoutPosition;
            onClickListener.onClick(layoutPosition, adapter.getList().get(layoutPosition));
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackListView(parent, view, layoutPosition);
        });
        adapter.replaceList(data);
        rv.setAdapter(adapter);
        return this;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public interface OnClickListener {
        void onClick(int pos, String data);
    }

    public interface OnClickListener2 {
        void onClick(int pos, String data);

        void onCancel();
    }
}
