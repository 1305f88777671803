/*
 * A shared link movement method that passes a tap to the text view's parent when the release lands
 * on no link.
 */
package cc.velnomex.kymeditation.view;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

public class KYLinkMovementMethod extends LinkMovementMethod {
	private static KYLinkMovementMethod sInstance;

	/**
	 * Creates the shared instance on the first call and returns the same one afterwards.
	 */
	public static KYLinkMovementMethod getInstance() {
		if (sInstance == null)
			sInstance = new KYLinkMovementMethod();

		return sInstance;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		boolean result = false;
		result = super.onTouchEvent(widget, buffer, event);
		// 如果事件没有处理，则当点击事件触发到控件时，让控件处理该事件
		if (result == false) {
			// Only the release is forwarded, so one tap gives one parent click. The parent's
			// performClick result becomes this method's result.
			if (event.getAction() == MotionEvent.ACTION_UP) {
				ViewParent parent = widget.getParent();
				if (parent instanceof ViewGroup) {
					return ((ViewGroup) parent).performClick();
				}
			}
		}

		return result;
	}
}
