/*
 * A dialog that sits at the bottom of the screen and shows a topic's introduction, with optional
 * extra text below it. The constructor sets the content view and finds the scroll view. onCreate
 * sets the window to full width, content height and bottom gravity. addData fills the texts and
 * wires the close button, so it must run before the dialog is useful. dispatchTouchEvent pairs
 * each finger-down with the matching finger-up and dismisses the dialog on a pull-down of more
 * than 50px while the content is scrolled to the top. Cancelling and clicking close also dismiss
 * it.
 */
package cc.velnomex.kymeditation.fennotra;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import cc.velnomex.kymeditation.R;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 话题简介页面: the topic's full introduction and, below it, its extra contents, in a sheet at
 * the bottom that a pull-down at the top closes, like SpaceIntroduceDialog.
 */
public class TopicIntroduceDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    NestedScrollView mNestedScrollView;
    /**
     * startY is set on ACTION_DOWN and compared on ACTION_UP. endY is only written when the
     * content is at the top.
     */
    float startY = 0;
    float endY = 0;

    public TopicIntroduceDialog(Context context) {
        super(context, R.style.fitWindow);

        setContentView(R.layout.dialog_topic_introduce);
        mNestedScrollView = findViewById(R.id.scrollView);

    }

    /**
     * 内容滚动到顶部时下滑超过50px关闭弹窗
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Uses raw screen Y, so the measured distance does not shift as the content
                // scrolls.
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Only counts when the content is scrolled to the top. Example: down at 400 and up
                // at 460 gives 60, which is over 50, so the dialog closes. Up at 440 gives 40, and
                // it stays open.
                if (mNestedScrollView.getScrollY() == 0) {
                    endY = ev.getRawY();
                    if (endY - startY > 50) {
                        this.dismiss();
                    }
                }
                break;

            default:
                break;
        }
        // The event is always passed on, so the scroll view and buttons still receive it even when
        // the dialog is dismissing.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
        this.getWindow().setGravity(Gravity.BOTTOM);
        // Removes the decor view's default padding so the sheet reaches the screen edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.setOnCancelListener(this);
    }

    /**
     * The introduction, and the extra contents below it (hidden when there are none).
     */
    public void addData(String introduction, String extraContents) {
        // The close listener is only attached here, so the close button does nothing until addData
        // is called.
        View mView = findViewById(R.id.ivClose);
        mView.setOnClickListener(this);

        TextView mTvIntroduce = findViewById(R.id.dialogIntroduce);
        mTvIntroduce.setText(introduction);

        TextView mTvExtra = findViewById(R.id.dialogExtraContents);
        // isEmpty is true for null and for "", and either one hides the extra text view.
        if (TextUtils.isEmpty(extraContents)) {
            mTvExtra.setVisibility(View.GONE);
        } else {
            mTvExtra.setVisibility(View.VISIBLE);
            mTvExtra.setText(extraContents);
        }
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // A cancel, from back or from a touch outside when that is allowed, ends in the same
        // dismiss as the close button.
        dismiss();
    }

    @Override
    public void onClick(View view) {
        dismiss();
        // Reports the click to the Sensors Data auto-track helper after the dialog is dismissed.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
