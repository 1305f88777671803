/*
 * Panel of article labels that is shown and hidden by changing its top margin alone. A margin of
 * barHeight places it just below the status bar and counts as open. A margin equal to the screen
 * height pushes it off screen, hides its content and switches the page statistics from the label
 * page back to the article page. show() opens it, fills the list and starts the label page
 * statistics. Dragging the handle, the close button, a handle click and label taps move or close
 * it, and isShow reports the last state.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.NewsLabelBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import com.dalnotra.kotlin.utils.JLog;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.community.ArticleMoreListAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dd.ShadowLayout;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 更多标签
 */
public class CMoreLabel extends FrameLayout {
    private final Context cxt;
    private ViewHolder holder;
    /**
     * barHeight, the status bar height, is the open position; hMax, the screen height, is the
     * closed position.
     */
    private int barHeight;
    private int hMax;
    private BaseRecyclerAdapter adapter;
    private FrameLayout.LayoutParams layoutParams;

    private int top;
    private int height, width;
    private int lastX, lastY;
    private int dy;
    private boolean dragging;
    private int flHeight;
    private int topNew;
    private final int topOffset = 0;
    private int move;
    private Back back;
    /**
     * Index of the selected label; the adapter's bind code reads it to mark exactly one item as
     * selected.
     */
    private int mSelPos;
    private boolean isShow = false;

    public void setBack(Back back) {
        this.back = back;
    }

    public CMoreLabel(Context context) {
        this(context, null);
    }

    public CMoreLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CMoreLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;
        init();
    }

    public void show(List<NewsLabelBean.ResultBean> list, int selPos) {
        // A selPos of -1 is treated as the first label.
        if (selPos == -1) {
            selPos = 0;
        }
        /*================统计====================*/
        String umExposure = SPUtils.INSTANCE.getString(UMParams.UMExposure);
        if (!TextUtils.isEmpty(umExposure)) {
            UMUtils.onPageEnd(umExposure);
            SPUtils.INSTANCE.clear(UMParams.UMExposure);
            JLog.d(UMParams.UMExposure, "onPageEnd:" + umExposure);
        }

        UMUtils.onPageStart(UMParams.v1_pv_com_article_type);
        SPUtils.INSTANCE.putString(UMParams.UMExposure, UMParams.v1_pv_com_article_type);
        JLog.d(UMParams.UMExposure, "onPageStart:" + UMParams.v1_pv_com_article_type);
        /*=====================统计===============*/

        holder.fl.setVisibility(VISIBLE);
        mSelPos = selPos;
        // Opens the panel just below the status bar, which also sets isShow to true.
        setTopMargin(barHeight);
        // The adapter is created and attached only on the first show; later calls only replace its
        // list.
        if (null == adapter) {
            adapter = new BaseRecyclerAdapter<NewsLabelBean.ResultBean>(cxt) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    NewsLabelBean.ResultBean bean = mList.get(position);
                    BLTextView view = (BLTextView) holder.get(R.id.tv);
                    // The position is stored as a string tag and parsed back in the click handler;
                    // for example, tag "3" sets mSelPos to 3.
                    view.setTag(position + "");
                    holder.setText(R.id.tv, bean.getTitle());
                    // Item views are recycled, so the selected state is reset first and set again
                    // only for the item at mSelPos.
                    view.setSelected(false);
                    if (mSelPos == position) {
                        view.setSelected(true);
                    }
                    view.setOnClickListener(v -> {
                        mSelPos = Integer.valueOf(v.getTag() + "");
                        // Rebinding every item moves the highlight from the old selection to the
                        // new one.
                        notifyDataSetChanged();
                        EventBus.getDefault().post(new Event.RefreshArticleFragment(mSelPos));

                        // The panel closes 200 ms after the tap, once the new selection has been
                        // marked and the refresh event posted.
                        v.postDelayed(() -> setTopMargin(hMax), 200);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }

                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_more_label;
                }
            };
            holder.rv.setAdapter(adapter);
        }

        adapter.replaceList(list);
    }

    private void init() {
        View view = LayoutInflater.from(cxt).inflate(R.layout.layout_label_more, this, false);
        holder = new ViewHolder(view);
        addView(view);

        ImageLoader.load(cxt, R.drawable.svg_close_000102, holder.ivClose);

        hMax = CUtils.getScreenHeight(cxt);
        barHeight = CUtils.getStatusBarHeight(cxt);

        ImageLoader.load(cxt,R.mipmap.more, holder.ivOther);

        holder.fl.setVisibility(GONE);
        // Setting a click listener makes fl clickable, so taps on the panel background are
        // consumed instead of reaching views behind it.
        holder.fl.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.ivOther.setOnClickListener(v -> {
            //跳转
            ToActUtils.toActTitle((Activity) cxt, ArticleMoreListAct.class, "系列专题");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.slClose.setOnClickListener(v -> {
            setTopMargin(hMax);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.handle.setOnClickListener(v -> {
            setTopMargin(hMax);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.llHandle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction() & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_DOWN:
                        // Drags are measured from this raw screen Y; dy starts at zero so that a
                        // tap without movement can be detected on UP.
                        lastY = (int) event.getRawY();
                        dy = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // The panel's top follows the finger's raw Y. Dragging upward or not at
                        // all (dy <= 0) pins it at barHeight, and a drag of at least hMax pins it
                        // at hMax. For example, a press at 300 moved to 450 gives dy 150 and a top
                        // margin of 450.
                        dy = (int) event.getRawY() - lastY;
                        move = (int) event.getRawY();
                        if (dy <= 0) {
                            move = barHeight;
                        }
                        if (dy >= hMax) {
                            move = hMax;
                        }
                        setTopMargin(move);

                        break;
                    case MotionEvent.ACTION_UP:
                        // 下拉超过100则收起，否则展开
                        if (dy > 100) move = hMax;
                        else move = barHeight;
                        // For example, a release after dy 50 returns the panel to barHeight, and a
                        // release after dy 150 moves it to hMax.
                        setTopMargin(move);
                        // A dy of zero means a tap with no MOVE, which also closes the panel: a
                        // press at 300 released without moving runs setTopMargin(barHeight) and
                        // then setTopMargin(hMax).
                        if (dy == 0) {
                            setTopMargin(hMax);
                        }
                        break;
                }
                // Every event is consumed, so this view keeps receiving the rest of the gesture
                // after DOWN.
                return true;
            }
        });
    }

    public void setTopMargin(int top) {
        // The cast expects FrameLayout.LayoutParams, so the parent must supply that type; new
        // MATCH_PARENT params are created only when none are set yet.
        layoutParams = (LayoutParams) getLayoutParams();
        if (null == layoutParams) {
            layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        layoutParams.topMargin = top;
        setLayoutParams(layoutParams);

        // Only an exact match with hMax counts as closed; any other margin, barHeight included,
        // marks the panel as shown.
        if (top == hMax) {
            isShow = false;
            holder.fl.setVisibility(GONE);
            /*========统计===========*/
            UMUtils.onPageEnd(UMParams.v1_pv_com_article_type);
            JLog.d(UMParams.UMExposure, "onPageEnd:" + UMParams.v1_pv_com_article_type);

            UMUtils.onPageStart(UMParams.v1_pv_com_article);
            SPUtils.INSTANCE.putString(UMParams.UMExposure, UMParams.v1_pv_com_article);
            JLog.d(UMParams.UMExposure, "onPageStart:" + UMParams.v1_pv_com_article);

            /*======================*/
        } else {
            isShow = true;
        }
    }

    public boolean isShow() {
        return isShow;
    }

    public void dismiss() {
        setTopMargin(hMax);
    }

    static class ViewHolder {
        @BindView(R.id.ivClose)
        AppCompatImageView ivClose;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.handle)
        View handle;
        @BindView(R.id.slClose)
        ShadowLayout slClose;
        @BindView(R.id.rv)
        MRecyclerView rv;
        @BindView(R.id.tv_news_topic)
        AppCompatTextView tvNewsTopic;
        @BindView(R.id.ivOther)
        AppCompatImageView ivOther;
        @BindView(R.id.fl)
        FrameLayout fl;
        @BindView(R.id.llHandle)
        LinearLayout llHandle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callback that takes a label position; setBack stores it.
     */
    public interface Back {
        void selPos(int pos);
    }
}
