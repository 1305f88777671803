/*
 * Shows a full-screen dialog built from layout_box_share_dialog. showDialog creates and sizes the
 * dialog, binds its views through ViewHolder, loads icons into the action row and the app image,
 * sets a window background from a color resource and shows it. The caller gets the dialog back to
 * dismiss it; showDialog attaches no click handling to the bound views.
 */
package cc.velnomex.kymeditation.fennotra.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.noober.background.view.BLLinearLayout;

public class BoxShareDialog extends Dialog {

	public BoxShareDialog(Context context) {
		super(context);
	}

	public BoxShareDialog(Context context, int theme) {
		super(context, theme);
	}

	protected BoxShareDialog(Context context, boolean cancelable,
							 OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	/**
	 * Cancelable lets the back key close the dialog; the returned Dialog is already showing.
	 */
	public static Dialog showDialog(final Context context) {
		BoxShareDialog dialog = new BoxShareDialog(context);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		// setContentView must run before the ViewHolder is built, since its lookups search the
		// decor view for the layout's ids.
		dialog.setContentView(R.layout.layout_box_share_dialog);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);
		final ViewHolder holder = new ViewHolder(window.getDecorView());
		ImageLoader.load(context, R.drawable.svg_wx_1a1a1a, holder.ivWX);
		ImageLoader.load(context, R.drawable.svg_pyq_1a1a1a, holder.ivWXC);
		ImageLoader.load(context, R.drawable.svg_download_1a1a1a, holder.ivSave);
		// The app icon uses the four-argument ImageLoader.load overload, unlike the other images
		// here.
		ImageLoader.load(context, R.mipmap.icon_ky, holder.ivApp,4);
		ImageLoader.load(context, R.drawable.svg_download_1a1a1a, holder.ivQR);


		window.setBackgroundDrawableResource(R.color.cbbffffff);
		dialog.show();
		return dialog;
	}


	public interface CallBack{
		void agree();
	}



	/**
	 * The bound fields mirror the ids in layout_box_share_dialog; renaming an id means changing
	 * both this class and its generated binding.
	 */
	static class ViewHolder {
		@BindView(R.id.ivClose)
		AppCompatImageView ivClose;
		@BindView(R.id.ll)
		LinearLayout ll;
		@BindView(R.id.ivTop)
		AppCompatImageView ivTop;
		@BindView(R.id.llContent)
		LinearLayout llContent;
		@BindView(R.id.ivBottom)
		AppCompatImageView ivBottom;
		@BindView(R.id.ivApp)
		AppCompatImageView ivApp;
		@BindView(R.id.ivQR)
		AppCompatImageView ivQR;
		@BindView(R.id.rl)
		BLLinearLayout rl;
		@BindView(R.id.sv)
		ScrollView sv;

		@BindView(R.id.ivWX)
		ImageView ivWX;
		@BindView(R.id.llWX)
		LinearLayout llWX;
		@BindView(R.id.ivWXC)
		ImageView ivWXC;
		@BindView(R.id.llWXC)
		LinearLayout llWXC;
		@BindView(R.id.ivSave)
		ImageView ivSave;
		@BindView(R.id.llSave)
		LinearLayout llSave;
		@BindView(R.id.llMore)
		LinearLayout llMore;


		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}


}
