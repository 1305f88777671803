/*
 * Runs the meditation home screen: a presenter loads the page data, and this fragment shows the
 * scene grid and builds one section per operating block. initView sets up the ad slot and the grid
 * adapter, then initData starts the first load. Pull-to-refresh starts a reload, and the presenter
 * answers through getScent, getOperating and finishRefreshMore. View fields are bound in
 * onCreateView and released in onDestroyView, so they are only usable between those two calls.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.banners.AdLayout;
import cc.velnomex.kymeditation.fennotra.iview.IMeditationHomeView;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationBean;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationHomeBean;
import cc.velnomex.kymeditation.fennotra.presenter.MeditationHomePre;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.MeditationSortAct;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationSceneAct;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.dalnotra.kotlin.commom.ConstantAd;
import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import java.util.List;

public class MeditationHomeFragment extends CBaseFragment<IMeditationHomeView, MeditationHomePre> implements IMeditationHomeView {
    @BindView(R.id.adLayout)
    AdLayout adLayout;
    @BindView(R.id.rvGrid)
    MRecyclerView rvGrid;
    @BindView(R.id.reLayout)
    MRefreshLayout reLayout;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.vMeditationTitle)
    CItemTitle vMeditationTitle;

    private BaseRecyclerAdapter adapterGrid;
    /**
     * Horizontal row that is currently receiving mode 1 course views; a new one is created
     * whenever countSingle is back at 0.
     */
    private LinearLayout ll;
    /**
     * Slot (0 to 2) of the next mode 1 course within the current row; it is shared with the
     * subscribe lambda in getOperating and reset for each section.
     */
    private int countSingle=0;
    @Override
    protected int bindLayout() {
        return R.layout.fragment_meditation_home;
    }

    @Override
    protected void initView() {
        adLayout.setAdId(ConstantAd.INSTANCE.getMEDITATION_ADS_ID());
        // Each scene cell shows its title and image; a tap logs the scene id and then opens the
        // scene screen with the title, image URL and id as extras.
        adapterGrid = new BaseRecyclerAdapter<MeditationHomeBean.ResultBean.SceneBean>(cxt) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                MeditationHomeBean.ResultBean.SceneBean bean = mList.get(position);
                holder.setText(R.id.tv, bean.getTitle());
                ImageLoader.load(MeditationHomeFragment.this.cxt, bean.getImage(), (ImageView) holder.get(R.id.iv));
                holder.get(R.id.ll).setOnClickListener(v -> {
                    UMUtils.onEvent(MeditationHomeFragment.this.act, UMParams.clk_medi_main_scene, UMUtils.getMap(
                            UMParams.scene_id, bean.getId() + ""));

                    Intent intent = new Intent(MeditationHomeFragment.this.act, MeditationSceneAct.class);
                    intent.putExtra("title", bean.getTitle());
                    intent.putExtra(Params.URL, bean.getImage());
                    // The id is sent as a String, so the receiving screen has to read it as a
                    // string extra.
                    intent.putExtra("id", bean.getId() + "");
                    ToActUtils.toAct(MeditationHomeFragment.this.act,intent);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_meditation_grid;
            }
        };
        rvGrid.setAdapter(adapterGrid);
        // Only pull-to-refresh is enabled, because each reload rebuilds the whole page.
        reLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // The first load passes true, while a refresh passes false; the presenter decides what the
        // flag changes.
        presnenter.getData(true);
    }

    @Override
    protected void initListener() {
        reLayout.setOnRefreshListener(refreshLayout -> {
            presnenter.getData(false);
        });
        vMeditationTitle.setOnClickListener(v -> {
            ToActUtils.toAct(act,MeditationSortAct.class);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void getScent(List<MeditationHomeBean.ResultBean.SceneBean> mList) {
        // Replaces the grid contents as a whole rather than appending to them.
        adapterGrid.replaceList(mList);
    }

    @Override
    public void getOperating(List<MeditationHomeBean.ResultBean.OperatingBean> mList) {
        // A null or empty list leaves the sections already shown in place; a non-empty list clears
        // them and rebuilds every section.
        if (!CollectionUtil.isEmpty(mList)) {
            llContent.removeAllViews();
            // This loop runs synchronously, so sections are added in
            // list order.
            for (MeditationHomeBean.ResultBean.OperatingBean operatingBean : mList) {
                        if (operatingBean != null) {
                            View vTitle = LayoutInflater.from(cxt).inflate(R.layout.layout_meditation_title, null);
                            llContent.addView(vTitle);

                            CItemTitle itemTitle = vTitle.findViewById(R.id.vTitle);
                            // Each section title opens the same sort screen as the top title.
                            itemTitle.setOnClickListener(v -> {
                                ToActUtils.toAct(act,MeditationSortAct.class);
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            itemTitle.setStr(operatingBean.getTitle());

                            List<MeditationBean> ls = operatingBean.getCourse();
                            // Reset so that each section's mode 1 courses start on a fresh row.
                            countSingle=0;
                            if (!CollectionUtil.isEmpty(ls)) {
                                // Mode 1 courses are packed three per horizontal row; other modes take a full row
                                Observable.fromIterable(ls)
                                        .subscribe(data -> {
                                            // Example with modes 1,1,1,1,2,1: the first three fill
                                            // row A, the fourth opens row B, the mode 2 course is
                                            // added full width and resets the count, and the last
                                            // opens row C.
                                            if (data.getMode() == 1) {
                                                if (countSingle == 0) {
                                                    ll = new LinearLayout(cxt);
                                                    ll.setOrientation(LinearLayout.HORIZONTAL);
                                                    llContent.addView(ll);
                                                }
                                                // countSingle is passed as the slot index (0, 1 or
                                                // 2) before it is incremented.
                                                ll.addView(presnenter.vSingle(data, countSingle));

                                                countSingle++;
                                                if (countSingle == 3) {
                                                    countSingle = 0;
                                                }
                                            } else {
                                                // A full-width course closes the current row, so the
                                                // next mode 1 course starts a new row even if the
                                                // previous one holds fewer than three.
                                                countSingle=0;
                                                llContent.addView(presnenter.vMeditation(data));

                                            }
                                        });
                            }
                        }
                    }
        }
    }

    @Override
    public void finishRefreshMore() {
        // Called back by the presenter to stop the refresh indicator once loading ends.
        reLayout.finishRefresh();
    }

    @Override
    protected MeditationHomePre createPresenter() {
        // The presenter gets the hosting activity and this fragment as its view.
        return new MeditationHomePre(getLifecycleActivity(), this);
    }

    @Override
    public Context getCxt() {
        return getContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super; the unbinder is kept so onDestroyView can
        // release the fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, so presenter callbacks that arrive later must
        // not touch them.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The exposure pause is reported only while the fragment is visible to the user.
        if (getUserVisibleHint() == true) {
            setUMExposurePause();
        }
    }
}
