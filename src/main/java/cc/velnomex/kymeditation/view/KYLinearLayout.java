/*
 * A linear layout that logs the insets it receives and removes the top system-window inset before
 * the superclass applies them. dispatchApplyWindowInsets logs the incoming values and dispatches
 * as usual. That leads to onApplyWindowInsets, where the top is zeroed and the result is logged
 * again. The other overrides call straight through to LinearLayout.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import cc.velnomex.kymeditation.utils.LogUtils;

public class KYLinearLayout extends LinearLayout{
	public KYLinearLayout(@NonNull Context context) {
		this(context, null);
	}

	public KYLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public KYLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {}

	/**
	 * Requires API 19 or later. This log shows the insets before any change; the second log in
	 * onApplyWindowInsets shows them after.
	 */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@NonNull
	@Override
	public WindowInsets dispatchApplyWindowInsets(@NonNull WindowInsets insets) {
		LogUtils.e("top >> " + insets.getSystemWindowInsetTop() + "\nbottom >> "+insets.getSystemWindowInsetBottom());
		return super.dispatchApplyWindowInsets(insets);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	public WindowInsets onApplyWindowInsets(WindowInsets insets) {
		LogUtils.e("onApplyWindowInsets  top >> " + insets.getSystemWindowInsetTop() + "\nbottom >> "+insets.getSystemWindowInsetBottom());
		// With top 72 px and bottom 48 px, the result is top 0 and bottom 48. Any
		// fitsSystemWindows padding then never includes the top inset. Right comes from the system
		// window insets.
		insets = insets.replaceSystemWindowInsets(
				insets.getSystemWindowInsetLeft(),
				0,
				insets.getSystemWindowInsetRight(),
				insets.getSystemWindowInsetBottom());
		// Logs the values after replacement, so the top printed here should read 0.
		LogUtils.e("替换后 ： onApplyWindowInsets  top >> " + insets.getSystemWindowInsetTop() + "\nbottom >> "+insets.getSystemWindowInsetBottom());
		// What the superclass returns is what the children are offered. Unless it consumes the
		// insets, the children also see a top of 0.
		return super.onApplyWindowInsets(insets);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
	}
}
