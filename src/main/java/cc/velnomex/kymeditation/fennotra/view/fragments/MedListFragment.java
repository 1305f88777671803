/*
 * Shows a list of meditation entries that is handed in from outside through setAdapter. It loads
 * nothing itself, so its presenter is a plain BasePresenter and initData and initListener stay
 * empty. initView builds the adapter, whose rows show title, cover, summary, play count, lesson
 * count and duration. Tapping a row opens either a detail screen or the audio player, depending on
 * the entry's mode.
 */
package cc.velnomex.kymeditation.fennotra.view.fragments;

import android.widget.ImageView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.enums.EAudioMode;
import cc.velnomex.kymeditation.fennotra.model.bean.MeditationBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseFragment;
import cc.velnomex.kymeditation.fennotra.view.activities.meditation.MeditationDetailAct;
import cc.velnomex.kymeditation.fennotra.widgets.TextViewEndStr;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.utils.JumpTargetUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class MedListFragment extends CBaseFragment {

    @BindView(R.id.rv)
    MRecyclerView mRecyclerView;

    /**
     * Raw type; it holds MeditationBean rows, as built in initView.
     */
    private BaseRecyclerAdapter adapter;
    private CUtils cUtils;

    @Override
    protected int bindLayout() {
        return R.layout.fragment_med_list;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        cUtils=new CUtils();
        // The adapter is made only once, and it is attached to the recycler at that point.
        if (adapter == null) {
            adapter = new BaseRecyclerAdapter<MeditationBean>(act) {
                @Override
                public int onCreateViewLayoutID(int viewType) {
                    return R.layout.item_view_med;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    MeditationBean bean = mList.get(position);
                    // The expand state is stored on the bean, so a row that is scrolled away and
                    // bound again opens the way the user left it.
                    holder.setTextViewEndStr(R.id.tv, bean.getTitle(), bean.isExpansion(), new TextViewEndStr.ClickListener() {
                        @Override
                        public void onBackClick(boolean isOpen) {
                            bean.setExpansion(isOpen);
                        }
                    });
                    ImageLoader.load(cxt, bean.getBg_image(), (ImageView) holder.get(R.id.iv));
                    ImageLoader.load(cxt, R.drawable.svg_time_c5c5c5, (ImageView) holder.get(R.id.ivTime));
                    ImageLoader.load(cxt, R.drawable.svg_audio_3b3b3b, (ImageView) holder.get(R.id.ivAudio));
                    holder.setText(R.id.tvSub, bean.getSummary());

                    // Play count goes through formatNum; the lesson count gets the 节 suffix and
                    // the duration goes through buildTimeMilli.
                    holder.setText(R.id.tvAudioCount, cUtils.formatNum(bean.getPlay_count()));
                    holder.setText(R.id.tvCount,
                            bean.getLesson_count() +  "节");
                    holder.setText(R.id.tvTime, CUtils.buildTimeMilli(bean.getDuration()));

                    holder.get(R.id.ll).setOnClickListener(v -> {
                        // Series-mode entries open MeditationDetailAct with the id as a string;
                        // all others go straight to the audio player with the id and cover image.
                        if (bean.getMode() == EAudioMode.SERIES.getKey()) {
                            ToActUtils.toAct(act, MeditationDetailAct.class, bean.getId() + "");
                        } else {
                            JumpTargetUtil.INSTANCE.toPlayAudioAct(mContext, bean.getId() + "", "", bean.getBg_image());
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                }
            };
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void initListener() {

    }

    /**
     * Calls made before initView has created the adapter are dropped, not stored.
     */
    public void setAdapter(List<MeditationBean> bjList) {
        if (adapter != null) {
            adapter.replaceList(bjList);
        }
    }
}
