/*
 * Shows a titled list of operating items in an MRecyclerView, with a "more" arrow. The constructor
 * inflates nothing: setLayout stores a layout key and inflates the matching layout, and setData
 * then fills the title and a new HomeOperatingAdapter. For that reason setLayout must come before
 * setData. Item clicks and the more arrow are forwarded to one OnOperatingItemClickListener, which
 * is read at click time and so may be set before or after setData.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.HomeOperating;
import cc.velnomex.kymeditation.bean.home.Exam;
import cc.velnomex.kymeditation.business.pagers.adapter.HomeOperatingAdapter;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.widgets.CItemTitle;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

import com.dalnotra.kotlin.utils.KYClickListener;

/**
 * 运营活动列表
 */
public class HomeOperatingView extends FrameLayout {


    private final Context mContext;
    private String layout;

    /**
     * Each call inflates a layout into this FrameLayout and looks up the child views again, so it
     * is called once, before setData.
     */
    public void setLayout(String layout) {
        this.layout = layout;
        init();
    }

    private MRecyclerView mRecyclerView;
    private HomeOperating homeOperating;
    private CItemTitle vTitle;
    private AppCompatImageView fontLikeRight;

    public HomeOperatingView(Context context) {
        this(context, null);
    }

    public HomeOperatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeOperatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;

    }

    private void init() {

        int layoutId = R.layout.view_operating_layout;
        // Only the exact key "1,n" selects view_operating_layout_h; any other value, null
        // included, keeps view_operating_layout. setData passes the same key to the adapter.
        if (TextUtils.equals("1,n", layout)) {
            layoutId = R.layout.view_operating_layout_h;
        }
        LayoutInflater.from(mContext).inflate(layoutId, this, true);
        vTitle = findViewById(R.id.vTitle);
        mRecyclerView = findViewById(R.id.recycler_view);
        fontLikeRight = findViewById(R.id.font_like_right);
        ImageLoader.load(mContext,R.drawable.svg_into_a3a3a3,fontLikeRight);

    }

    public void setData(HomeOperating data) {
        // A null value leaves the current title and adapter in place.
        if (data == null) {
            return;
        }

        vTitle.setStr(data.getTitle());
        // Every call builds a new adapter that replaces the earlier one, so item clicks refer to
        // the latest data.
        HomeOperatingAdapter adapter = new HomeOperatingAdapter(mContext);
        adapter.setLayout(layout);
        adapter.setData(data.getItems());
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((exam, position) -> {
            if (onOperatingItemClickListener != null) {
                onOperatingItemClickListener.onOperatingItemClick(exam, position);
            }
        });

        //查看更多
        fontLikeRight.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onOperatingItemClickListener != null) {
                    // The listener captures data, so the more click reports the category id of the
                    // data passed in this call.
                    onOperatingItemClickListener.onMoreExamClick(data.getRedirect_cate_id());
                }
            }
        });
    }


    private OnOperatingItemClickListener onOperatingItemClickListener;

    public void setOnOperatingItemClickListener(OnOperatingItemClickListener onOperatingItemClickListener) {
        this.onOperatingItemClickListener = onOperatingItemClickListener;
    }

    public interface OnOperatingItemClickListener {
        void onOperatingItemClick(Exam exam, int position);

        void onMoreExamClick(String cateId);
    }

}
