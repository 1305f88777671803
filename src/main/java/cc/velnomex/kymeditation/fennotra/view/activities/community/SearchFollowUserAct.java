/*
 * Lets the user pick another user, either from a default list or from keyword search results, and
 * returns the choice to the caller. SearchUserPre does the loading and calls back into the
 * ISearchUserView methods here: refreshAdapterUI handles a first page, moreAdapterUI a later page
 * and nullData the case of no data, while finishRefreshMore and loadMoreFinished drive the refresh
 * layout. The keyword decides which source each request uses: empty means apiData and anything
 * else means userSearch. A picked row returns result code 3 with RESULT_USER and also goes to any
 * route callback; a back press returns a placeholder user with the same code.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ISearchUserView;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.SearchUserPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.widgets.EditChangedUtil;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KeyboardUtils;

import com.dalnotra.kotlin.utils.CollectionUtil;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.velnomex.bridge.router.RouteCallBack;
import com.velnomex.bridge.router.RouteResult;
import com.velnomex.bridge.router.Router;
import com.velnomex.bridge.router.RouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under the route "search/follow"; a row pick looks up this activity's route callback
 * through RouterUtils.
 */
@Router(path = "search/follow")
public class SearchFollowUserAct extends CBaseAct<ISearchUserView, SearchUserPre> implements ISearchUserView {
    private String userId;
    private BaseRecyclerAdapter<UserBean> adapter;
    /**
     * Holds the total from the latest first page and is set in refreshAdapterUI.
     */
    private int listSum = 0;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.llNull)
    LinearLayout llNull;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivSearchTopic)
    AppCompatImageView ivSearchTopic;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.llDel)
    LinearLayout llDel;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Never null. It is reset to "" on clear and read with TextUtils.isEmpty to choose between the
     * default list and search.
     */
    private String keyword = "";
    private CUtils cUtils;

    @Override
    protected int bindLayout() {
        return R.layout.act_search_follow_user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    
    @Override
    protected void initView() {
        llBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        etSearch.setHint("搜索想@的月食er");
        StatusBarUtil.darkMode(act, Color.WHITE, 1);
        // The cursor stays hidden until the field is tapped.
        etSearch.setCursorVisible(false);
        ImageLoader.load(this, R.drawable.svg_search_c5c5c5, ivSearchTopic);
        adapter = new BaseRecyclerAdapter<UserBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_search_follow_user;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                final UserBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getNickname());
                // The subtitle is hidden by default and shown only for a non-empty signature, so a
                // recycled row does not keep an earlier user's text.
                holder.setVisible(R.id.tvSub, View.GONE);
                if (!TextUtils.isEmpty(bean.getSignature())) {
                    holder.setVisible(R.id.tvSub, View.VISIBLE);
                    holder.setText(R.id.tvSub, bean.getSignature());
                }
                holder.setHeader(bean.getAvatar(), bean.getVip(), bean.getPicture_frame());
                holder.get(R.id.ll).setOnClickListener(v -> {
                    KeyboardUtils.hideSoftInput(v);
                    // The result carries the id as text and getName(), not the nickname shown in
                    // the row, with an empty third field.
                    com.kotlin.ui.widget.ait.model.UserBean userRes = new com.kotlin.ui.widget.ait.model.UserBean(bean.getId() + "", bean.getName(), "");
                    // The result goes on the launching intent with code 3, the same code
                    // onBackPressed uses, so a caller can tell a pick from a back press only by
                    // what RESULT_USER holds.
                    Intent intent = getIntent();
                    intent.putExtra("RESULT_USER", userRes);
                    setResult(3, intent);

                    // Route callers get the same user as result 1001; no callback is notified when
                    // none is found.
                    RouteCallBack callBack = RouterUtils.INSTANCE.findRouteCallBack(SearchFollowUserAct.this);
                    if (callBack != null) callBack.addResult(new RouteResult(1001, userRes));
                    finish();
                    // The click event is logged only when a keyword was typed, that is, when the
                    // pick came from search results.
                    if (!TextUtils.isEmpty(keyword))
                        UMUtils.event(new RecordUtils.ClkComAtResult());
                    // ShowKeyEvent is posted both on a pick and on a back press.
                    EventBus.getDefault().post(new Event.ShowKeyEvent());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cUtils = new CUtils();
        userId = getIntent().getStringExtra("id");
        presnenter.initData(userId);
    }

    @Override
    protected void loadData() {
        // The first load calls apiData(true, true); the refresh and text paths call apiData(true,
        // false), and load-more passes false as the first argument.
        presnenter.apiData(true, true);
    }
    
    @Override
    protected void initListener() {
        etSearch.setOnClickListener(v -> {
            etSearch.setCursorVisible(true);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvCancel.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(v);
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        llDel.setOnClickListener(view -> {
            llDel.setVisibility(View.GONE);
            etSearch.setText("");
            // The keyword is cleared here as well, so a load-more before any new text uses the
            // default list.
            keyword = "";
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        etSearch.addTextChangedListener(new EditChangedUtil().getTextWatcher(new EditChangedUtil.EditChangedBack() {
            @Override
            public void backUI() {
                // This only shows the clear button; backData hides it once the text is empty.
                if (etSearch.length() > 0) {
                    llDel.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void backData() {
                // Resets the layout's load-more state before a new first page is requested, so
                // state from the previous query does not carry over.
                reLayout.loadMoreFinished(false);
                keyword = etSearch.getText().toString();
                // Empty text returns to the default list and shows tvTitle; any text hides tvTitle
                // and searches from the first page.
                if (TextUtils.isEmpty(keyword)) {
                    llDel.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    presnenter.apiData(true, false);
                } else {
                    tvTitle.setVisibility(View.GONE);
                    // 查询
                    presnenter.userSearch(keyword, true);
                }
            }
        }));

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more continues whichever source the current keyword selects and passes
                // false to ask for the next page.
                if (TextUtils.isEmpty(keyword))
                    presnenter.apiData(false, false);
                else presnenter.userSearch(keyword, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                reLayout.loadMoreFinished(false);
                if (TextUtils.isEmpty(keyword))
                    presnenter.apiData(true, false);
                else presnenter.userSearch(keyword, true);
            }
        });
    }

    /**
     * 完成刷新
     */
    @Override
    public void finishRefreshMore() {
        // Hides the empty view after each finished refresh or load; nullData and refreshAdapterUI
        // show it again when a page is empty.
        llNull.setVisibility(View.GONE);
        reLayout.finishRefreshMore();
    }

    @Override
    public void loadMoreFinished(boolean error) {
        reLayout.loadMoreFinished(error);
    }

    /**
     * 刷新页面
     */
    @Override
    public void refreshAdapterUI(int total, List<UserBean> list) {
        // Replaces the rows instead of appending them, so this path serves first pages only.
        this.listSum = total;
        adapter.replaceList(list);
        // An empty first page shows the empty view in place of the list; a page with rows shows the list.
        if (CollectionUtil.isEmpty(list)) llNull.setVisibility(View.VISIBLE);
        else rv.setVisibility(View.VISIBLE);
    }

    /**
     * 页面加载更多
     */
    @Override
    public void moreAdapterUI(int total, List<UserBean> list) {
        // Appends a later page to the end of the current rows and notifies the adapter.
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void onBackPressed() {
        // A back press also returns code 3 and a RESULT_USER, here with an empty id and the name
        // "@", so the caller gets a result of the same shape as a pick.
        com.kotlin.ui.widget.ait.model.UserBean userRes = new com.kotlin.ui.widget.ait.model.UserBean("", "@", "");
        Intent intent = getIntent();
        intent.putExtra("RESULT_USER", userRes);
        setResult(3, intent);
        finish();
        EventBus.getDefault().post(new Event.ShowKeyEvent());
    }

    @Override
    public void followedUI(String targetId) {
        // Passes targetId, the adapter's live list and true to the presenter; unFollowUI does the
        // same with false.
        presnenter.setAdapter(targetId, adapter.getList(), true);
    }

    @Override
    public void unFollowUI(String targetId) {
        presnenter.setAdapter(targetId, adapter.getList(), false);
    }

    @Override
    protected SearchUserPre createPresenter() {
        return new SearchUserPre(this, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDelSoulMateEvent(Event.DelSoulMate delSoulMateEvent) {
        // Runs on the main thread and acts only on events whose tag is 46.
        if (delSoulMateEvent != null && delSoulMateEvent.getTag() == 46) {
            if (adapter == null) return;
            int size = adapter.getList().size();
            // Ids are compared as text, so user id 123 matches "123". Only the first match is
            // removed, and returning right after remove keeps the cached size from running past
            // the shorter list.
            for (int i = 0; i < size; i++) {
                if (TextUtils.equals(adapter.getList().get(i).getId() + "", delSoulMateEvent.id)) {
                    adapter.remove(i);
                    return;
                }
            }
        }
    }

    /**
     * @return 是否需要注册事件总线
     */
    @Override
    public boolean useEventBus() {
        // Returning true asks for registration with EventBus, which onDelSoulMateEvent relies on
        // to receive events.
        return true;
    }

    /**
     * 刷新列表
     */
    @Override
    public void refreshList() {
        // Rebinds all rows after rows were changed in place.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void nullData() {
        // Hides the list and shows the empty view; finishRefreshMore hides the empty view again on
        // the next finished load.
        rv.setVisibility(View.GONE);
        llNull.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the exposure event on every resume, including each return from another screen.
        UMUtils.event(new RecordUtils.ExpoComAt());
    }
}
