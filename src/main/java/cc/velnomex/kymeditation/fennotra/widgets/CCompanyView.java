/*
 * Compound row view that inflates the company layout into itself and shows an icon with a line of
 * text. The three-argument constructor reads the icon resource and the text once from XML
 * attributes. init() then inflates the layout, caches the child views, loads the icon and sets the
 * text. setStr() later replaces only the text.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

public class CCompanyView extends LinearLayout {
    AppCompatImageView iv;
    AppCompatTextView tv;
    LinearLayout ll;
    private final Context cxt;
    private String str;
    private int ic;

    public CCompanyView(@NonNull Context context) {
        this(context, null);
    }

    public CCompanyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so the attributes are always read before init().
     * When the view is built from code with no attrs, ic stays 0 and str stays null, so init()
     * passes resource 0 to the image loader and the text view shows no text.
     */
    public CCompanyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;

        if (attrs != null) {
            @SuppressLint("Recycle") TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.cCompanyView);
            str = array.getString(R.styleable.cCompanyView_cCompanyView_01_str);
            // The default icon applies only when an attribute set exists but has no icon
            // attribute.
            ic = array.getResourceId(R.styleable.cCompanyView_cCompanyView_00_ic, R.mipmap.icon_ky);
            array.recycle();
        }

        init();
    }

    private void init() {
        // Inflated with attachToRoot false, so the layout root is returned here and attached
        // explicitly by the addView call at the end.
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.view_company, this, false);
        iv = inflate.findViewById(R.id.iv);
        tv = inflate.findViewById(R.id.tv);
        ll = inflate.findViewById(R.id.ll);

        ImageLoader.load(cxt, ic, iv);
        tv.setText(str);
        addView(inflate);
    }

    /**
     * The str field is not updated, so it keeps the value read from XML.
     */
    public void setStr(String str) {
        tv.setText(str);
    }
}
