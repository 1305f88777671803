/*
 * Builds TextWatchers that react to each text change in three steps. They toggle an optional row's
 * visibility, call backUI at once, and debounce backData to fire one second after the last change,
 * on the main thread. The pending timer sits in one field shared by every watcher this instance
 * returns. A change in any of them therefore cancels a backData still pending from another.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class EditChangedUtil {
    // 获取EditText的TextWatcher，包括两个回调：backData和backUI

    public TextWatcher getTextWatcher(EditChangedBack editChangedBack) {
        // With a null row, the visibility step is skipped.
        return textWatcher(null, editChangedBack);
    }

    public TextWatcher getTextWatcher(LinearLayout llDel, EditChangedBack editChangedBack) {
        return textWatcher(llDel, editChangedBack);
    }

    /**
     * Holds the timer from the latest change; each new change replaces it.
     */
    private Disposable disposable = null;

    private TextWatcher textWatcher(LinearLayout llDel, EditChangedBack editChangedBack) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The row is visible only while the text is non-empty. Deleting the last character
                // hides it.
                if (llDel != null) {
                    if (charSequence.length() == 0) {
                        llDel.setVisibility(View.GONE);
                    } else {
                        llDel.setVisibility(View.VISIBLE);
                    }
                }
                editChangedBack.backUI();

                // Disposing the earlier timer keeps only the newest one. Changes at 0 s, 0.4 s and
                // 0.9 s yield a single backData at about 1.9 s.
                if (disposable != null) {
                    disposable.dispose();
                }
                disposable = Observable.timer(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long tick) throws Exception {
                                editChangedBack.backData();
                            }
                        });
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * A class with empty methods, so callers override only the callbacks they need.
     */
    public static class EditChangedBack {
        public void backData() {
        }

        public void backUI() {
        }
    }
}
