/*
 * A pop-up topic picker that reuses the TopicList210Act list but hides its search and label rows.
 * The content panel slides up from below the screen while the dimmed background fades in. Tapping
 * a topic logs an analytics event and returns that topic's id and title with result code 1. A
 * press of Back, a tap on the back row, or a short downward swipe ending near the top of the
 * screen all go to onBackPressed. That method plays the reverse animation and finishes only once
 * the animation has ended.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/*弹窗*/
public class TopicListSel210Act extends TopicList210Act {
    @BindView(R.id.llLabel)
    LinearLayout llLabel;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;
    /**
     * Looked up by id in initListener instead of being bound, so they are null until initListener
     * has run. startY and endY keep the raw screen y of one touch gesture.
     */
    private View vBg;
    private LinearLayout ll;
    private float startY, endY;

    @Override
    protected void initView() {
        super.initView();
        // Runs after super.initView, so these rows are hidden after the parent has set up the
        // layout.
        llSearch.setVisibility(View.GONE);
        llLabel.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Replaces any editor-action listener set earlier on etSearch. The search key now only
        // hides the keyboard and consumes the event, and every other action returns false so
        // default handling goes on.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        KeyboardUtils.hideSoftInput(etSearch);
                        return true;
                }
                return false;
            }
        });
        vBg = findViewById(R.id.vBg);
        ll = findViewById(R.id.ll);
        // Starts the panel one full screen height below its place and animates it to 0 over 400
        // ms, in step with the 400 ms background fade below.
        ll.setTranslationY(CUtils.getScreenHeight(this));
        ll.animate().translationY(0).setDuration(400).start();
        vBg.setAlpha(0f);
        vBg.animate().alpha(1f).setDuration(400).start();

        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            TopicBean bean = adapter.getList().get(position);
            // With no keyword the pick is logged against the current label. Otherwise it is logged
            // against the typed keyword along with the topic id.
            if (TextUtils.isEmpty(keyword)) {
                UMUtils.event(new RecordUtils.V3ClkComAddtopic(bean.getId(), labelName));
            } else {
                UMUtils.event(new RecordUtils.V3ClkComAddtopicSearch(bean.getId(), keyword));
            }
            intent.putExtra("subjectId", bean.getId());
            intent.putExtra("name", bean.getTitle());
            // Result code 1 is the value the pickers in this package test for in onActivityResult.
            setResult(1, intent);
            finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        llBack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        vBg.animate().alpha(0f).setDuration(400).start();
        // finish runs in onAnimationEnd so the slide-out is seen before the activity closes.
        // Hiding the keyboard there keeps it from staying open over the caller.
        ll.animate().translationY(CUtils.getScreenHeight(this)).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                KeyboardUtils.hideSoftInput(ll);
                finish();
            }
        }).start();

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Compares where a gesture started and ended. For example, down at y=20 and up at y=100
        // gives 80 > 50, and if 100 is above the dp_200 threshold in pixels the picker closes.
        // Events are still passed on to super, so child views also receive them.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = ev.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                endY = ev.getRawY();
                int top = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_200);
                if ((endY - startY) > 50 && endY < top) {
                    onBackPressed();
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the view event is logged again each time the picker returns to
        // the foreground.
        UMUtils.event(new RecordUtils.V3ViewComAddtopic());
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_sel_list210;
    }

}
