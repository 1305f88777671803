package cc.velnomex.kymeditation.preview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.decoration.GridSpacingItemDecoration;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a RecyclerView in a FrameLayout to show up to a grid of photos. Callers first pass a list
 * to images(), which resets the stored list and picks two columns for exactly four photos or three
 * otherwise. They then call update(), which attaches the grid layout manager, rebuilds the spacing
 * decoration for the current column count and refreshes the adapter. A tap on a photo is passed on
 * as the RecyclerView, the photo strings as an array and the tapped index.
 */
public class NinePhotoLayout extends FrameLayout {
    private RecyclerView mRecyclerView;
    private NinePhotoAdapter mAdapter;
    /**
     * Owned by this layout and refilled in place by images(), so the same list object is handed to
     * the adapter only once, in init().
     */
    private final List<String> mImageList = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private RecyclerView.ItemDecoration mSpacingDecoration;
    private final Context mContext;
    private int mScreenWidth;

    public NinePhotoLayout(@NonNull Context context) {
        this(context, null);
    }

    public NinePhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NinePhotoLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
        mScreenWidth = ScreenUtils.getScreenWidth();
        LayoutInflater.from(mContext).inflate(R.layout.item_nine_photo_layout, this, true);
        mRecyclerView = findViewById(R.id.recycler_view);
        /**
         * 使用GridLayoutManager
         *
         * 第二个参数  spanCount 表示列数
         * */
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        // 设置为垂直方向
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new NinePhotoAdapter(mContext);
        mAdapter.setData(mImageList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(position -> {
            if (onPhotoClickListener != null) {
                // The array is built at tap time, so it reflects the list as it is when the photo
                // is tapped.
                onPhotoClickListener.onItemClcik(mRecyclerView, CollectionUtil.listToStringArray(mImageList), position);
            }
        });
    }

    public NinePhotoLayout images(List<String> dataList) {
        // Clearing comes before the empty check, so an empty input leaves an empty grid and keeps
        // the previous column count.
        mImageList.clear();
        if (CollectionUtil.isEmpty(dataList)) {
            return this;
        } else {
            // The column count must be set before update() runs, because update() reads it to size
            // the spacing decoration.
            calculateSpanCount(dataList);
            mImageList.addAll(dataList);
            return this;
        }
    }

    public void update(){
        if(mRecyclerView==null||mAdapter==null){
            return;
        }
        mRecyclerView.setLayoutManager(gridLayoutManager);
        //设置item间距
        if (mSpacingDecoration != null) {
            // Without removing the previous decoration, each update() call would stack another 8dp
            // spacing on top of the old one.
            mRecyclerView.removeItemDecoration(mSpacingDecoration);
        }
        mSpacingDecoration = new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), SizeUtils.dp2px(8), false);
        mRecyclerView.addItemDecoration(mSpacingDecoration);
        mAdapter.notifyDataSetChanged();
    }

    private void calculateSpanCount(List<String> dataList) {
        int size = dataList.size();
        // Four photos are laid out as a 2x2 square instead of a row of three plus one leftover.
        if (size == 4) {
            gridLayoutManager.setSpanCount(2);
        } else {
            gridLayoutManager.setSpanCount(3);
        }
    }

    private OnPhotoClickListener onPhotoClickListener;

    public interface OnPhotoClickListener {
        void onItemClcik(RecyclerView parentView, String[] urlArr, int currentIndex);
    }

    public void setOnPhotoClickListener(OnPhotoClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }
}
