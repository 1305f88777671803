/*
 * A bottom sheet that lists finished exam records. Each row shows a title, a formatted finish time
 * and a button that opens that record's report page. Callers open it with showDialog, which stores
 * the list and the FragmentManager before showing. doBusiness then builds the adapter from that
 * list. After the first layout the list's height is capped at 320 dp, and height, dim and
 * cancel-outside are kept across recreation through the saved-instance bundle.
 */
package cc.velnomex.kymeditation.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.fennotra.adapter.BaseRecyclerViewAdapter;
import cc.velnomex.kymeditation.fennotra.adapter.RecyclerViewHolder;
import cc.velnomex.kymeditation.fennotra.model.bean.ExamFinishUserListBean;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.dalnotra.kotlin.utils.TimeUtil;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * 查看全部记录
 */
public class ReportListBottomDialog extends BaseBottomDialog {
    private AppCompatImageView ivClose;
    private InnerAdapter mAdapter;
    private FragmentManager mFragmentManager;
    private List<ExamFinishUserListBean.ResultBean> mListData;
    private static final String KEY_HEIGHT = "bottom_height";

    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private MRecyclerView recyclerView;
    /**
     * These four fields start from the base dialog's defaults. onCreate overwrites height, dim and
     * cancel-outside from a restored bundle.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private final String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    @Override
    public void bindView(View v) {
        recyclerView = (MRecyclerView) v.findViewById(R.id.rv);
        ivClose = v.findViewById(R.id.iv_close);
    }

    @Override
    protected void initListener() {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReportListBottomDialog.this.dismiss();

                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        // Runs once, after the first layout, because it removes itself straight away. Setting new
        // layout params triggers another layout pass, which this listener then no longer sees.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = recyclerView.getHeight();

                // The cap applies only to taller lists, and shorter ones keep their measured
                // height. At density 3, dp2px(320) is 960.5 and the cast gives 960, so a 1200 px
                // list shrinks to 960 px.
                if(height > dp2px(320)) {
                    ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                    layoutParams.height = (int)dp2px(320);
                    recyclerView.setLayoutParams(layoutParams);
                }

            }
        });
    }

    /**
     * Adding 0.5 rounds the value to the nearest pixel when callers cast it to int. For example,
     * 320 dp at density 2.75 gives 880.5, which becomes 880.
     */
    public float dp2px(float dp) {
        final float scale = getResources().getDisplayMetrics().density;  //屏幕密度
        return dp * scale + 0.5f;
    }

    @Override
    public void doBusiness() {
        // mListData is set by showDialog before show, so this dialog must be opened through
        // showDialog. After recreation it is null, so the dialog is closed instead.
        if (mListData == null) {
            dismiss();
            return;
        }
        recyclerView.setAdapter(new InnerAdapter(mListData));

    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_report_list;
    }

    public void showDialog(FragmentManager fm, List<ExamFinishUserListBean.ResultBean> listData) {
        mFragmentManager = fm;
        mListData = listData;
        show(mFragmentManager);
    }

    class InnerAdapter extends BaseRecyclerViewAdapter<ExamFinishUserListBean.ResultBean> {
        public InnerAdapter(List<ExamFinishUserListBean.ResultBean> datas) {
            // Uses the outer dialog's mContext. That context exists by the time doBusiness creates
            // this adapter.
            super(mContext, datas, R.layout.item_report_list_dialog_bottom);
        }

        @Override
        protected void onBindData(RecyclerViewHolder holder, ExamFinishUserListBean.ResultBean data, int position) {
            TextView tvFrequency = (TextView) holder.getView(R.id.tv_report_frequency);
            TextView tvTime = (TextView) holder.getView(R.id.tv_report_time);
            TextView tvCheckReport = (TextView) holder.getView(R.id.tv_check_report);

            tvFrequency.setText(data.getTitle());
            // Multiplies the finish time by 1000 to get milliseconds for the formatter. The long
            // literal makes the product long, so an int value cannot overflow.
            tvTime.setText(TimeUtil.getTimeString(data.getFinish_time()*1000L, "yyyy-MM-dd HH:mm"));
            tvCheckReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order id is turned into a string by concatenation before the report URL
                    // is built.
                    String url = KYStringUtils.getExamReportUrl("" + data.getOrder_id());
                    ActivityBridge.toWebExamActivity(mContext, url, 49);
                    // The sheet closes as soon as the report page is launched.
                    dismiss();

                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored values replace the base defaults that these fields were given at
            // construction.
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }
}
