/*
 * Shows a report screen where the user picks one reason from the fixed mReportTitles list, may
 * type extra text, and submits. initData reads the target's name and id from the intent. initView
 * builds the reason list and shows the name. initListener wires the character counter, the rules
 * link and the submit button. The chosen row index and whether any row was picked are kept in
 * selPos and isSel; the list's click handler sets them and the submit handler reads them. A submit
 * sends the id, the index as a string and the text through CommunityModel with type "reply", then
 * shows a toast and closes on completion.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.listener.CTextWatcher;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct;
import cc.velnomex.kymeditation.fennotra.widgets.LoadingButton;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Arrays;

public class ReportAct extends CBaseAct {
    /**
     * Order matters: the list shows these in array order and the server receives the index, so the
     * last entry, "其他", is sent as "8".
     */
    public static final String[] mReportTitles = {"广告信息", "低俗色情", "违规信息", "人身攻击", "未经授权的转载", "泄漏他人隐私", "有害信息", "不实信息", "其他"};

    public CommunityModel model = new CommunityModel();
    private String name;
    public String id;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.et)
    public EditText et;
    @BindView(R.id.tvEditSum)
    TextView tvEditSum;
    private CTextWatcher cTextWatcher;
    @BindView(R.id.llStandard)
    LinearLayout llStandard;
    @BindView(R.id.llTitle)
    public LinearLayout llTitle;
    @BindView(R.id.sure)
    public LoadingButton sureBtn;

    private BaseRecyclerAdapter<String> adapter;
    /**
     * -1 means no row is chosen, so no row is highlighted until the first click.
     */
    public int selPos = -1;
    private final CUtils cUtils = new CUtils();
    /**
     * Set true on the first row click and never reset here; the submit handlers check this flag,
     * not selPos.
     */
    public boolean isSel = false;

    @Override
    protected int bindLayout() {
        return R.layout.act_report;
    }

    @Override
    protected void initView() {
        toolbarFFFFFF("举报");
        mToolbar.isShowToolbarLine(false);
        mToolbar.setBackgroundColor(Color.WHITE);
        mToolbar.setBackIconRes(R.drawable.svg_back_arrow_1a1a1a);
        initAdapter();
        // Shows the name that initData read from the intent, shortened by nameEllipsis.
        tvName.setText(cUtils.nameEllipsis(name));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        cTextWatcher = new CTextWatcher();
        name = getIntent().getStringExtra("name");
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        et.addTextChangedListener(cTextWatcher);
        // The watcher's count is shown against the 200 limit, so a count of 37 displays as
        // "37/200".
        cTextWatcher.setBack(count -> tvEditSum.setText(String.format("%s/200", count)));
        llStandard.setOnClickListener(v -> {
            ToActUtils.toWebAct(act, WebViewAct.class, NetApi.APPPACT);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sureBtn.setOnClickListener(view -> {
            // With no reason chosen, nothing is sent and a toast asks the user to pick one.
            if (isSel) {
                // selPos + "" turns the index into text, so picking the second reason sends "1";
                // the subclasses replace this call to send another type.
                model.replyReport(id, selPos + "", et.getText().toString(), "reply")
                        .subscribe(new NetObserver<BaseBean>(this) {
                            @Override
                            public void onComplete(BaseBean bean) {
                                super.onComplete(bean);
                                ToastUtils.showShort("举报成功");
                                // The screen closes only in onComplete, so it stays open if the
                                // request never completes.
                                ReportAct.this.finish();
                            }
                        });
            } else
                ToastUtils.showShort("请选择举报内容");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after super.onCreate through ReportAct_ViewBinding.
        ButterKnife.bind(this);
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<String>(this) {

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_report;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The row position is stored as a string tag on R.id.ll and parsed back on click,
                // so tag "3" sets selPos to 3.
                holder.setText(R.id.tvStr, mList.get(position));
                holder.setTag(R.id.ll, position + "");
                ImageLoader.load(ReportAct.this.cxt, R.drawable.svg_selected, (ImageView) holder.get(R.id.sel));
                // Every row is first reset to the unselected look because row views are reused;
                // without this, a recycled row could keep the highlight of an earlier position.
                holder.setVisible(R.id.sel, View.GONE);
                holder.setTextColor(R.id.tvStr, Color.parseColor("#9D9D9D"));
                holder.setBackgroundRes(R.id.llBtn, R.drawable.shape_report_out);
                // Only the row at selPos gets the inner background, the dark text and the visible
                // check mark.
                if (selPos == position) {
                    holder.setBackgroundRes(R.id.llBtn, R.drawable.shape_report_inner);
                    ImageLoader.load(ReportAct.this.cxt, R.drawable.svg_selected, (ImageView) holder.get(R.id.sel));
                    holder.setTextColor(R.id.tvStr, Color.parseColor("#1A1A1A"));
                    holder.setVisible(R.id.sel, View.VISIBLE);
                }
                holder.get(R.id.ll).setOnClickListener(v -> {
                    isSel = true;
                    int p = Integer.parseInt(v.getTag() + "");
                    selPos = p;
                    // Rebinds all rows, so the previously chosen row loses its highlight and the
                    // new one gains it.
                    notifyDataSetChanged();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        rv.setAdapter(adapter);
        // Fills the list with the titles in array order, which ties each row position to the index
        // sent on submit.
        adapter.replaceList(Arrays.asList(mReportTitles));
    }
}
