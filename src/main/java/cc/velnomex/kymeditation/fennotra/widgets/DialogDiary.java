/*
 * A dialog of row actions (save, edit, delete, report, mute) whose visible rows depend on two
 * status flags and on whether userId is the current user. showDialog starts a PermissionPre
 * request and waits for its result. Only in the getStatus callback does it store isAdmin and
 * isBan, set the manager, outside-cancel and OnClick, and show the dialog. bindView then hides
 * rows by those values, and initListener wires them. Most rows forward to OnClick and dismiss. The
 * mute row instead calls PermissionPre.apiForbid and closes only when getIsForbid reports back.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.presenter.PermissionPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DialogDiary extends BaseBottomDialog {
    /**
     * Created in bindView. initListener dereferences it, so it must run after bindView.
     */
    private ViewHolder holder;
    private OnClick onClick;
    private Activity act;
    private NetControl.TaskListener taskListener;
    private PermissionPre permissionPre;
    /**
     * Both flags stay false until getStatus sets them, and that happens before show(), so bindView
     * sees the response values.
     */
    private boolean isAdmin = false;
    private boolean isBan = false;
    /**
     * The user the dialog acts on. bindView compares it with CUtils.getUserId(), and the mute row
     * passes it to apiForbid.
     */
    private String userId;

    public void showDialog(NetControl.TaskListener taskListener,
                           String userId,
                           String userName,
                           String imgUrl,
                           AppCompatActivity act,
                           OnClick onClick) {
        this.taskListener = taskListener;
        // show() reads mFragmentManager, so it is taken from the activity here. The status
        // callback stores it again through setFragmentManager.
        mFragmentManager = act.getSupportFragmentManager();
        this.act = act;
        this.userId = userId;
        permissionPre = new PermissionPre(taskListener, userId, userName, imgUrl);
        // showDialog shows the dialog only from inside this callback. No status response means no
        // dialog.
        permissionPre.setBack(new PermissionPre.Back() {
            @Override
            public void getStatus(boolean isAdmin, boolean isBan) {
                DialogDiary.this.isAdmin = isAdmin;
                DialogDiary.this.isBan = isBan;
                setFragmentManager(mFragmentManager);
                setCancelOutside(true);
                // The OnClick given to showDialog is stored only at this point, right before
                // show().
                setBack(onClick);
                show();
            }

            @Override
            public void getIsForbid(boolean isForbid) {
                ToastUtils.showShort(isForbid ? "禁言成功" : "取消禁言成功");
                dismiss();
            }
        });
        // Starts the status request. The remaining setup happens in the callbacks above.
        permissionPre.apiData();
    }

    /**
     * super. calls the base getters, so these start from the base values, not the overrides below.
     * The getCancelOutside override here returns mIsCancelOutside.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    /**
     * Field initializers run at construction, before onCreate. These therefore hold the base
     * defaults until a setter or restored state replaces them.
     */
    private String mTag = super.getFragmentTag();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();
    private FragmentManager mFragmentManager;

    /**
     * Bundle keys for the three values written in onSaveInstanceState and read in onCreate. mTag,
     * userId, isAdmin, isBan and onClick are not among them.
     */
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_HEIGHT = "bottom_height";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only when the dialog is re-created. A fresh dialog keeps the
        // defaults or the values from the setters.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores height, dim amount and outside-cancel so onCreate can restore them into a
        // re-created instance.
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_diary_dialog;
    }

    @Override
    public void bindView(View v) {
        // The holder must exist before the icons are loaded into its image views.
        holder = new ViewHolder(v);
        Context context = v.getContext();
        ImageLoader.load(context, R.drawable.svg_del_1a1a1a, holder.ivDel);
        ImageLoader.load(context, R.drawable.svg_edit_1a1a1a, holder.ivEdit);
        ImageLoader.load(context, R.drawable.svg_share_2_1a1a1a, holder.ivSave);
        ImageLoader.load(context, R.drawable.svg_hint_1a1a1a, holder.ivReport);

        ImageLoader.load(context, R.drawable.svg_chat_off_1a1a1a, holder.ivMuted);
        // The owner check comes first, so a current user who is also admin gets this layout: save,
        // edit and delete stay. TextUtils.equals treats two nulls as equal, so a null userId with
        // a null current id also lands here.
        if (TextUtils.equals(userId, CUtils.getUserId())) {
            holder.llReport.setVisibility(View.GONE);
            holder.llMuted.setVisibility(View.GONE);
        } else if (isAdmin) {
            holder.llEdit.setVisibility(View.GONE);
            holder.llSave.setVisibility(View.GONE);
            holder.llReport.setVisibility(View.GONE);
            if (isBan) {
                holder.tvMuted.setText("解除禁言");
            } else {
                holder.tvMuted.setText("禁言3天");
            }
        } else {
            holder.llEdit.setVisibility(View.GONE);
            holder.llSave.setVisibility(View.GONE);
            holder.llDel.setVisibility(View.GONE);
            holder.llMuted.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListener() {
        holder.tvCancel.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Each forwarding row calls OnClick only if one was set, then dismisses either way. The
        // tap is tracked afterwards.
        holder.llDel.setOnClickListener(v -> {
            if (onClick != null) onClick.onClickDel();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.llEdit.setOnClickListener(v -> {
            if (onClick != null) onClick.onClickEdit();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.llSave.setOnClickListener(v -> {
            if (onClick != null) onClick.onClickSave();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // This row does not dismiss; getIsForbid does that once the request answers. It sends the
        // opposite of isBan: with isBan true it passes false, asking to lift the mute.
        holder.llMuted.setOnClickListener(v -> {
            permissionPre.apiForbid(userId, !isBan);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.llReport.setOnClickListener(v -> {
            if (onClick != null) onClick.onClickReport();
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Returns the field rather than the base value, so setCancelOutside and restored state decide
     * outside-cancel.
     */
    @Override
    public boolean getCancelOutside() {
        return mIsCancelOutside;
    }

    @Override
    public void doBusiness() {
    }

    public DialogDiary setFragmentManager(FragmentManager fm) {
        this.mFragmentManager = fm;
        return this;
    }

    public DialogDiary setCancelOutside(boolean cancel) {
        this.mIsCancelOutside = cancel;
        return this;
    }

    public DialogDiary setTag(String tag) {
        this.mTag = tag;
        return this;
    }

    public DialogDiary setDimAmount(float dimAmount) {
        this.mDimAmount = dimAmount;
        return this;
    }

    public DialogDiary setHeight(int height) {
        this.mHeight = height;
        return this;
    }

    /**
     * Uses the stored manager, so setFragmentManager or showDialog must have set it first.
     */
    public BaseBottomDialog show() {
        show(mFragmentManager);
        return this;
    }

    public DialogDiary setBack(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }

    /**
     * ButterKnife.bind fills these fields through DialogDiary$ViewHolder_ViewBinding, which
     * requires every listed id in the layout.
     */
    static class ViewHolder {
        @BindView(R.id.llSave)
        LinearLayout llSave;
        @BindView(R.id.llEdit)
        LinearLayout llEdit;
        @BindView(R.id.llDel)
        LinearLayout llDel;
        @BindView(R.id.llReport)
        LinearLayout llReport;
        @BindView(R.id.llMuted)
        LinearLayout llMuted;
        @BindView(R.id.ivSave)
        AppCompatImageView ivSave;
        @BindView(R.id.ivEdit)
        AppCompatImageView ivEdit;
        @BindView(R.id.ivDel)
        AppCompatImageView ivDel;
        @BindView(R.id.ivReport)
        AppCompatImageView ivReport;
        @BindView(R.id.ivMuted)
        AppCompatImageView ivMuted;
        @BindView(R.id.tvMuted)
        TextView tvMuted;
        @BindView(R.id.fl)
        FrameLayout fl;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tvCancel)
        TextView tvCancel;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Covers the four rows that forward their tap. Mute has no entry because it goes through
     * PermissionPre.
     */
    public interface OnClick {
        void onClickDel();

        void onClickEdit();

        void onClickSave();

        void onClickReport();
    }
}
