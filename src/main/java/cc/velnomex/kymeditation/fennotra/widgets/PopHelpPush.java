/*
 * Shows a full-width popup at the top of the window with a join button that counts down from 30
 * seconds and closes the popup when the count ends. initPop must be called before show. It
 * inflates the view, starts the one-second Rx countdown and builds the PopupWindow, so the
 * countdown begins when initPop runs, not when show runs. show binds the title and the join action
 * for a given id, then displays the popup. The close button, the join button and the final tick
 * share one Disposable and dispose it before dismissing.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class PopHelpPush {
    PopupWindow pop;
    TextView tvInto;
    /**
     * Ticks received since the current countdown started. It is reset to 0 before each new
     * subscription.
     */
    int count;
    /**
     * Set in onSubscribe. It holds the subscription of the latest countdown.
     */
    Disposable disposable;

    private Activity cxt;
    private TextView tvStr;

    public void initPop(final Activity cxt) {
        this.cxt = cxt;
        View contentView = LayoutInflater.from(cxt).inflate(R.layout.view_help_window, null);
        LinearLayout llClose = contentView.findViewById(R.id.llClose);
        tvStr = contentView.findViewById(R.id.tvStr);
        tvInto = contentView.findViewById(R.id.tvInto);
        int time = 30;
        // Initial label, for example "(30s)", shown before the first tick arrives one second
        // later.
        tvInto.setText(String.format("加入 (%ss)", time));
        llClose.setOnClickListener(v -> {
            disposable.dispose();
            pop.dismiss();
        });
        cxt.runOnUiThread(() -> {
            // Disposes a countdown left from an earlier initPop, so two timers do not update the
            // same label.
            if (disposable != null) {
                disposable.dispose();
            }
            count = 0;
            // The first tick comes one second after subscribing, and take(time) stops after 30
            // ticks.
            Observable.interval(1, TimeUnit.SECONDS)
                    .take(time)
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                        }

                        @Override
                        public void onNext(Object o) {
                            count++;
                            // Example: on the 5th tick tempCount is 30-5=25, so the label shows
                            // 25s. On the 30th tick tempCount is 0, so the label keeps 1s and the
                            // block below closes the popup.
                            int tempCount = time - count;
                            if (tempCount != 0) {
                                tvInto.setText(String.format("加入 (%ss)", tempCount));
                            }

                            if (count == time) {
                                disposable.dispose();
                                pop.dismiss();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });


        // The width is the full screen width.
        pop = new PopupWindow(contentView, CUtils.getScreenWidth(cxt), ViewGroup.LayoutParams.WRAP_CONTENT);
        // pop is assigned just above, after the countdown was started. The first tick is a second
        // away, so pop is in place before onNext uses it.
        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        pop.setOutsideTouchable(true);
        // Focusable and outside-touchable with a background set, so a tap outside or back closes
        // the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
    }


    /**
     * The passed view only supplies the window the popup attaches to. The popup is placed at the
     * top with no offset. The join listener is replaced on each call, so the latest id and
     * joinTitle are used. Any exception while binding or showing is swallowed.
     */
    public void show(View destinationEditText, String title, String joinTitle, String id) {
        try {
            tvInto.setOnClickListener(v -> {
                        disposable.dispose();
                        //去参团
                        ToActUtils.toHelpChatAct(cxt, id, joinTitle);
                        pop.dismiss();
                    }
            );
            tvStr.setText(title);

            pop.showAtLocation(destinationEditText, Gravity.TOP, 0, 0);
        } catch (Exception e) {

        }
    }

    public void dismiss() {
        // Covers the case where initPop was never called.
        if (pop == null) {
            return;
        }
        pop.dismiss();
    }
}
