/*
 * Runs a keyword search inside one space, whose id arrives as the "id" intent extra, and lists the
 * matching posts. Each time backData fires from the search box's text watcher, the text is stored
 * in keyword and the presenter is asked for a fresh search. Pull-to-refresh repeats that request
 * and load-more asks again with false as the last argument. The presenter answers through the
 * ISpaceListView methods at the bottom, which forward to the adapter and the refresh layout. The
 * adapter reads the same keyword field, so the highlighting and the analytics events always use
 * the latest typed text.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.iview.ISpaceListView;
import cc.velnomex.kymeditation.fennotra.model.bean.UserBean;
import cc.velnomex.kymeditation.fennotra.presenter.SpaceListPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.widgets.EditChangedUtil;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import cc.velnomex.kymeditation.utils.KYTimeUtils;

import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpaceSearchListAct extends CBaseAct<ISpaceListView, SpaceListPre> implements ISpaceListView {
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Last text read from etSearch, set even when empty, so clearing the box stops highlighting
     * but sends no request and keeps the old results on screen.
     */
    private String keyword;
    /**
     * Space id from the launching intent, passed unchanged to every search request.
     */
    private String id;
    private CUtils cUtils;
    private LinearLayout.LayoutParams lllp;
    private ViewGroup.MarginLayoutParams vlp;
    public BaseRecyclerAdapter<TopicDetailModel> adapter;

    @Override
    protected int bindLayout() {
        return R.layout.act_space_search_list;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        cUtils = new CUtils();
        StatusBarUtil.darkMode(act, Color.WHITE, 1);
        // Top padding equal to the status bar height keeps the content below the status bar.
        ll.setPadding(0, CUtils.getStatusBarHeight(cxt), 0, 0);
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lllp.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        lllp.leftMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        vlp = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        vlp.topMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        vlp.bottomMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);

        // Each row shows the post text with keyword hits coloured, the author's nickname and
        // avatar, a relative date and an optional image.
        adapter = new BaseRecyclerAdapter<TopicDetailModel>(this) {

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                TopicDetailModel bean = mList.get(position);
                UserBean user = bean.getUser();
                // Matching runs on the replaced text, so span offsets line up with the string
                // actually shown.
                String strBean = CutilsKt.replaceAtPicStr(bean.getDesc());
                SpannableString spannableStringBuilder = new SpannableString(strBean);
                if (!TextUtils.isEmpty(keyword)) {
                    // Matches the keyword as typed, or in its all-lowercase or all-uppercase form.
                    // Pattern.quote keeps characters such as "+" or "." literal, so keyword "a+b"
                    // becomes (\Qa+b\E|\Qa+b\E|\QA+B\E).
                    String str = "(" + Pattern.quote(keyword) + "|" + Pattern.quote(keyword.toLowerCase()) + "|" + Pattern.quote(keyword.toUpperCase()) + ")";
                    Pattern pattern = Pattern.compile(str);
                    Matcher matcher = pattern.matcher(strBean);
                    // find() resumes after each match, so hits never overlap; for keyword "ab" and
                    // text "Ab AB ab", "AB" and "ab" are coloured but the mixed-case "Ab" is not.
                    while (matcher.find()) {
                        int start = matcher.start();
                        int end = matcher.end();
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#829CD0")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.setText(R.id.tv, spannableStringBuilder);
                holder.setText(R.id.tvName, user.getNickname());
                // Creation time is scaled from seconds to milliseconds; the long literal makes the
                // product a long, e.g. 1700000000 becomes 1700000000000 without int overflow.
                holder.setText(R.id.tvDate, KYTimeUtils.getTimeNew(bean.getCreate_time() * 1000L));
                // Both branches set visibility because row views are reused and may still hold the
                // previous row's state.
                if (TextUtils.isEmpty(bean.getImage())) {
                    holder.setVisible(R.id.iv, View.GONE);
                } else {
                    holder.setVisible(R.id.iv, View.VISIBLE);
                    ImageLoader.load(act, bean.getImage(), (ImageView) holder.get(R.id.iv), 4);
                }
                ImageLoader.loadHeader(act, user.getAvatar(), (ImageView) holder.get(R.id.ivHeader));
                // A tap logs the post id with the current keyword and then opens the post detail
                // screen.
                holder.get(R.id.ll).setOnClickListener(new KYClickListener() {
                    @Override
                    public void dealClick(View v) {
                        //点击搜索结果
                        UMUtils.event(new RecordUtils.V3ClkComSpaceSearchResult(bean.getId(), keyword));
                        ToActUtils.toDynamicDetailAct(act, bean.getId(), -1, false);
                    }
                });
                //搜索结果曝光
                UMUtils.event(new RecordUtils.V3ExpoComSpaceSearchResult(bean.getId(), keyword));
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_space_search_list;
            }

        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
    }


    @Override
    protected void initListener() {
        tvCancel.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                finish();
            }
        });
        // Each backData call starts a new first-page search for the current text; backUI does
        // nothing.
        etSearch.addTextChangedListener(new EditChangedUtil().getTextWatcher(new EditChangedUtil.EditChangedBack() {
            @Override
            public void backData() {
                keyword = etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) return;
                //搜索
                reLayout.loadMoreFinished(false);
                presnenter.searchData(keyword, id, false, true);
            }

            @Override
            public void backUI() {

            }
        }));

        reLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //搜索
                presnenter.searchData(keyword, id, false, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //搜索
                reLayout.loadMoreFinished(false);
                presnenter.searchData(keyword, id, false, true);
            }
        });

    }

    /**
     * Presenter callback that swaps the whole list, used for a fresh result set.
     */
    @Override
    public void replaceList(List<TopicDetailModel> list) {
        adapter.replaceList(list);
    }

    @Override
    public void addListAtEndAndNotify(List<TopicDetailModel> list) {
        adapter.addListAtEndAndNotify(list);
    }

    @Override
    public void loadMoreFinished(boolean nomore) {
        reLayout.loadMoreFinished(nomore);
    }

    @Override
    public void finishRefreshMore() {
        reLayout.finishRefreshMore();
    }

    @Override
    protected SpaceListPre createPresenter() {
        return new SpaceListPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields through SpaceSearchListAct_ViewBinding.
        ButterKnife.bind(this);
    }

}
