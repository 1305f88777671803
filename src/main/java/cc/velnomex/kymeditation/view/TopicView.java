/*
 * Shows a title, a vertical list of subjects and a row for more items, and forwards taps to an
 * optional OnTopicViewListener. A tap on the row or on a list item each reaches that listener. The
 * constructor inflates the layout and wires the adapter and click handlers, so the view is ready
 * before any data arrives. setData refills the list given to the adapter and asks it to redraw.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.subject.Subject;
import cc.velnomex.kymeditation.business.community.adapter.TalkTitleAdapter;
import cc.velnomex.kymeditation.fonts.KYFontApp;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicView extends FrameLayout {
    private final Context mContext;

    private OnTopicViewListener onTopicViewListener;

    private AppCompatTextView tvTitle;
    private RecyclerView mRecyclerView;
    private FontImageView mFontArr;
    private LinearLayout mLayTalkSquare;
    private TalkTitleAdapter mAdapter;
    /**
     * This list is passed to the adapter once in init. setData refills this same instance instead
     * of replacing it.
     */
    private final List<Subject> mTalkList = new ArrayList<>();

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.view_topic_view, this, true);
        tvTitle = findViewById(R.id.tv_talk_title);
        mRecyclerView = findViewById(R.id.recycler_view);
        mLayTalkSquare = findViewById(R.id.ll_talk_square);
        mFontArr = findViewById(R.id.font_arr);
        // The arrow icon is configured through chained setters and only applied when update() is
        // called.
        mFontArr.setFontIcon(KYFontApp.Icon.ky_right).setFontColor(mContext.getResources().getColor(R.color.c_FF665EFF)).setSizeDp(10, 12).update();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mAdapter = new TalkTitleAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mTalkList);
        initListener();
    }

    private void initListener() {
        // The tap is forwarded only when a listener is set, but click tracking runs either way.
        mLayTalkSquare.setOnClickListener(v -> {
            if (onTopicViewListener != null) {
                onTopicViewListener.onClickMoreTalk();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Item taps carry the tapped Subject and are dropped when no listener is set.
        mAdapter.setOnHotSubjectItemClickListener(v -> {
            if (onTopicViewListener != null) {
                onTopicViewListener.onClickHotSubject(v);
            }
        });
    }

    /**
     * data must not be null, since addAll throws NullPointerException on null. mAdapter is
     * assigned in the constructor, so the guard only matters before init finishes.
     */
    public void setData(List<Subject> data) {
        if (mAdapter == null) {
            return;
        }
        this.mTalkList.clear();
        this.mTalkList.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public void setOnTopicViewListener(OnTopicViewListener l) {
        this.onTopicViewListener = l;
    }

    public interface OnTopicViewListener {

        void onClickMoreTalk();

        void onClickHotSubject(Subject hotSubject);

    }
}
