/*
 * Shows a full-screen dialog with a title, an HTML-formatted subtitle and a picture loaded from a
 * URL, plus two action rows. show() stores its arguments on the calling instance but builds, wires
 * and returns a separate ShareMiniDialog. Each action click first notifies the optional Back
 * callback (wx or save), then asks for picture permissions and, once granted, hands the scroll
 * view to CUtils together with the shared PhotoUtils and the task listener.
 */
package cc.velnomex.kymeditation.fennotra.widgets.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ShareMiniDialog extends Dialog {

	public ShareMiniDialog(Context context) {
		super(context);
	}

	public ShareMiniDialog(Context context, int theme) {
		super(context, theme);
	}

	protected ShareMiniDialog(Context context, boolean cancelable,
							 OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	private String title, sub, picUrl;
	private Activity act;
	/**
	 * Created lazily on the first show and reused by later calls on the same instance.
	 */
	private PhotoUtils photoUtils;
	private NetControl.TaskListener taskListener;

	public Dialog show(final Activity act, String title, String sub, String picUrl,final NetControl.TaskListener taskListener, final Back back) {
		this.taskListener=taskListener;
		this.act = act;
		this.title = title;
		this.sub = sub;
		this.picUrl = picUrl;
		ShareMiniDialog dialog = new ShareMiniDialog(act);
		dialog.setCancelable(true);
		Window window = dialog.getWindow();
		dialog.setContentView(R.layout.layout_share_mini_dialog);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		window.setAttributes(lp);

		// Views are looked up on the new dialog after setContentView; findViewById returns null
		// for an id the layout lacks.
		AppCompatImageView ivClose=dialog.findViewById(R.id.ivClose);
		TextView tvTitle=dialog.findViewById(R.id.tvTitle);
		TextView tvSub=dialog.findViewById(R.id.tvSub);
		AppCompatImageView iv=dialog.findViewById(R.id.iv);
		ScrollView sv=dialog.findViewById(R.id.sv);
		LinearLayout llWX=dialog.findViewById(R.id.llWX);
		LinearLayout llSave=dialog.findViewById(R.id.llSave);

		tvTitle.setText(title);
		tvSub.setText(Html.fromHtml(sub));
		ImageLoader.INSTANCE.load(act, picUrl, iv);
		if (photoUtils==null){
			photoUtils=new PhotoUtils();
		}
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// The click is reported to SensorsData auto-tracking after the dialog is
				// dismissed.
				SensorsDataAutoTrackHelper.trackViewOnClick(v);
			}
		});
		llWX.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (back!=null){
					back.wx();
				}
				// The save runs only in the permission callback, while the dismiss below runs at
				// once without waiting for it.
				PermissionUtils.choosePicPermissions(act, granted -> {
					// This row calls saveCachePic, while the save row below calls savePic, both on
					// the same scroll view.
					CUtils.saveCachePic(false,act,photoUtils,sv,taskListener);
				},0);
				dialog.dismiss();
			}
		});
		llSave.setOnClickListener(new KYClickListener() {
			@Override
			public void dealClick(View v) {
				if (back!=null){
					back.save();
				}
				PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
					@Override
					public void onPermissionGranted(int requestCode) {
						CUtils.savePic(false,act,photoUtils,sv,taskListener);
					}
				},0);
				dialog.dismiss();
			}
		});

		window.setBackgroundDrawableResource(R.color.c55000000);
		dialog.show();
		return dialog;
	}

	public interface CallBack{
		void agree();
	}

	/**
	 * Callers may pass null for Back; each click handler checks it before calling.
	 */
	public interface Back {
		void wx();
		void save();
	}

}
