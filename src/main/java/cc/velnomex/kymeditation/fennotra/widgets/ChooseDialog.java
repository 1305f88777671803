/*
 * A bottom sheet holding a single-choice list. builder() inflates the view, wires the two buttons
 * and sets up a full-width window at the bottom, setData() fills the list, and show() displays it.
 * builder() must run first, since setData uses the list view it finds and show does nothing while
 * the dialog is null. The chosen index lives in pos. The row binder, the row tap handler and the
 * confirm button all share it, and the confirm button hands the chosen option to OnResultListener.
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

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 底部单选列表弹框
 */
public class ChooseDialog {
    private final Context cxt;
    private final Display display;

    private Dialog dialog;
    /**
     * Index of the chosen row in the adapter's list; -1 means no choice, and confirming then only
     * closes the dialog.
     */
    private int pos = -1;
    private TextView tvCancel;
    private TextView tvSure;
    private MRecyclerView rv;

    private BaseRecyclerAdapter<UserArchivesBean.ResultBean.QuestionBean.OptionBean> adapter;
    private OnResultListener onResultListener;

    public ChooseDialog(Context context) {
        cxt = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public ChooseDialog builder() {
        View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_choose_list, null);
        tvCancel = view.findViewById(R.id.tvCancel);
        tvSure = view.findViewById(R.id.tvSure);
        rv = view.findViewById(R.id.rv);
        initListener();

        // The minimum width equals the display width in pixels, so the sheet spans the screen edge
        // to edge.
        view.setMinimumWidth(display.getWidth());

        dialog = new Dialog(cxt, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);

        // Zero offsets keep the window flush against the bottom edge set by the gravity above.
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        return this;
    }

    private void initListener() {
        tvSure.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Dismissal comes first, so the dialog closes even when no listener is set or
                // nothing is chosen.
                dialog.dismiss();
                if (onResultListener != null) {
                    if (pos == -1) return;
                    UserArchivesBean.ResultBean.QuestionBean.OptionBean optionBean = adapter.getList().get(pos);
                    // The key is passed both as text and as a number, e.g. key 3 with value "Yes"
                    // gives ("3", "Yes", 3). The adapter must exist and still hold a row at pos,
                    // so setData has to have run before confirming.
                    onResultListener.onClickSure(optionBean.getKey() + "", optionBean.getValue(), optionBean.getKey());
                }
            }
        });
        tvCancel.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public void show() {
        if (dialog != null) dialog.show();
    }

    public ChooseDialog setData(List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> list) {
        // The adapter is built only once; later calls only swap the list. pos is kept while it still
        // fits the new list, so a choice made earlier stays highlighted by index; otherwise it is -1.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<UserArchivesBean.ResultBean.QuestionBean.OptionBean>(cxt) {
                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.view_item_dialog_choose;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    UserArchivesBean.ResultBean.QuestionBean.OptionBean optionBean = mList.get(position);
                    holder.setText(R.id.tvStr, optionBean.getValue());
                    // Only the row at pos gets the first color and every other row gets the
                    // second, so at most one row is highlighted.
                    if (pos == position) {
                        holder.setTextColor(R.id.tvStr, ContextCompat.getColor(cxt, R.color.c000102));
                    } else {
                        holder.setTextColor(R.id.tvStr, ContextCompat.getColor(cxt, R.color.cB5BCCA));
                    }
                }
            };
            adapter.setOnItemClickListener((view, parent, position, id) -> {
                // Storing the index and redrawing every row moves the highlight from the old row
                // to the tapped one.
                pos = position;
                adapter.notifyDataSetChanged();
                SensorsDataAutoTrackHelper.trackListView(view, parent, position);
            });
            rv.setAdapter(adapter);
        }
        adapter.replaceList(list);
        if (list == null || pos >= list.size()) pos = -1;
        return this;
    }

    /**
     * Preselects a row by index. The value is not checked here; setData resets it to -1 only when
     * it is at or past the end of the list given at that time.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    public ChooseDialog setOnResultListener(OnResultListener onResultListener) {
        this.onResultListener = onResultListener;
        return ChooseDialog.this;
    }

    public interface OnResultListener {
        void onClickSure(String val, String text, int key);
    }
}
