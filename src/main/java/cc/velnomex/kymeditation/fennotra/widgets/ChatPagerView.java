/*
 * A row view that inflates one layout holding a picture, a text and a right-arrow font icon, and
 * fills the picture and text from two XML attributes. All three constructors end in the
 * three-argument one, which reads the attributes before init(), so the values are in place when
 * the row is built.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.view.FontImageView;

public class ChatPagerView extends LinearLayout {

    private final Context cxt;

    private int image;
    private String text;

    public ChatPagerView(Context context) {
        this(context, null, 0);
    }

    public ChatPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.cxt = context;
        if (attrs != null) {
            // An unset image gives 0, which init treats as "no image".
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.chatPager);
            image = ta.getResourceId(R.styleable.chatPager_chatPager_00_image, 0);
            // Null when the attribute is absent, and setText(null) then shows an empty text.
            text = ta.getString(R.styleable.chatPager_chatPager_01_text);
            ta.recycle();
        }

        init();
    }

    private void init() {
        // Inflated without attaching and added by addView below, so this LinearLayout holds
        // exactly this one row as its child.
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_chat_pager, this, false);
        ImageView imageView = v.findViewById(R.id.ivPic);
        TextView textView = v.findViewById(R.id.tvTxt);
        FontImageView ivArrow = v.findViewById(R.id.ivArrow);
        ivArrow.setFontIcon(KYFontApp.Icon.ky_right).update();
        if (image != 0) ImageLoader.load(cxt, image, imageView);
        textView.setText(text);

        addView(v);
    }

}
