/*
 * A dialog that can't be cancelled, built from dialog_all_audio_cancel. Callers set its title and
 * description, and its right button reports to an optional ClickListener that receives the dialog
 * itself. Nothing here closes the dialog, so the listener has to dismiss it.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import cc.velnomex.ky.R;

import com.kotlin.ui.widget.roundview.RoundTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AllAudioCanceledDialog extends Dialog {

    public static final int TYPE_CONFIRM = 100;
    private TextView mTitle;
    private TextView mDesc;
    private RoundTextView mLeft;
    private RoundTextView mRight;
    private ClickListener mClickListener;

    public interface ClickListener {
        void onRightClick(AllAudioCanceledDialog dialog);
    }

    public AllAudioCanceledDialog(Context context) {
        super(context);
        initView();
    }

    public AllAudioCanceledDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    protected AllAudioCanceledDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    /**
     * Every constructor calls this, so the views exist before any setter runs. With
     * setCancelable(false), back presses and outside taps do not close it. The left button gets no
     * listener here.
     */
    private void initView() {
        setContentView(R.layout.dialog_all_audio_cancel);
        setCancelable(false);
        mTitle = (TextView) findViewById(R.id.title);
        mDesc = (TextView) findViewById(R.id.desc);
        mLeft = (RoundTextView) findViewById(R.id.leftBtn);
        mRight = (RoundTextView) findViewById(R.id.rightBtn);
        mRight.setOnClickListener(v -> {
            // With no listener set, the click is only tracked and the dialog stays open.
            if(mClickListener != null)
                mClickListener.onRightClick(this);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * A String argument selects this overload over Dialog's setTitle(CharSequence), so it fills
     * the layout's title view instead of the window title.
     */
    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setDesc(String desc) {
        mDesc.setText(desc);
    }

    public void setClickListener(ClickListener listener) {
        mClickListener = listener;
    }
}
