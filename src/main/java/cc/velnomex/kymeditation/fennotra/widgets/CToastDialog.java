/*
 * Shows a small, centred, cancellable dialog with an image and a line of text, at least as wide as
 * the window width read at construction. builder() inflates the view and creates the Dialog, so it
 * must run before show, showLoad or close. initData stores the text and image id that the next
 * show or showLoad reads. show() loads a static picture, while showLoad() starts an animation
 * already set as the image view's background.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CToastDialog {

    private final Context cxt;
    private Dialog dialog;
    private final int w;
    private TextView tvToast;
    private AppCompatImageView imageView;

    private int picId;
    private String str;

    public CToastDialog(Context cxt){
        this.cxt = cxt;
        // The width is read once here and later used as the content view's minimum width in
        // builder().
        w = DeviceUtils.getWindowWidth(cxt);
    }

    public CToastDialog builder(){
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_toast_dialog, null);
        tvToast = view.findViewById(R.id.tvStr);
        imageView = view.findViewById(R.id.loadingImageView);
        view.setMinimumWidth(w);
        dialog = new Dialog(cxt, R.style.loading_dialog_style);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * A picId of -1 means no image; initData(String) passes exactly that value, so show() then
     * skips the ImageLoader call.
     */
    public void initData(String s, int picId) {
        str = s;
        this.picId = picId;
    }

    public void initData(String s) {
        initData(s,-1);
    }

    public void show(){
        // The background is cleared first, so a later showLoad() finds no AnimationDrawable and
        // starts nothing.
        imageView.setBackground(null);
        if(picId!=-1) {
            ImageLoader.load(cxt, picId, imageView);
        }
        // A null or empty string leaves whatever text the view already shows, so earlier text can
        // carry over between shows.
        if(!TextUtils.isEmpty(str)) {
            tvToast.setText(str);
        }
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showLoad() {
            // Expects the image view's background, if any, to be an AnimationDrawable; a null
            // background simply skips the start.
            AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
            if(animationDrawable!=null) {
                animationDrawable.start();
            }
            if(!TextUtils.isEmpty(str)) {
                tvToast.setText(str);
            }
            if (dialog != null) {
                dialog.show();
            }
    }

    public void close(){
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
