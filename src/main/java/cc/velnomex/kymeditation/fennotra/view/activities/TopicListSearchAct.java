/*
 * Runs a topic search screen with two modes. With an empty search box, a tab strip (cTabView) sits
 * over a ViewPager2 of TopicFragment pages inside coordinatorLayout. Once text is entered, those
 * are hidden and ranked results show in rv inside reLayout. The category list reaches cTabView
 * through result, and its addView callback adds a TopicFragment page for each id it gives. Tab
 * taps move the pager, and the page callback moves the tab indicator. Typing calls searchSubject,
 * whose results arrive in searchUI; clearing the text, back, or a downward swipe near the top
 * leaves result mode or closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.community.TopicFragment;
import cc.velnomex.kymeditation.fennotra.iview.ITopicListSearchView;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicBean;
import cc.velnomex.kymeditation.fennotra.presenter.TopicListSearchPre;
import cc.velnomex.kymeditation.fennotra.widgets.EditChangedUtil;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.adapter.PagerAdapter;
import com.dalnotra.kotlin.commom.bean.SubjectgenreBean;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.widget.CTabView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class TopicListSearchAct extends CBaseAct<ITopicListSearchView, TopicListSearchPre> implements ITopicListSearchView {

    @BindView(R.id.ivDel)
    AppCompatImageView ivDel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tabView)
    CTabView cTabView;
    @BindView(R.id.viewPager)
    ViewPager2 vPager;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    public BaseRecyclerAdapter<TopicBean> adapter;
    /**
     * Current search text, copied from etSearch on each change. Refresh and load-more search only
     * while it is non-empty, and row binding passes it to the label view.
     */
    private String keyword = "";
    private int curPos = 0;
    private PagerAdapter pagerAdapter;
    private ViewPager2.OnPageChangeCallback changeCallback;
    /**
     * True only until the first onPageScrolled. That first tab update is delayed 200 ms; later
     * ones are applied at once.
     */
    private boolean isFst = true;
    private TextView tv;
    /**
     * Raw screen y of the last touch down and the last touch up, compared in dispatchTouchEvent.
     */
    private float startY, endY;
    /**
     * Rank colours for ranks 1-3, 4-10 and the rest, in that order.
     */
    private final int[] colors=new int[]{R.color.cE13F40,R.color.cF4940E,R.color.c9D9D9D};

    @Override
    protected void initView() {
        // Sets up the pager and the adapter that addFra appends pages to.
        initAdapter();
        adapter = new BaseRecyclerAdapter<TopicBean>(this) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicBean bean = mList.get(position);
                holder.get(R.id.ll).setTag(position + "");
                // Reuses the row holder of TopicList210Act. Its label view builds the row text
                // from the tag flag, title, keyword, pv and a fixed suffix.
                TopicList210Act.TopicViewHolder helper = new TopicList210Act.TopicViewHolder(holder.getConvertView());
                helper.label.setTagEndTopic(bean.getTag_show(),bean.getTitle(),keyword,bean.getPv(),"月食er在聊");
                TextView tv=(TextView)holder.get(R.id.tvPos);
                // Shows the 1-based rank followed by a space; position 0 shows "1 ".
                tv.setText((position+1) + " ");
                // Positions 0-2 use colors[0] and positions 3-9 use colors[1]; everything later
                // uses colors[2]. Example: position 9 shows rank 10 in colors[1], and position 10
                // shows rank 11 in colors[2].
                if(position<3){
                    tv.setTextColor(ContextCompat.getColor(cxt,colors[0]));
                }else if(position<10){
                    tv.setTextColor(ContextCompat.getColor(cxt,colors[1]));
                }else{
                    tv.setTextColor(ContextCompat.getColor(cxt,colors[2]));
                }
                // The search box is read at bind time. Empty text shows the rank number and hides
                // llJingHao; any text does the reverse.
                if (TextUtils.isEmpty(etSearch.getText().toString())) {
                    holder.setVisible(R.id.tvPos, View.VISIBLE);
                    holder.setVisible(R.id.llJingHao,View.GONE);
                }else{
                    holder.setVisible(R.id.tvPos, View.GONE);
                    holder.setVisible(R.id.llJingHao,View.VISIBLE);
                }
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_topic_list_sel_search;
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int bindLayout() {
        return R.layout.act_topic_list_search;
    }

    @Override
    protected void initListener() {
        // Tab taps move the pager to that index. addView is how the tab view asks this activity
        // for a page for a class id.
        cTabView.setBack(new CTabView.Back() {
            @Override
            public void click(int pos) {
                vPager.setCurrentItem(pos);
            }

            @Override
            public void addView(String classId) {
                addFra(classId);
            }
        });
        // Clearing the text hands control to the text watcher below, which decides which mode to
        // show.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!TextUtils.isEmpty(keyword)) {
                    presnenter.searchSubject(keyword, false, false);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets the load-more state and reruns the search with the same flags
                // used when typing.
                reLayout.loadMoreFinished(false);
                if (!TextUtils.isEmpty(keyword)) {
                    presnenter.searchSubject(keyword, false, true);
                }
            }
        });
        // Each change reported by EditChangedUtil copies the text into keyword. Empty text hides
        // the results and clear button, shows the tabs and hides the keyboard. Otherwise a new
        // search starts, and the switch to results happens in searchUI when data arrives.
        etSearch.addTextChangedListener(new EditChangedUtil().getTextWatcher(new EditChangedUtil.EditChangedBack() {
            @Override
            public void backData() {
                keyword = etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    reLayout.setVisibility(View.GONE);
                    ivDel.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    KeyboardUtils.hideSoftInput(etSearch);
                } else {
                    presnenter.searchSubject(keyword, false, true);
                }
            }

            @Override
            public void backUI() {

            }
        }));
        changeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The first scroll event's tab update is posted to etSearch with a 200 ms delay.
                // position and positionOffset are captured as they were at that moment.
                if (isFst) {
                    etSearch.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            cTabView.setTab(position, positionOffset);
                        }
                    }, 200);
                } else {
                    cTabView.setTab(position, positionOffset);
                }
                isFst = false;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Scrolls the tab strip to the x offset cTabView reports for the chosen tab and
                // moves the underline there.
                cTabView.smoothScrollTo(cTabView.getX(position), 0);
                cTabView.showLine(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        };
        // Registered here and unregistered in onDestroy, so the callback does not outlive the
        // activity.
        vPager.registerOnPageChangeCallback(changeCallback);
        adapter.setOnItemClickListener((parent, view, position, id) -> {
            TopicBean bean = adapter.getList().get(position);
            // Opens the topic detail screen through JumpUtil by class-name string, passing the
            // topic id.
            JumpUtil.jumpWithId(cxt,"cc.velnomex.kymeditation.fennotra.view.activities.community.TopicDetailAct",bean.getId());
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });
        ivBack.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Goes through onBackPressed, so it leaves result mode first instead of closing
                // right away.
                onBackPressed();
            }
        });
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    protected void loadData() {
        // The tab categories are filled in when result is called.
        presnenter.getDataCourse();
    }

    @Override
    protected TopicListSearchPre createPresenter() {
        return new TopicListSearchPre(this, this);
    }

    @Override
    public void searchNull() {
        // Only the title changes here; the result list and the visibility of views stay as they
        // were.
        tvTitle.setText("搜索结果");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch passes through here before reaching any view. A finger lifted more than 50
        // px below where it went down, ending above the dp_200 distance from the screen top, is
        // treated as back. Example: down at y 40, up at y 120, with dp_200 resolving to 400 px: 80
        // > 50 and 120 < 400, so back runs. The event is passed on in every case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                endY = event.getRawY();
                int top=cxt.getResources().getDimensionPixelOffset(R.dimen.dp_200);
                if(endY-startY>50&&endY<top){
                    onBackPressed();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void searchEnd() {

    }

    @Override
    public void searchUI(List<TopicBean> list, boolean isRe) {
        // Switches to result mode each time results arrive. isRe true replaces the rows; false
        // appends them.
        coordinatorLayout.setVisibility(View.GONE);
        reLayout.setVisibility(View.VISIBLE);
        ivDel.setVisibility(View.VISIBLE);
        tvTitle.setText("搜索结果");
        if (isRe) {
            adapter.replaceList(list);
        } else {
            adapter.addListAtEndAndNotify(list);
        }
    }

    @Override
    public void result(List<SubjectgenreBean.ResultBean.ListBean> list) {
        // After this, the tab view can request pages through the addView callback.
        cTabView.init(list);
    }

    private void initAdapter() {
        pagerAdapter = new PagerAdapter(getSupportFragmentManager(), getLifecycle());
        vPager.setAdapter(pagerAdapter);
        // ViewPager2 keeps up to three pages on each side of the current one alive.
        vPager.setOffscreenPageLimit(3);
    }

    private void addFra(String topicId) {
        TopicFragment fra = new TopicFragment();
        // The fragment gets its id before it is added to the pager adapter.
        fra.init(topicId);
        pagerAdapter.add(fra);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        vPager.unregisterOnPageChangeCallback(changeCallback);
    }

    @Override
    public void loadMoreFinished(boolean flag) {
        reLayout.loadMoreFinished(flag);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    public void onBackPressed() {
        // In result mode, back returns to the tab view and empties the search box instead of
        // closing the activity.
        if (reLayout.isShown()) {
            reLayout.setVisibility(View.GONE);
            coordinatorLayout.setVisibility(View.VISIBLE);
            etSearch.setText("");
        } else {
            super.onBackPressed();
        }
    }
}
