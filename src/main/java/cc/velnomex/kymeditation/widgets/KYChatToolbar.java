/*
 * Toolbar that inflates the chat header layout into itself. It exposes the back, more, title and
 * follow views as public fields and the tab indicator through a getter. All of them are looked up
 * once during construction, so they are ready as soon as the view exists. Any id missing from the
 * layout leaves its field null.
 */
package cc.velnomex.kymeditation.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import cc.velnomex.kymeditation.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KYChatToolbar extends Toolbar {
    private static final String TAG = "KYToolbar";
    private final Context mContext;
    public ImageView ivBack;
    public ImageView ivFollowIcon;
    public TextView tvFollow, tvChatName;
    public ImageView ivMore;
    public ConstraintLayout layoutFollow, layoutFollow2;
    private MagicIndicator magicIndicator;

    public KYChatToolbar(Context context) {
        this(context, null);
    }

    public KYChatToolbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KYChatToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        Log.e(TAG, "setImgList()");
        // Passing this as root attaches the inflated content to the toolbar and returns the
        // toolbar itself, so the lookups below search its whole subtree.
        View view = LayoutInflater.from(mContext).inflate(R.layout.chat_toolbar_content, this);
        ivBack = view.findViewById(R.id.ivBack);
        ivMore = view.findViewById(R.id.ivMore);
        tvChatName = view.findViewById(R.id.tvChatName);
        layoutFollow = view.findViewById(R.id.layoutFollow);
        layoutFollow2 = view.findViewById(R.id.layoutFollow2);
        tvFollow = view.findViewById(R.id.tvFollow);
        ivFollowIcon = view.findViewById(R.id.iconFollow);
        magicIndicator = view.findViewById(R.id.magicIndicator);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Asks for window insets to be dispatched again once the view is in a window, so inset
        // handling reaches it after attachment.
        ViewCompat.requestApplyInsets(this);
    }

    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }
}
