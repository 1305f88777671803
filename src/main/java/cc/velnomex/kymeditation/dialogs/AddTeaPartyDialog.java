/*
 * Shows a bottom dialog where the user picks a tea party from one of two tabs, each a fragment in
 * a ViewPager2 mirrored by a MagicIndicator title strip. bindView creates the holder, both
 * fragments, the title strip and the pager adapter. initListener then wires the fragment callbacks
 * and buttons, so it depends on what bindView created. The page-change callback keeps curPos
 * current, and the finish button uses it to read the visible tab's selection and pass it to
 * callBack before dismissing.
 */
package cc.velnomex.kymeditation.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.mvp.ui.activity.community.adapter.TeaPartyPagerAdapter;
import cc.velnomex.ky.mvp.ui.activity.community.bean.Channel;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.community.helpr.IndicatorHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.BizPartyBean;
import cc.velnomex.kymeditation.fennotra.view.fragments.TeaPartyEndFragment;
import cc.velnomex.kymeditation.fennotra.view.fragments.TeaPartyJoinFragment;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AddTeaPartyDialog extends BaseBottomDialog {

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Receives the chosen party when the finish button is tapped; while it is null, the finish
     * button only dismisses.
     */
    public CallBack callBack;
    private CommonNavigator commonNavigator;
    private ViewHolder holder;
    private AppCompatActivity act;
    private Lifecycle lifecycle;
    /**
     * Tab titles in pager order: index 0 goes with the join fragment and index 1 with the end
     * fragment, the same indexing curPos uses.
     */
    private String[] titles = new String[]{"待参加", "已结束"};
    private TeaPartyPagerAdapter tabFragmentAdapter;
    private ArrayList<String> arrayList = new ArrayList<>();
    private TeaPartyJoinFragment teaPartyJoinFragment;
    private TeaPartyEndFragment teaPartyEndFragment;

    /**
     * These hold the last party each fragment reported through its callback; only setTvFinishBtn
     * reads them, while the finish button asks the fragments directly.
     */
    private BizPartyBean beanJoin;
    private BizPartyBean beanEnd;

    /**
     * Index of the selected page, 0 for join and 1 for end, updated in onPageSelected.
     */
    private int curPos = 0;

    public interface CallBack {
        public void getResult(BizPartyBean partyBean);
    }

    public AddTeaPartyDialog(AppCompatActivity act, Lifecycle lifecycle) {
        this.act = act;
        this.lifecycle = lifecycle;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_tea_party;
    }

    @Override
    public void bindView(View rootView) {
        holder = new ViewHolder(rootView);
        teaPartyJoinFragment = TeaPartyJoinFragment.newInstance();
        teaPartyEndFragment = TeaPartyEndFragment.newInstance();
        teaPartyEndFragment.setTeaViewPager(holder.teaViewPager);

        arrayList.add(titles[0]);
        arrayList.add(titles[1]);

        // mContext is assigned here, before the title views and setBtn rely on it.
        mContext = rootView.getContext();
        commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = IndicatorHelper.initTeaPartySelPagerTitleView(mContext, arrayList, index, 15);
                // Tapping a title only moves the pager; the strip follows through the page-change
                // callback below.
                simplePagerTitleView.setOnClickListener(v -> {
                    holder.teaViewPager.setCurrentItem(index);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);

                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = IndicatorHelper.getLinePagerIndicator(context);
                // The underline is 1.5 dp tall and 11 dp wide, converted to pixels.
                indicator.setLineHeight(SizeUtils.dp2px(1.5f));
                indicator.setLineWidth(SizeUtils.dp2px(11.0f));
                indicator.setColors(context.getResources().getColor(R.color.c000000));
                return indicator;
            }
        });
        holder.magicIndicator.setNavigator(commonNavigator);

        // With only two tabs, a limit of 1 keeps both fragment pages attached while swiping
        // between them.
        holder.teaViewPager.setOffscreenPageLimit(1);
        // Every pager event is forwarded to the MagicIndicator by hand, which keeps the strip and
        // the pager in step.
        holder.teaViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                holder.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // The finish button reads this to choose which fragment's selection to return.
                curPos = position;

                holder.magicIndicator.onPageSelected(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                holder.magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // Fragments are added in the same order as titles, so page 0 is the join tab and page 1
        // the end tab, with Channel ids "1" and "2".
        tabFragmentAdapter = new TeaPartyPagerAdapter(act.getSupportFragmentManager(), lifecycle);
        tabFragmentAdapter.add(teaPartyJoinFragment, new Channel(titles[0], "1"));
        tabFragmentAdapter.add(teaPartyEndFragment, new Channel(titles[1], "2"));
        holder.teaViewPager.setAdapter(tabFragmentAdapter);
    }

    @Override
    protected void initListener() {
        // Both callbacks only remember the latest party tapped in their tab.
        teaPartyEndFragment.setCallBack(new TeaPartyEndFragment.CallBack() {
            @Override
            public void click(BizPartyBean partyBean) {
                beanEnd = partyBean;
            }
        });
        teaPartyJoinFragment.setCallBack(new TeaPartyJoinFragment.CallBack() {
            @Override
            public void click(BizPartyBean partyBean) {
                beanJoin = partyBean;
            }
        });
        // Tapping the outer container or the close icon dismisses without calling callBack.
        holder.ll.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.tvFinish.setOnClickListener(v -> {
            if (null != callBack) {
                BizPartyBean curBean;
                // curPos 0 reads the join fragment; any other value reads the end fragment.
                if (curPos == 0) {
                    curBean = teaPartyJoinFragment.getBeanSel();
                } else {
                    curBean = teaPartyEndFragment.getBeanSel();
                }
                // A null selection, or one whose isSelPos is false, keeps the dialog open with a
                // toast, so callBack only receives a selected party.
                if (null == curBean || (!curBean.isSelPos())) {
                    ToastUtils.showShort("未选择茶话会");
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }

                callBack.getResult(curBean);
            }
            // This is reached after a successful callback, or directly when no callBack is set, in
            // which case the dialog closes without reporting anything.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Enables the finish button when the current tab's fragment has reported a party through its
     * callback, and disables it otherwise.
     */
    private void setTvFinishBtn() {
        if (curPos == 0) {
            if (null == beanJoin) {
                setBtn(false);
            } else {
                setBtn(true);
            }
        } else {
            if (null == beanEnd) {
                setBtn(false);
            } else {
                setBtn(true);
            }
        }
    }

    /**
     * Sets both the enabled flag and the colours; a disabled TextView ignores taps, so the finish
     * listener does not run.
     */
    private void setBtn(boolean isCheck) {
        if (isCheck) {
            holder.tvFinish.setEnabled(true);
            holder.tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.cffffff));
            holder.tvFinish.setBackgroundResource(R.drawable.rect_r1_e6131517);
        } else {
            holder.tvFinish.setEnabled(false);
            holder.tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.c30));
            holder.tvFinish.setBackgroundResource(R.drawable.rect_r1_e6e8ed);
        }
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Needs no arguments because the activity was supplied at construction.
     */
    public void show() {
        this.show(act.getSupportFragmentManager(), getFragmentTag());
    }

    /**
     * Holds the dialog's views; ButterKnife fills the annotated fields by id through the generated
     * binding class.
     */
    static class ViewHolder {
        @BindView(R.id.ivClose)
        AppCompatImageView ivClose;
        @BindView(R.id.magicIndicator)
        MagicIndicator magicIndicator;
        @BindView(R.id.teaViewPager)
        ViewPager2 teaViewPager;
        @BindView(R.id.tvFinish)
        TextView tvFinish;
        @BindView(R.id.ll)
        LinearLayout ll;

        /**
         * Binding happens right away, so all five fields are set before bindView uses holder.
         */
        ViewHolder(View rootView) {
            ButterKnife.bind(this, rootView);
        }
    }
}
