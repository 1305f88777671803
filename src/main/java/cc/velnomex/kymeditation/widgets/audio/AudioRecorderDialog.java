/*
 * Popup that shows recording feedback: a progress image whose drawable level follows the input
 * level, an elapsed-time label, and a hint that switches between the send and cancel texts. While
 * setRun(true) is in effect, dismiss() is ignored, so callers must clear the flag before closing
 * it.
 */
package cc.velnomex.kymeditation.widgets.audio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

public class AudioRecorderDialog extends BasePopupWindow {
    private final ImageView imageView;
    private final TextView tvHint;
    private final TextView textView;

    private boolean isRun = false;

    private boolean isCancel;

    public AudioRecorderDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recoder, null);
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
        // Maps a 0–100 level onto drawable levels 100–8000 using integer math, e.g. 50 gives
        // 7900*50/100+100 = 4050.
        imageView.getDrawable().setLevel(7900 * level / 100 + 100);
    }

    public void setTime(long time) {
        if (textView != null) {
            textView.setText(ProgressTextUtils.getProgressText(time));
        }
    }

    public void setCancelHint() {
        // isCancel starts false, so setSendHint() does nothing until setCancelHint() has run; the
        // hint text changes only when the state really flips.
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
        if (isRun) return;

        super.dismiss();
        // A real dismiss resets the label to 00:00, so the next recording starts from zero.
        setTime(0);
    }

}
