/*
 * Separates clicks on a view into single and double clicks: a click within 300 ms of the previous
 * one is a double click and cancels the pending single-click timer, otherwise a 310 ms timer later
 * calls onSingleClick.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.view.View;

import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.rxs.observers.MyObserver;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public abstract class OnMultiTouchListener implements View.OnClickListener {

    private long mLastTime = 0;//上次点击的时间
    private long mCurTime = 0;//这次点击的时间

    private Disposable disposable;

    @Override
    public void onClick(final View v) {
        // Shift the previous time so the gap can be measured; after a reset both are 0, so the
        // next click sees a huge gap and counts as a single click.
        mLastTime = mCurTime;
        mCurTime = System.currentTimeMillis();
        if (mCurTime - mLastTime < 300L) {//判定为双击
            mCurTime = mLastTime = 0;//重置
            // Holds the latest timer's subscription; disposing it stops the earlier single click
            // from firing.
            if (disposable != null)
                disposable.dispose();//取消延迟
            onDoubleClick(v);
        } else {//延迟处理单击事件
            // 310 ms is just past the 300 ms window, so a second click can still cancel this
            // timer.
            Observable.timer(310L, TimeUnit.MILLISECONDS)
                    .compose(CUtils.schedulersTransformer)
                    .subscribe(new MyObserver() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mCurTime = mLastTime = 0;//重置
                            onSingleClick(v);
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            super.onSubscribe(d);
                            disposable = d;
                        }

                    });
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * describe : 单击事件
     *
     * @param v view
     */
    public void onSingleClick(View v) {

    }

    /**
     * describe : 双击事件
     *
     * @param v view
     */
    public void onDoubleClick(View v) {

    }
}
