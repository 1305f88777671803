/*
 * Shows the courses of one meditation scene, whose id and title arrive as intent extras, over a
 * background image. The list is loaded once through MeditationModel.getMeditationList(id). Rows
 * alternate between a left-aligned and a right-aligned style by position. Tapping a row records
 * two analytics events, with the course id and the scene id, and opens the audio player for that
 * course.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.meditation;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.MeditationModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationListBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MeditationSceneAct extends CBaseAct {

    private final MeditationModel model = new MeditationModel();
    @BindView(R.id.bg)
    AppCompatImageView bg;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.llHead)
    LinearLayout llHead;

    private BaseRecyclerAdapter adapter;
    private RelativeLayout.LayoutParams rllp;
    private int dp25;
    private int dp50;
    private int dp1;
    private final int offset = 0;
    /**
     * Scene id from the "id" extra; it is the request argument and is also sent with the click
     * analytics.
     */
    private String id;
    private String extraStr;
    private String url;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_meditation_scene;
    }

    @Override
    protected void initView() {
        cToolbar.initBack(R.drawable.svg_close_000102);
        cToolbar.setLeftPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_12));
        cToolbar.showCircleBgLeft();
        cToolbar.setBlackTxtBar();
        // The toolbar title comes from the "title" extra.
        cToolbar.initTraHead(getIntent().getStringExtra("title"));

        dp25 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_25);
        dp50 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_50);
        dp1 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        // Top padding equal to the status bar height keeps the header content below the status
        // bar.
        llHead.setPadding(0, CUtils.getStatusBarHeight(this), 0, 0);
        ImageLoader.load(cxt, R.mipmap.meditation_bg, bg);
        rllp = new RelativeLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_120),
                -cxt.getResources().getDimensionPixelOffset(R.dimen.dp_120));

        adapter = new BaseRecyclerAdapter<MeditationListBean.ResultBean.CoursesBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_meditation_scene;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                LinearLayout ll = (LinearLayout) holder.get(R.id.ll);
                // Odd positions are right-aligned, with left padding and the right-hand
                // background, and even positions mirror this: position 0 goes left, 1 right, 2
                // left. Both branches set padding, image and gravity, so a recycled row does not
                // keep the other side's style.
                if (position % 2 != 0) {
                    holder.get(R.id.llTxt).setPadding(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_40), 0, 0, 0);
                    ImageLoader.load(act, R.mipmap.meditation_scene_bg_right, (ImageView) holder.get(R.id.ivBg));
                    ll.setGravity(Gravity.RIGHT);
                } else {
                    holder.get(R.id.llTxt).setPadding(0, 0, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_5), 0);
                    ImageLoader.load(act, R.mipmap.meditation_scene_bg_left, (ImageView) holder.get(R.id.ivBg));
                    ll.setGravity(Gravity.LEFT);
                }
                MeditationListBean.ResultBean.CoursesBean bean = mList.get(position);
                holder.setText(R.id.tvTitle, bean.getTitle());
                // Duration text is formatted through CUtils.buildTimeMilli, the same formatter the
                // record list uses.
                holder.setText(R.id.tvTime, CUtils.buildTimeMilli(bean.getDuration()));

                ll.setOnClickListener(v -> {
                    // Two analytics events are sent for each tap. In the second, series_id carries
                    // the course id and sceneplay_id carries the scene id.
                    UMUtils.event(new RecordUtils.ClkPracticeMediScenePlay(id, bean.getId() + ""));
                    UMUtils.onEvent(act, UMParams.clk_medi_scene_play, UMUtils.getMap(UMParams.series_id, bean.getId() + "", UMParams.sceneplay_id, id));
                    JumpTargetUtil.INSTANCE.toPlayAudioAct(act, bean.getId() + "", "", "", false);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        rv.setAdapter(adapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // getData sends id as the request argument, so the extras must be read before loadData
        // runs.
        id = getIntent().getStringExtra("id");
        extraStr = getIntent().getStringExtra("str");
        url = getIntent().getStringExtra(Params.URL);
    }

    @Override
    protected void loadData() {
        getData();
    }

    private void getData() {
        // A single request with the loading indicator shown; the screen does no paging.
        model.getMeditationList(id)
                .subscribe(new NetObserver<MeditationListBean>(MeditationSceneAct.this, true) {
                    @Override
                    public void onComplete(MeditationListBean meditationListBean) {
                        super.onComplete(meditationListBean);
                        // A null body or result leaves the current list unchanged.
                        if (meditationListBean == null || meditationListBean.getResult() == null) {
                            return;
                        }
                        List<MeditationListBean.ResultBean.CoursesBean> list = meditationListBean.getResult().getCourses();
                        // An empty course list also leaves the adapter unchanged, so no empty
                        // state is shown.
                        if (CollectionUtil.isEmpty(list)) return;
                        adapter.replaceList(list);
                    }
                });
    }

    @Override
    protected void initListener() {
    }
}
