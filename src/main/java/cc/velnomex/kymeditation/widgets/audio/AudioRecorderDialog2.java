/*
 * Popup built from the dialog_recoder2 layout that shows recording feedback: input level drives
 * the progress image's drawable level, elapsed time drives a label, and a hint flips between the
 * send and cancel texts. Setting the run flag makes dismiss() a no-op until the flag is cleared.
 */
package cc.velnomex.kymeditation.widgets.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

public class AudioRecorderDialog2 extends BasePopupWindow {
    private final ImageView imageView;
    private final TextView tvHint;
    private final TextView textView;

    private boolean isRun = false;

    private boolean isCancel;

    public AudioRecorderDialog2(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recoder2, null);
        imageView = view.findViewById(R.id.progress);
        textView = view.findViewById(R.id.text1);
        tvHint = view.findViewById(R.id.tv_hint);
        setContentView(view);
    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public void setLevel(int level) {
        // Integer scaling of a 0–100 level to 100–8000: level 0 gives 100, level 100 gives 8000.
        imageView.getDrawable().setLevel(7900 * level / 100 + 100);
    }

    public void setTime(long time) {
        if (textView != null) {
            textView.setText(ProgressTextUtils.getProgressText(time));
        }
    }

    public void setCancelHint() {
        // Guarded by isCancel so repeated calls while the finger stays in the cancel zone skip the
        // redundant setText.
        if (isCancel) return;
        isCancel = true;
        if (tvHint != null) {
            tvHint.setText("取消发送");
        }
    }

    public void setSendHint() {
        if (!isCancel) return;
        isCancel = false;
        if (tvHint != null) {
            tvHint.setText("上滑取消发送");
        }
    }

    @Override
    public void dismiss() {
        // While a recording is running, the popup cannot be closed; after closing, the time label
        // returns to 00:00.
        if (isRun) return;

        super.dismiss();
        setTime(0);
    }

}
