/*
 * Bottom-sheet dialog showing a list of options; tapping a row highlights it and the sure button
 * reports that option's key to a listener. Callers chain builder, which inflates the layout, wires
 * both buttons and places the window at the bottom, then setData and setOnResultListener, then
 * show. The selected row index pos is shared by the item click handler, the bind code that colours
 * rows, and the sure handler.
 */
package cc.velnomex.kymeditation.fennotra.view;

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
 * 分享弹窗
 *
 */
public class ShareDialog {

	private OnResultListener onResultListener;
	private BaseRecyclerAdapter<UserArchivesBean.ResultBean.QuestionBean.OptionBean> adapter;

	public interface OnResultListener{
		void onClickSure(int pos);
	}

	/**
	 * -1 means nothing chosen yet; it is never reset, so a selection survives a later setData.
	 */
	private int pos=-1;
	private Dialog dialog;
	private TextView tvCancel;
	private TextView tvSure;
	private MRecyclerView rv;
	private final Context cxt;
	private final Display display;
	
	public ShareDialog(Context context) {
		this.cxt = context;
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		display =windowManager.getDefaultDisplay();
	}
	
	/**
	 * rv, tvSure and tvCancel are assigned only here, so builder must run before setData or
	 * initListener.
	 */
	public ShareDialog builder() {
		View view = LayoutInflater.from(cxt).inflate(R.layout.dialog_choose_list, null);
		tvCancel = (TextView) view.findViewById(R.id.tvCancel);
		tvSure = (TextView) view.findViewById(R.id.tvSure);
		rv = (MRecyclerView) view.findViewById(R.id.rv);
		initListener();
		// Minimum width of the full display width makes the sheet span the screen.
		view.setMinimumWidth(display.getWidth());

		dialog = new Dialog(cxt, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
		// Zero offsets keep the bottom-gravity window flush with the bottom edge.
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		return this;
	}

	public void initListener(){
		tvSure.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				// 未选中任何条目时不回调
				if(onResultListener!=null && pos>=0 && pos<adapter.getList().size())
					onResultListener.onClickSure(adapter.getList().get(pos).getKey());
				// The dialog closes whether or not the listener was called.
				dialog.dismiss();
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
		if (dialog != null){
			dialog.show();
		}
	}

	public ShareDialog setData(List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> data) {
		// The adapter is built and attached to rv once; later calls only swap its list.
		if(adapter==null){
			(adapter = new BaseRecyclerAdapter<UserArchivesBean.ResultBean.QuestionBean.OptionBean>(cxt) {
				@Override
				public void onBindViewHolder(BaseViewHolder holder,  int position) {
					holder.setText(R.id.tvStr,mList.get(position).getValue());
					// Only the chosen row gets the dark text colour, every other row the light
					// one.
					if(pos==position){
						holder.setTextColor(R.id.tvStr, ContextCompat.getColor(cxt,R.color.c3D4259));
					}else {
						holder.setTextColor(R.id.tvStr, ContextCompat.getColor(cxt,R.color.cB5BCCA));
					}
				}

				@Override
				public int onCreateViewLayoutID(int viewType) {
					return R.layout.view_item_dialog_choose;
				}
			}).setOnItemClickListener(( view1,  customView, position, id) -> {
                pos=position;
                // Redraws all rows so the previous highlight is cleared.
                adapter.notifyDataSetChanged();
				SensorsDataAutoTrackHelper.trackListView(view1, customView, position);
            });
			rv.setAdapter(adapter);
		}
		adapter.replaceList(data);
		return this;
    }

	public ShareDialog setOnResultListener(ShareDialog.OnResultListener onResultListener) {
		this.onResultListener = onResultListener;
		return this;
	}
}
