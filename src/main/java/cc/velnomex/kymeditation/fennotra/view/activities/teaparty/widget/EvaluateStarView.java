/*
 * A five-star rating row with a title and a feeling label, built from an inflated layout. Star
 * clicks keep the selection contiguous from the left, getSelectorNum counts the leading selected
 * stars, and that count from 0 to 5 indexes mFeels to pick the label. For example, turning on the
 * third star selects the first two as well, the count becomes 3, and the label shows mFeels[3].
 */
package cc.velnomex.kymeditation.fennotra.view.activities.teaparty.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.StarImageView;

import java.util.ArrayList;
import java.util.List;

public class EvaluateStarView extends FrameLayout implements StarImageView.OnClickStatusChangedListener{
    private final List<StarImageView> mStarImageViews = new ArrayList<>();
    private TextView mFeelView;
    private TextView mTitle;
    /**
     * Index 0 is the empty entry for a count of zero; the six entries cover every count from 0 to
     * 5.
     */
    private final String[] mFeels = {"", "非常不满意", "不满意", "一般", "满意", "非常满意"};
    public EvaluateStarView(final Context context) {
        this(context, null);
    }

    public EvaluateStarView(final Context context,
                            final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EvaluateStarView(final Context context, final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Every constructor chains here, so the stars are built and listened to however the view
        // is created.
        initView();
    }

    private void initView() {
        // The layout must contain the ids one to five, tv_title_eva and tv_feel; the lookups below
        // search only inside this view.
        addView(View.inflate(getContext(), R.layout.layout_enaluate_star, null));
        StarImageView oneView = findViewById(R.id.one);
        StarImageView twoView = findViewById(R.id.two);
        StarImageView threeView = findViewById(R.id.three);
        StarImageView fourView = findViewById(R.id.four);
        StarImageView fiveView = findViewById(R.id.five);
        mTitle = findViewById(R.id.tv_title_eva);
        mFeelView = findViewById(R.id.tv_feel);
        // List order defines each star's position, which onStatusChanged and getSelectorNum rely
        // on.
        mStarImageViews.add(oneView);
        mStarImageViews.add(twoView);
        mStarImageViews.add(threeView);
        mStarImageViews.add(fourView);
        mStarImageViews.add(fiveView);

        for (int i = 0; i < mStarImageViews.size(); i++) {
            mStarImageViews.get(i).setStatusChangedListener(this);
        }
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void onStatusChanged(final StarImageView widget, final boolean status) {
        // When a star is turned on, every star to its left is turned on. When a star is turned
        // off, it and every star to its right are turned off. For example, with all five on,
        // turning off the second star (index 1) clears indices 1 to 4, leaving a count of 1.
        int index = mStarImageViews.indexOf(widget);
        if(status) {
            for (int i = 0; i < index; i++) {
                mStarImageViews.get(i).setStatus(status);
            }
        } else {
            for (int i = index; i < mStarImageViews.size(); i++) {
                mStarImageViews.get(i).setStatus(status);
            }
        }

        changeFeelText();
    }

    private void changeFeelText() {
        int num = getSelectorNum();
        // A count of zero hides the label; its text is still set to the empty first entry.
        if(num == 0) {
            mFeelView.setVisibility(GONE);
        }else {
            mFeelView.setVisibility(VISIBLE);
        }

        mFeelView.setText(mFeels[num]);
    }

    /**
     * Counts stars from the left until the first unselected one, so a gap stops the count and the
     * result is always between 0 and the list size.
     */
    public int getSelectorNum() {
        int i = 0;
        for (i = 0; i < mStarImageViews.size(); i++) {
            if(!mStarImageViews.get(i).isSelector()) {
                return i;
            }
        }
        return i;
    }
}
