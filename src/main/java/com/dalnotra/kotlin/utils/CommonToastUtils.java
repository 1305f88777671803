/*
 * Shows short centred messages through one shared Toast, built from the toast_common layout on the
 * first call and reused afterwards; each call swaps the text and shows it again.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnotra.kotlin.R;

public class CommonToastUtils {

    private static Toast sToast;

    public static void showToast(Context context, String msg) {
        //如果是第一次点击 给sToast初始化
        if (sToast == null) {
            // The static Toast holds the application context, not the caller's.
            sToast = new Toast(context.getApplicationContext());
            //填充布局
            View view = View.inflate(context.getApplicationContext(), R.layout.toast_common, null);
            //设置自定义view
            sToast.setView(view);
            //设置持续时间
            sToast.setDuration(Toast.LENGTH_SHORT);
            //设置toast位置
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        //给控件设置消息
        TextView textView = (TextView) sToast.getView().findViewById(R.id.textview);
        // The layout must contain a TextView with id textview, or this line throws.
        textView.setText(msg);
        //显示
        sToast.show();
    }
}
