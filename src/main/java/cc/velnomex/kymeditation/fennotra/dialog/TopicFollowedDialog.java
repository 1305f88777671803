/*
 * Shows a plain notice dialog that draws only its own layout, with no window frame. onCreate
 * clears the window background and padding, inflates the layout, and routes both cancel events and
 * the ok button to dismiss.
 */
package cc.velnomex.kymeditation.fennotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import cc.velnomex.kymeditation.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TopicFollowedDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener{

	public TopicFollowedDialog(Context context) {
		super(context);
	}

	public TopicFollowedDialog(Context context, int theme) {
		super(context, theme);
	}

	protected TopicFollowedDialog(Context context, boolean cancelable,
                                  OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Removing the default background and decor padding lets the layout reach the window edges
		// with a transparent surround.
		getWindow().setBackgroundDrawable(null);
		getWindow().getDecorView().setPadding(0, 0, 0, 0);
		getWindow().getDecorView().setBackgroundColor(0x00000000);

        setContentView(R.layout.dialog_topic_followed);
        setOnCancelListener(this);

		findViewById(R.id.ok).setOnClickListener(this);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dismiss();
	}

	@Override
	public void onClick(View v) {
		// Close the dialog, then report the click to analytics.
		dismiss();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
