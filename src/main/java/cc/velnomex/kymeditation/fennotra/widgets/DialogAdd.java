/*
 * A bottom sheet dialog fragment offering four actions: dynamic, diary, help and join topic. Each
 * tap calls the matching OnClick method and then closes the sheet. show() hides the floating audio
 * window if it is visible and records that in pausedAudio, and myDismiss() shows it again,
 * including when reached through the dialog's own dismiss listener. Height, dim amount and the
 * cancel-outside flag start from the base class values, can be changed through the fluent setters,
 * and are written to and read back from the saved state bundle.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.ky.mvp.ui.activity.audio.PlayAudioWindowManager;
import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class DialogAdd extends BaseBottomDialog {

    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private FragmentManager mFragmentManager;
    private DialogAdd.ViewHolder holder;
    private Activity act;
    private DialogAdd.OnClick onClick;

    /**
     * These defaults are read from the base class while the instance is being built, before any
     * setter runs.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private String mTag = super.getFragmentTag();
    private boolean pausedAudio = false;
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();

    /**
     * This returns one shared instance. showDialog keeps nothing on the caller and shows a fresh
     * instance made by create().
     */
    public static DialogAdd get() {
        return DialogAdd.SingletonHolder.instance;
    }

    public void showDialog(AppCompatActivity activity, DialogAdd.OnClick onClick) {
        // create() supplies the fragment manager that show() needs, so this chain works without a
        // separate setFragmentManager call.
        create(activity.getSupportFragmentManager())
                .setCancelOutside(true)
                .setBack(onClick).show();
    }

    public static DialogAdd create(FragmentManager fm) {
        DialogAdd dialog = new DialogAdd();
        dialog.setFragmentManager(fm);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_add_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only set when the fragment is recreated. The keys match those written in
        // onSaveInstanceState, so the values held before recreation come back.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    /**
     * Always false, whatever setCancelOutside stored in mIsCancelOutside.
     */
    @Override
    public boolean getCancelOutside() {
        return false;
    }

    @Override
    public void bindView(View v) {
        v.getContext();
        holder = new DialogAdd.ViewHolder(v);
    }

    @Override
    protected void initListener() {
        // Covers closes that bypass the buttons, such as back, so the audio window is still
        // restored.
        getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                myDismiss();
            }
        });
        holder.ivDynamic.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClickDynamic();
            }
            myDismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.ivDiary.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClickDiary();
            }
            myDismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        holder.ivHelp.setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClickHelp();
            }
            myDismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Tapping fl closes the sheet without calling any OnClick method.
        holder.fl.setOnClickListener(v -> {
            myDismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A listener that only tracks still makes ll clickable, so taps on it are consumed there
        // and do not reach views behind it.
        holder.ll.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.llJoinTopic.setOnClickListener(v -> {
            // The analytics event is recorded before the callback and before the close.
            UMUtils.event(new RecordUtils.ClkComMainPublishTopic());
            if (onClick != null) {
                onClick.llJoinTopic();
            }
            myDismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public void doBusiness() {

    }

    public DialogAdd setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
        return this;
    }

    public DialogAdd setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public DialogAdd setTag(String tag) {
        mTag = tag;
        return this;
    }

    public DialogAdd setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public DialogAdd setHeight(int height) {
        mHeight = height;
        return this;
    }

    public BaseBottomDialog show() {
        //音频悬浮窗正在显示时先隐藏，关闭弹框后再恢复
        if (PlayAudioWindowManager.getInstance().isShow()) {
            pausedAudio = true;
            PlayAudioWindowManager.getInstance().hide();
        }
        // Needs mFragmentManager, set through create or setFragmentManager before this call.
        show(mFragmentManager);
        return this;
    }

    public DialogAdd setBack(OnClick onClick) {
        this.onClick = onClick;
        return this;
    }

    private void myDismiss() {
        if (pausedAudio) {
            PlayAudioWindowManager.getInstance().show();
        }
        // Cleared before dismiss(), so if the dismiss listener runs myDismiss again, the window is
        // not shown a second time.
        pausedAudio = false;
        dismiss();
    }

    static class ViewHolder {
        @BindView(R.id.ivHelp)
        AppCompatImageView ivHelp;
        @BindView(R.id.ivDynamic)
        AppCompatImageView ivDynamic;
        @BindView(R.id.llDynamic)
        LinearLayout llDynamic;
        @BindView(R.id.ivDiary)
        AppCompatImageView ivDiary;
        @BindView(R.id.llDiary)
        LinearLayout llDiary;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.fl)
        FrameLayout fl;
        @BindView(R.id.llJoinTopic)
        LinearLayout llJoinTopic;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder class idiom: the instance is created when get() first touches this class, and class
     * initialization in the JVM makes that happen once.
     */
    private static class SingletonHolder {
        private static final DialogAdd instance = new DialogAdd();
    }

    public interface OnClick {
        void onClickDynamic();

        void onClickDiary();

        //求助
        void onClickHelp();

        void llJoinTopic();
    }
}
