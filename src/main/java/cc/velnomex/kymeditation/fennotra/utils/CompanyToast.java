/*
 * Shows a centred custom toast with an icon, a coloured message and a subtitle. The single
 * INSTANCE reuses one Toast and its views for every call.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;

public enum CompanyToast {

    INSTANCE;

    private Toast mToast;
    private TextView tvStr;
    private TextView tvSub;
    private AppCompatImageView iv;

    public void Show(Context mContext, String message, String tag, int iconId, int colorId) {
        // The Toast and its view lookups are built once, on the first call, from the application
        // context, so the cached objects hold no reference to the caller's context. Later calls
        // only refresh the content.
        if (mToast == null) {
            Context appContext = mContext.getApplicationContext();
            mToast = new Toast(appContext);
            mToast.setDuration(Toast.LENGTH_SHORT);// 将吐丝时间修改为Toast.LENGTH_SHORT
            mToast.setGravity(Gravity.CENTER, 0, 0);
            View view = LayoutInflater.from(appContext).inflate(R.layout.view_toast_company, null);
            tvStr = view.findViewById(R.id.tvStr);
            tvSub = view.findViewById(R.id.tvSub);
            LinearLayout ll = view.findViewById(R.id.ll);
            iv = view.findViewById(R.id.iv);
            mToast.setView(view);
            // The inner layout is sized to the screen as measured on the first call, and centred.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CUtils.getScreenWidth(mContext), CUtils.getScreenHeight(mContext));
            layoutParams.gravity = Gravity.CENTER;
            ll.setLayoutParams(layoutParams);

        }
        ImageLoader.load(mContext, iconId, iv);
        tvStr.setText(message);
        tvSub.setText(tag);
        // colorId is a colour resource id resolved here, not a packed colour value.
        tvStr.setTextColor(ContextCompat.getColor(mContext, colorId));
        mToast.show();
    }
}
