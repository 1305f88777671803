/*
 * Bottom sheet offering stop-receiving, delete and cancel actions over a blurred snapshot of the
 * screen beneath it. showDialog records the type and a root view. bindView hides or labels the
 * stop button from showType and stopReceiveStatus, and doBusiness applies the dim and starts the
 * blur. Stop and delete clicks go to OnClickCallback, while cancel or a tap on the background
 * dismisses. Height, dim, cancel-outside and showType survive recreation through the saved state
 * bundle.
 */
package cc.velnomex.kymeditation.fennotra.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.utils.blurry.BlurTask;
import com.dalnotra.kotlin.utils.blurry.Blurry;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SpaceStationBottomDialog extends BaseBottomDialog implements View.OnClickListener {

    private static final String KEY_HEIGHT = "bottom_height";
    private static final String KEY_DIM = "bottom_dim";
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";
    private static final String KEY_SHOW_TYPE = "bottom_show_type";


    /**
     * Defaults copied from the base dialog at construction; onCreate overwrites them from a saved
     * bundle.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();
    private float mDimAmount = super.getDimAmount();
    private int mHeight = super.getHeight();


    /**
     * Set through setListener; stopReceive fires only while the button is not yet in the stopped
     * state.
     */
    public interface OnClickCallback{
        void stopReceive();
        void deleteMsg();
    }

    private OnClickCallback mListener;

    public void setListener(OnClickCallback mListener) {
        this.mListener = mListener;
    }

    private TextView tvStopReceive;
    private TextView tvDelete;
    private TextView tvCancel;
    private RelativeLayout rlBg;


    /**
     * Zero hides the stop button and any other value shows it.
     */
    private int showType = 0;//0隐藏停止被接收按钮    其他显示停止被接收按钮


    //tvStopReceive 状态
    private boolean stopReceiveStatus = false;// false 停止被接收   true 已停止被接收

    /**
     * Only stores the flag, which takes effect when bindView runs; updateStopBtnStatus also
     * refreshes the button.
     */
    public void setStopReceiveStatus(boolean stopReceiveStatus) {
        this.stopReceiveStatus = stopReceiveStatus;
    }



    /**
     * Stored here and applied to the dialog window in doBusiness.
     */
    public  void setDimAmount(float dim){
            mDimAmount = dim;
    }

    private View lowerView;

    public  void showDialog(AppCompatActivity act,int type,View v){
        show(act.getSupportFragmentManager());
        showType = type;
        // The root view is captured so the blur covers the whole screen behind the sheet.
        lowerView = v.getRootView();
    }



    @Override
    public int getLayoutRes() {
        return R.layout.dialog_space_station_bottom;
    }

    @Override
    public void bindView(View v) {
        tvStopReceive = (TextView) v.findViewById(R.id.tv_stop_receive);
        tvDelete = (TextView) v.findViewById(R.id.tv_delete);
        tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
        rlBg = (RelativeLayout) v.findViewById(R.id.view);

        tvStopReceive.setVisibility(showType == 0? View.GONE:View.VISIBLE);

        updateStopBtnStatus(stopReceiveStatus);
    }


    /**
     * Needs bindView to have run, since it writes to tvStopReceive; the stopped state uses the
     * grey colour and the other state the dark one.
     */
    public void updateStopBtnStatus(boolean stopReceiveStatus){
        this.stopReceiveStatus = stopReceiveStatus;
        tvStopReceive.setText(stopReceiveStatus?"已停止被接收":"停止被接收");
        tvStopReceive.setTextColor(getResources().getColor(this.stopReceiveStatus?R.color.cC5C5C5:R.color.c1A1A1A));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        tvStopReceive.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        rlBg.setOnClickListener(this);
    }

    /**
     * The blur runs only when showDialog supplied a view; otherwise the layout's own background
     * stays.
     */
    @Override
    public void doBusiness() {
        getDialog().getWindow().setDimAmount(mDimAmount);

        if (lowerView != null) initBulrry();
    }

    /**
     * Blurs the captured view with radius 25, overlays the given ARGB tint, and sets the result as
     * rlBg's background once the async task calls back.
     */
    private void initBulrry() {
        Blurry.with(getContext())
                .radius(25)
                .sampling(1)
                .color(Color.argb(0xB3, 0x1A, 0x1A, 0x1A))
                .capture(lowerView)
                .getAsync(new BlurTask.Callback() {
                    @Override
                    public void done(final Bitmap bitmap) {
                        rlBg.setBackground(new BitmapDrawable(rlBg.getResources(), bitmap));
                    }
                });
    }


    /**
     * After recreation, the saved bundle replaces the defaults taken from the base class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
            showType = savedInstanceState.getInt(KEY_SHOW_TYPE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        outState.putInt(KEY_SHOW_TYPE, showType);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // A click on the stop button while already stopped is tracked but calls nothing. Every
        // other click is tracked after its action runs.
        switch (v.getId()){
            case R.id.tv_stop_receive:
                if (stopReceiveStatus) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                if (mListener !=null) mListener.stopReceive();
                break;
            case R.id.tv_delete:
                if (mListener !=null) mListener.deleteMsg();
                break;
            case R.id.tv_cancel:
            // The background layout rlBg has this id, so a tap outside the buttons dismisses like
            // cancel.
            case R.id.view://点击父布局相当于点击了取消
                dismiss();
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

}
