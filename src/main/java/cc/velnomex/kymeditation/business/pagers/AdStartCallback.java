/*
 * Logs the value returned by the carousel start script that PlanPager evaluates in its ad web
 * view, prefixed with the event name.
 */
package cc.velnomex.kymeditation.business.pagers;

import android.webkit.ValueCallback;

import com.dalnotra.kotlin.utils.JLog;

class AdStartCallback implements ValueCallback<String> {

    final PlanPager pager;

    AdStartCallback(PlanPager pager) { this.pager = pager; }

    @Override
    public void onReceiveValue(String s) {
        JLog.d("onWebPageFinishedEvent:" + s);
    }
}
