/*
 * Shows a help prompt with a message taken from the launching intent and a join button that counts
 * down from 30 seconds. On setup it posts a HelpHomeRefresh event, then ticks once a second; each
 * tick lowers the label, and the thirtieth tick closes the screen. Tapping close stops the
 * countdown and finishes. Tapping join stops it, opens the help chat with the intent's id and
 * title, and finishes 300 ms later.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class PopHelpPushAct extends CBaseActivity {

    @BindView(R.id.llClose)
    LinearLayout llClose;
    @BindView(R.id.tvStr)
    TextView tvStr;
    @BindView(R.id.tvInto)
    TextView tvInto;

    /**
     * Read from the intent extras "id", "title" and "str"; each is null if the launcher did not
     * supply it.
     */
    private String id, title, str;

    /**
     * Number of elapsed one-second ticks, reset to 0 each time the countdown starts.
     */
    int count;

    @Override
    protected void initData(Bundle savedInstanceState) {
        this.id = getIntent().getStringExtra("id");
        this.title = getIntent().getStringExtra("title");
        this.str = getIntent().getStringExtra("str");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.view_help_window;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().post(new Event.HelpHomeRefresh());
        // The first label matches a full 30-second count; after that, each tick shows 30 minus the
        // ticks elapsed.
        tvInto.setText(String.format("加入 (%ss)", 30));
        tvStr.setText(str);
        runOnUiThread(() -> {
            count = 0;
            // interval first emits after one second and take(30) stops it after 30 emissions, so
            // the countdown spans about 30 seconds.
            Observable.interval(1, TimeUnit.SECONDS)
                    .take(30)
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept so the close and join handlers can cancel the countdown.
                            disposable = d;
                        }

                        @Override
                        public void onNext(Long value) {
                            count++;
                            // Seconds left: after the first tick count is 1 and the label reads
                            // 29s; at count 30 the value is 0, so the label is left as is and the
                            // screen closes.
                            int line = 30 - count;
                            if (line != 0)
                                tvInto.setText(String.format("加入 (%ss)", line));
                            if (count == 30) {
                                disposable.dispose();
                                finish();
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
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        llClose.setOnClickListener(v -> {
            disposable.dispose();
            finish();
        });
        tvInto.setOnClickListener(v -> {
            disposable.dispose();
            ToActUtils.toHelpChatAct(this, id, title);
            // Finishing waits 300 ms after the chat screen is started instead of happening at
            // once.
            v.postDelayed(() -> finish(), 300);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }
}
