package cc.velnomex.kymeditation.fennotra.listener;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports the length of the text after each change to the Back that was set.
 */
public class CTextWatcher implements TextWatcher {
    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (back != null) {
            back.getLength(s.length());
        }
    }

    public interface Back {
        void getLength(int length);
    }
}
