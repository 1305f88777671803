/*
 * Edit text that tells an OnKeyboardHideListener when the Back key is released, at the
 * pre-input-method stage, without stopping the key from travelling on.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class KeyboardEditText extends AppCompatEditText {
    private final Context mContext;

    public KeyboardEditText(@NonNull Context context) {
        this(context, null);
    }

    public KeyboardEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        init();
    }

    public interface OnKeyboardHideListener{
        void onKeyboardHide(int keyCode, KeyEvent event);
    }

    private void init() {

    }
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of Back triggers the listener; the press and all other keys go straight
        // to the base class. Here the base result is discarded and false is returned, so the event
        // stays unconsumed and continues on its normal path.
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            super.onKeyPreIme(keyCode, event);
            if(onKeyboardHideListener != null){
                onKeyboardHideListener.onKeyboardHide(keyCode, event);
            }
            return false;
        } else {
            return super.onKeyPreIme(keyCode, event);
        }
    }

    private OnKeyboardHideListener onKeyboardHideListener;
    public void setOnKeyboardHideListener(OnKeyboardHideListener listener){
        this.onKeyboardHideListener = listener;
    }
}
