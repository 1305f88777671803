/*
 * Bottom-anchored, full-width dialog that shows introduction text passed to addData. It closes
 * from the close button, on cancel, or when the user drags down more than 50 px while the scroll
 * view sits at its top. dispatchTouchEvent stores the press position on ACTION_DOWN and compares
 * it on ACTION_UP. Each touch event still goes on to normal dispatch, so scrolling and clicks keep
 * working. addData can run before show() because the constructor already sets the content view.
 */
package cc.velnomex.kymeditation.fennotra;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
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
 * 空间简介页面
 */
public class SpaceIntroduceDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener {

    /**
     * Its scroll offset decides whether a downward drag may close the dialog.
     */
    NestedScrollView mNestedScrollView;
    /**
     * Raw screen Y of the last ACTION_DOWN; endY holds the Y of the matching ACTION_UP.
     */
    float startY = 0;
    float endY = 0;

    public SpaceIntroduceDialog(Context context) {
        super(context, R.style.fitWindow);

        setContentView(R.layout.dialog_space_introduce);
        mNestedScrollView = findViewById(R.id.scrollView);

    }

    /**
     * 内容滚动到顶部时下滑超过50px关闭弹窗
     *
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are screen-based, so scrolling the content under the finger does
                // not change them.
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                break;
            case MotionEvent.ACTION_UP:

                // When the content is scrolled away from its top, the release counts as an
                // ordinary scroll and the dialog stays open.
                if (mNestedScrollView.getScrollY() > 0) {
                } else {
                    endY = ev.getRawY();
                    // Down at 400 and up at 470 gives 70, which is over 50, so the dialog closes.
                    // Up at 440 gives 40 and it stays open. An upward drag gives a negative value.
                    if (endY - startY > 50 && mNestedScrollView.getScrollY() == 0) {
                        this.dismiss();
                    }
                }
                break;

            default:
                break;
        }
        // The event is passed on even after dismiss so that the scroll view and buttons still get
        // it.
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(params);
        // Full width, wrap-content height and bottom gravity make a sheet pinned to the screen
        // bottom. Zero decor padding removes the window's default inset.
        this.getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        // A cancel, such as the back key, goes to onCancel, which dismisses the dialog.
        this.setOnCancelListener(this);
    }

    public void addData(String str) {
        // The close listener is only attached here, so the close button does nothing until addData
        // has run.
        View mView = findViewById(R.id.ivClose);
        mView.setOnClickListener(this);

        TextView mTvIntroduce = findViewById(R.id.dialogIntroduce);
        mTvIntroduce.setText(str);
    }



    @Override public void onCancel(DialogInterface dialogInterface) {
        dismiss();
    }

    @Override public void onClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
