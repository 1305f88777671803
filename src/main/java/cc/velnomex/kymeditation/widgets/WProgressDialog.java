/*
 * Shows a centered loading dialog made of an animated image and an optional message, and can
 * switch it to a result state with a success or failure icon. createDialog builds the dialog and
 * keeps it in a static field; setMessage, setStatus and dismissDelay act on that static dialog
 * rather than on the instance they are called on, so createDialog must run first. Focus changes
 * start the image's frame animation.
 */
package cc.velnomex.kymeditation.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.enmus.DialogStatus;
import cc.velnomex.kymeditation.fonts.KYCommunityFont;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.mikepenz.iconics.IconicsDrawable;

import org.apache.commons.lang3.StringUtils;

public class WProgressDialog extends Dialog {

    private Context mContext;
    /**
     * Holds the last dialog built by createDialog; each call replaces it, and the instance methods
     * read their views from it.
     */
    private static WProgressDialog customProgressDialog = null;

    /**
     * 构造方法
     */
    public WProgressDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        // Leaves mContext null, so setMessage(int) and the icon cases of setStatus need an
        // instance made by one of the other constructors.
        super(context, cancelable, cancelListener);
    }

    public WProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    public WProgressDialog(Context context) {
        super(context);
        mContext = context;
    }

    public static WProgressDialog createDialog(Context context){
        // Uses the context-and-theme constructor so that mContext is set.
        customProgressDialog = new WProgressDialog(context, R.style.WeslyDialog);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
        View layout = inflater.inflate(R.layout.widget_progressdialog, null);
        layout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sharp_toast_day));
        customProgressDialog.setContentView(layout);
        // Touches outside the dialog do not dismiss it.
        customProgressDialog.setCanceledOnTouchOutside(false);
        customProgressDialog.getWindow().getAttributes().gravity= Gravity.CENTER;
        return customProgressDialog;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus){
        if (customProgressDialog == null){
            return;
        }
        AppCompatImageView imageView = findViewById(R.id.loadingImageView);
        if (imageView == null){
            return;
        }
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        if (animationDrawable != null){
            animationDrawable.start();
        }
    }

    /**
     * 设置提示文字，为空时隐藏文字
     */
    public WProgressDialog setMessage(String strMessage){
        TextView tvMsg =  customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        ConstraintLayout layout = customProgressDialog.findViewById(R.id.ll_progress_dialog);
        if (tvMsg == null){
            return customProgressDialog;
        }
        int padding = SizeUtils.dp2px(20);
        if(StringUtils.isEmpty(strMessage)) {
            tvMsg.setVisibility(View.GONE);
            layout.setPadding(padding,padding,padding,padding);
        }else{
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(strMessage);
            layout.setPadding(SizeUtils.dp2px(25), padding,SizeUtils.dp2px(25),SizeUtils.dp2px(10));
        }
        return customProgressDialog;
    }

    /**
     * Unlike the String version, this leaves the padding unchanged.
     */
    public WProgressDialog setMessage(int resId){
        TextView tvMsg = customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg == null){
            return customProgressDialog;
        }
        String strMessage = mContext.getString(resId);
        if(StringUtils.isEmpty(strMessage)) {
            tvMsg.setVisibility(View.GONE);
        }else{
            tvMsg.setVisibility(View.VISIBLE);
            tvMsg.setText(resId);
        }
        return customProgressDialog;
    }

    /**
     * Turns the loading view into a result view: clears the animated background, shrinks the image
     * to 20dp, sets 12sp text and 15dp padding. Only RECHARGE_SUCCESS and RECHARGE_ERROR set an
     * icon; other statuses leave the image empty, and a null status changes nothing.
     */
    public void setStatus(DialogStatus status){
        if (status == null){
            return;
        }
        TextView tvMsg =  customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        AppCompatImageView loadingImageView = customProgressDialog.findViewById(R.id.loadingImageView);
        loadingImageView.setBackgroundDrawable(null);
        ViewGroup.LayoutParams layoutParams = loadingImageView.getLayoutParams();
        layoutParams.width = SizeUtils.dp2px(20);
        layoutParams.height = SizeUtils.dp2px(20);
        tvMsg.setTextSize(12);
        ConstraintLayout layout = customProgressDialog.findViewById(R.id.ll_progress_dialog);
        int padding = SizeUtils.dp2px(15);
        layout.setPadding(padding,padding,padding,padding);
        String strMessage = status.getValue();
        if(StringUtils.isEmpty(strMessage)) {
            tvMsg.setVisibility(View.GONE);
        }else{
            tvMsg.setText(strMessage);
            tvMsg.setVisibility(View.VISIBLE);
        }
        switch (status){
            case RECHARGE_SUCCESS:
                loadingImageView.setImageDrawable( new IconicsDrawable(mContext)
                        .icon(KYCommunityFont.Icon.ky_icon_success)
                        .color(Color.parseColor("#88E373"))
                        .sizeDpX(17)
                        .sizeDpY(17));
                break;
            case RECHARGE_ERROR:
                loadingImageView.setImageDrawable( new IconicsDrawable(mContext)
                        .icon(KYCommunityFont.Icon.ky_icon_fail)
                        .color(Color.parseColor("#FF6363"))
                        .sizeDpX(17)
                        .sizeDpY(17));
                break;
            default:
                break;
        }

    }


    /**
     * Returns without posting when no dialog has been created.
     */
    public void dismissDelay(long delay){
        if (customProgressDialog == null){
            return;
        }
        ConstraintLayout viewGroup = customProgressDialog.findViewById(R.id.ll_progress_dialog);
        viewGroup.postDelayed(() -> {
        }, delay);
    }


}
