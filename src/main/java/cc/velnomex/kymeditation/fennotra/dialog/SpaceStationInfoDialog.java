/*
 * Shows a full-screen, non-cancelable introduction dialog whose background is a blurred, darkened
 * capture of a view the caller passes in. showBlurDialog inflates the layout, puts the fixed text
 * into the text view and wires the close icon, then starts an asynchronous blur. The dialog is
 * shown only from the blur callback, so it is not yet visible when the method returns.
 */
package cc.velnomex.kymeditation.fennotra.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.utils.blurry.BlurTask;
import com.dalnotra.kotlin.utils.blurry.Blurry;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class SpaceStationInfoDialog extends Dialog {

    public SpaceStationInfoDialog(Context context) {
        super(context);
    }

    public SpaceStationInfoDialog(Context context, int theme) {
        super(context, theme);
    }

    protected SpaceStationInfoDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Static body text written into tv_txt on each showBlurDialog call; the trailing blank lines
     * leave extra space under the last paragraph.
     */
    private static final String txt = "空间站是独立存在于月食的一片秘密空间。在月食空间站内，可以匿名吐露心声。你的心事将化作一道电波发射至茫茫宇宙，等待有缘的月食伙伴捕获。电波在48h内可被接收和回复，逾期将消散在宇宙中，仅可在「我的空间站」内查看。\n" +
            "\n" +
            "在不侵犯他人隐私、不违规违法的前提下，月食空间站鼓励发射各式各样的电波内容，你可以来这里记录生活、分享情绪、寻觅同好、吐槽心事...那些不足为外人道的事，不如安放在空间站里，让月食一直陪伴你。\n" +
            "\n" +
            "除去发射电波，空间站同样可以进行宇宙电波捕获。如果遇见有共鸣的月食伙伴，记得及时回复对方哦，可以公开彼此在月食中的身份，开启一段美好的友谊。\n" +
            "\n" +
            "尽管空间站里大多是贴心温暖的小伙伴，但还是需要注意保护自己。当捕获到的电波及电波回复有明显的违规内容，引起你的不适（如：辱骂、淫秽、色情、赌博、暴力、恐怖、教唆犯罪、歧视、反动等违法与违法道德的言论），可以点击举报~\n" +
            "\n" +
            "如果多次恶意冒犯他人，发布不良电波，将会受到月食的警告、禁言、封号等相关处罚，失去在月食空间站发布电波的资格。\n" +
            "\n" +
            "\n";

    public static Dialog showBlurDialog(final Context context, View view) {
        final SpaceStationInfoDialog dialog = new SpaceStationInfoDialog(context);
        // Back presses and outside taps will not close the dialog, so the close icon is the only
        // way out.
        dialog.setCancelable(false);
        final Window window = dialog.getWindow();
        // The content view must be set before the findViewById calls; otherwise they return null
        // and tvTxt.setText throws.
        dialog.setContentView(R.layout.layout_space_station_introduce);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The blurred background fills the whole screen.
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        View ivClose = dialog.findViewById(R.id.iv_close);
        TextView tvTxt = dialog.findViewById(R.id.tv_txt);
        tvTxt.setText(txt);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss first, then report the click to analytics.
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // The view is captured when this runs, so it must already be laid out. Sampling 5
        // downscales the capture before the radius-25 blur, and the tint uses alpha 179 of 255,
        // about 70% dark overlay.
        Blurry.with(context)
                .radius(25)
                .sampling(5)
                .color(Color.argb(179, 0x1A, 0x1A, 0x1A))
                .capture(view)
                .getAsync(new BlurTask.Callback() {
                    @Override
                    public void done(Bitmap bitmap) {
                        // The background is set before show() so the dialog first appears with the
                        // blur already in place; if the callback never fires, the dialog is never
                        // shown.
                        window.setBackgroundDrawable(new BitmapDrawable(context.getResources(), bitmap));
                        dialog.show();

                    }
                });

        // Returned before it is visible, so a caller can still dismiss it before the blur
        // finishes.
        return dialog;

    }

}
