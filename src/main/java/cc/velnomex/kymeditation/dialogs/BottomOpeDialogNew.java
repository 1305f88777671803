/*
 * A bottom sheet for sharing a topic and running share-list operations. It has two fixed tiles
 * that hand the topic to ShareDialog, a recycler list of OperationItem entries, and a cancel
 * button. Callers get an instance from create(fm), configure it with the chained setters, and then
 * call show(), which uses the stored FragmentManager. bindView finds the views and sizes the
 * tiles, and doBusiness builds the adapter. initListener wires every click, so it needs doBusiness
 * to have created mAdapterShare first. Height, dim amount and cancel-outside survive recreation
 * through the saved-instance bundle.
 */
package cc.velnomex.kymeditation.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.interfaces.OnBottomOperationListener;
import cc.velnomex.kymeditation.share.OperationItem;
import cc.velnomex.kymeditation.share.ShareRecyclerAdapter;
import cc.velnomex.kymeditation.utils.ClipboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.more.Operation;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;

import java.util.ArrayList;
import java.util.List;

public class BottomOpeDialogNew extends BaseBottomDialog {
    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private FragmentManager mFragmentManager;
    private boolean mIsCancelOutside = true;
    /**
     * Starts from the base dialog's default and is replaced by a setter or by the restored bundle
     * in onCreate.
     */
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private OnBottomOperationListener onBottomOperationListener;

    private Records.PT3AllTabname tabName;
    private TopicDetailModel topicDetailModel;
    private Activity act;
    private String shareUrl;

    private LinearLayout llPYQ,llWX;

    private TextView closeBtn;

    public BottomOpeDialogNew setTabName(Records.PT3AllTabname tabName){
        this.tabName = tabName;
        return this;
    }

    public BottomOpeDialogNew setShareUrl(String url){
        shareUrl = url;
        return this;
    }

    /**
     * The activity is kept alongside the model because both go to ShareDialog.doShare when a tile
     * is clicked.
     */
    public BottomOpeDialogNew setTopicDetailModel(TopicDetailModel topicDetailModel, Activity act){
        this.topicDetailModel = topicDetailModel;
        this.act = act;
        return this;
    }

    /**
     * Cancelable and cancel-outside both start as true. The FragmentManager is stored here so that
     * the no-argument show() can use it later.
     */
    public static BottomOpeDialogNew create(FragmentManager fm){
        BottomOpeDialogNew menu = new BottomOpeDialogNew();
        menu.setFragmentManager(fm);
        menu.setCancelable(true);
        menu.setCancelOutside(true);
        return menu;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_bottom_menu_new;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored bundle overrides whatever the setters put into these three fields before
            // recreation.
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the three values under the same keys that onCreate reads back, so a recreated
        // dialog keeps its height, dim and outside-touch behaviour.
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    private MRecyclerView mRecyclerViewShare;
    private ShareRecyclerAdapter mAdapterShare;

    @Override
    public void bindView(View v) {
        mRecyclerViewShare = (MRecyclerView) v.findViewById(R.id.rvShare);

        closeBtn = v.findViewById(R.id.tvCancel);
        llShareWX = (LinearLayout) v.findViewById(R.id.layoutShareWx);
        // The flag is read only here while the view binds, so hiddenWX() must be called before the
        // dialog is shown to have any effect.
        if(hiddenWX){
            llShareWX.setVisibility(View.GONE);
        }

        llPYQ = v.findViewById(R.id.llPYQ);
        llWX = v.findViewById(R.id.llWX);
        int screenWidth = CUtils.getScreenWidth(mContext);
        // Splits the screen width, less a dp_16 margin on each side, into five columns with
        // integer division, then takes dp_5 off each. For example, a 1080 px screen with dp_16 =
        // 48 px and dp_5 = 15 px gives (1080 - 96) / 5 = 196, then 181 px per tile.
        int itemWidth = (screenWidth-mContext.getResources().getDimensionPixelOffset(R.dimen.dp_16)*2)/5;
        itemWidth = itemWidth - mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        // Both tiles get the same fixed width and a dp_90 height, which replaces any size set in
        // the layout.
        llPYQ.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_90)));
        llWX.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, mContext.getResources().getDimensionPixelOffset(R.dimen.dp_90)));

    }

    @Override
    public void doBusiness() {
        mAdapterShare = new ShareRecyclerAdapter(mContext, R.layout.view_dialog_menu_share);
        mRecyclerViewShare.setAdapter(mAdapterShare);

        // Hands the adapter the items gathered by setShareItems up to this point.
        mAdapterShare.setData(mOperationItemsShare);

        mAdapterShare.notifyDataSetChanged();
    }

    @Override
    protected void initListener() {
        llPYQ.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // Any exception while building or sending the analytics event is printed and
                // swallowed, so the share and dismiss below still run.
                try {
                    UMUtils.event(new RecordUtils.V3ClkComCellMoreWechat(topicDetailModel.getId(),tabName));
                }catch (Exception e){
                    e.printStackTrace();
                }

                // Passes true where the other tile passes false; that flag is the only difference
                // in what is handed to ShareDialog.
                ShareDialog.get().doShare(true,topicDetailModel,act);
                dismiss();
            }
        });

        llWX.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                try {
                    UMUtils.event(new RecordUtils.V3ClkComCellMorePyq(topicDetailModel.getId(),tabName));
                }catch (Exception e){
                    e.printStackTrace();
                }

                ShareDialog.get().doShare(false,topicDetailModel,act);
                dismiss();
            }
        });

        // Nothing happens on an item click unless a listener was set: no copy, no forwarding and
        // no dismiss.
        mAdapterShare.setOnItemClickListener(item -> {
            if (onBottomOperationListener != null) {

                Operation operation = item.getOperation();

                // Only COPY_ADDRESS gets local handling, which copies shareUrl to the clipboard
                // and shows a toast. Every operation, including that one, is then forwarded to the
                // listener.
                switch (operation) {
                    case COPY_ADDRESS:
                        ClipboardUtils.copyText(shareUrl);
                        ToastUtils.showShort("复制成功");
                        break;
                }

                onBottomOperationListener.onOperation(operation);
                // The dialog closes after the listener returns.
                dismiss();
            }
        });

        closeBtn.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                UMUtils.onEvent(v.getContext(), UMParams.clk_com_recommend_cell_share_cancel);
                dismiss();
            }
        });
    }

    public BottomOpeDialogNew setFragmentManager(FragmentManager fm) {
        this.mFragmentManager = fm;
        return this;
    }

    public BottomOpeDialogNew setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public BottomOpeDialogNew setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public BottomOpeDialogNew setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    public BottomOpeDialogNew setTag(String tag) {
        return this;
    }

    private final List<OperationItem> mOperationItemsShare = new ArrayList<>();
    private LinearLayout llShareWX;

    private Boolean hiddenWX = false;

    /**
     * A null list is ignored and the current items stay. Otherwise the contents are replaced, and
     * if the adapter already exists it is told to refresh.
     */
    public BottomOpeDialogNew setShareItems(List<OperationItem> operationItems) {
        if (mOperationItemsShare != null && operationItems != null) {
            mOperationItemsShare.clear();
            mOperationItemsShare.addAll(operationItems);
            if (mAdapterShare != null) {
                mAdapterShare.notifyDataSetChanged();
            }
        }


        return this;
    }

    public BottomOpeDialogNew hiddenWX() {
        hiddenWX = true;
        return this;
    }

    /**
     * Uses the FragmentManager stored by create or setFragmentManager.
     */
    public BottomOpeDialogNew show() {
        show(mFragmentManager);

        return this;
    }

    public BottomOpeDialogNew setOnOperationListener(OnBottomOperationListener onBottomOperationListener) {
        this.onBottomOperationListener = onBottomOperationListener;
        return this;
    }
}
