/*
 * Sets view backgrounds and TextView compound drawables, either from drawable resources or from a
 * solid colour with rounded corners.
 */
package cc.velnomex.kymeditation.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

public class KYResourceUtils {

    public static void changeBackground(Context context, View view, int imageId) {
        // A null context or view, or an id of -1, leaves the background unchanged.
        if (context == null || view == null || imageId == -1) {
            return;
        }

        Drawable drawable = context.getResources().getDrawable(imageId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setBackground(drawable);
    }

    public static void setDrawableLeft(Context context, AppCompatTextView textView, int imageId) {
        Drawable drawable = context.getResources().getDrawable(imageId);
        // The drawable goes on the left at its intrinsic size, with 4 pixels of padding between it
        // and the text.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(4);
    }

    public static void changeBackground(View view, @ColorInt int color,int corners) {
        GradientDrawable bgDrawable = new GradientDrawable();
        // corners is one radius in pixels applied to all four corners; the int is widened to
        // float.
        bgDrawable.setCornerRadius(corners);
        bgDrawable.setColor(color);
        view.setBackground(bgDrawable);
    }
}
