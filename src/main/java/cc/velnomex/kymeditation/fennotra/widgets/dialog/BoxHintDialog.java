/*
 * Shows a full-screen hint dialog built from layout_box_hint_dialog. showDialog creates the
 * dialog, sizes its window, binds the layout's views through ViewHolder, loads the close and eye
 * images into them, sets a window background and shows it. ViewHolder relies on its generated
 * binding class for the field lookups.
 */
package cc.velnomex.kymeditation.fennotra.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.noober.background.view.BLTextView;

public class BoxHintDialog extends Dialog {
   
	
	public BoxHintDialog(Context context) {
		super(context);
	}

	public BoxHintDialog(Context context, int theme) {
		super(context, theme);
	}

	protected BoxHintDialog(Context context, boolean cancelable,
							OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public static Dialog showDialog(final Context context) {
		BoxHintDialog dialog = new BoxHintDialog(context);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		// The content view must be set before the views are bound, because the ViewHolder looks
		// its ids up under the window's decor view.
		dialog.setContentView(R.layout.layout_box_hint_dialog);
		WindowManager.LayoutParams lp = window.getAttributes();
		// The window fills the screen in both directions.
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		final ViewHolder holder = new ViewHolder(window.getDecorView());
		ImageLoader.load(context, R.drawable.svg_close_1a1a1a, holder.ivClose);
		ImageLoader.load(context, R.mipmap.box_eye, holder.iv);


		// Replaces the window's default background with a color resource behind the full-screen
		// content.
		window.setBackgroundDrawableResource(R.color.ceeffffff);
		dialog.show();
		return dialog;
	}

	public interface CallBack{
		void agree();
	}

	/**
	 * The fields are filled by ButterKnife.bind through the generated binding class and stay null
	 * until that call.
	 */
	static class ViewHolder {

		@BindView(R.id.ivClose)
		AppCompatImageView ivClose;

		@BindView(R.id.ll)
		LinearLayout ll;

		@BindView(R.id.iv)
		AppCompatImageView iv;
		@BindView(R.id.llNo)
		LinearLayout llNo;
		@BindView(R.id.llYes)
		LinearLayout llYes;
		@BindView(R.id.tv)
		BLTextView tv;
		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


}
