/*
 * Shows the options of one exam question as a grid of images and keeps their checked state in step
 * with taps. images() loads a question's options into the list shared with the adapter and picks
 * the column count, and update() then attaches the grid layout manager and redraws. A tap reaches
 * onChoiceChanged, which marks the option as the only checked one and records its position in the
 * question's value list, or else toggles it, and then notifies the item listener. Image previews
 * pass straight to the preview listener. images() must run before the first tap, because taps read
 * mExamQue.
 */
package cc.velnomex.kymeditation.business.exams.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.exam.ExamQue;
import cc.velnomex.kymeditation.bean.exam.Options;
import cc.velnomex.kymeditation.business.exams.adapter.ExamImageItemAdapter;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ExamImageItemLayout extends FrameLayout {
    private final Context mContext;
    private ExamQue mExamQue;
    /**
     * Holds the list that getValueList returned; single-choice taps clear it and add the chosen
     * position.
     */
    private List<String> mValueList;
    /**
     * images() refills this list in place, and this same object was handed to the adapter in
     * init().
     */
    private final List<Options> mImageList = new ArrayList<>();
    private RecyclerView mRecyclerView;
    private GridLayoutManager gridLayoutManager;
    private ExamImageItemAdapter mAdapter;
    private int mScreenWidth;

    public ExamImageItemLayout(Context context) {
        this(context, null);
    }

    public ExamImageItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExamImageItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        mScreenWidth = ScreenUtils.getScreenWidth();
        LayoutInflater.from(mContext).inflate(R.layout.item_nine_photo_layout, this, true);
        mRecyclerView = findViewById(R.id.recycler_view);
        // Starts with three columns; calculateSpanCount adjusts the count, and the manager is
        // attached to the view only in update().
        gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mAdapter = new ExamImageItemAdapter(mContext);
        mAdapter.setData(mImageList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this::onChoiceChanged);

        mAdapter.setOnPreviewImageListener((photoUrl, views, position) -> {
            if (onPreviewPhotoListener != null) {
                onPreviewPhotoListener.onPreviewPhoto(photoUrl, views, position);
            }
        });
    }


    private void onChoiceChanged(Options options, int position) {
        if (mExamQue.isSingleChoice()) {
            onSingleChoiceDone(options, position);
        } else {
            onMultiChoiceDone(options, position);
        }

        if (onPhotoClickListener != null) {
            onPhotoClickListener.onItemClick(options, position);
        }
    }

    private void onMultiChoiceDone(Options options, int position) {
        // Multiple choice only flips the checked flag and leaves mValueList untouched.
        options.setChecked(!options.isChecked());
        mAdapter.notifyItemChanged(position);
    }

    private void onSingleChoiceDone(Options options, int position) {
        List<Options> allOptions = mExamQue.getOptions();
        for (int i = 0; i < allOptions.size(); i++) {
            allOptions.get(i).setChecked(false);
            mValueList.clear();
        }
        options.setChecked(true);
        // The position is stored as text, so tapping the third image stores "2".
        mValueList.add("" + position);
        // Any row may have lost its check, so the whole grid is redrawn, unlike the single-row
        // refresh used for multiple choice.
        mAdapter.notifyDataSetChanged();
    }


    public ExamImageItemLayout images(ExamQue examQue) {
        this.mExamQue = examQue;
        List<Options> options = examQue.getOptions();
        mImageList.clear();
        mValueList = examQue.getValueList();
        if (!CollectionUtil.isEmpty(options)) {
            calculateSpanCount(options);
            mImageList.addAll(options);
        }
        return this;
    }

    public void update() {
        if (mRecyclerView != null && mAdapter != null) {
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mAdapter.notifyDataSetChanged();
        }
    }


    private void calculateSpanCount(List<Options> imageList) {
        int count = imageList.size();
        // One option gives one column, 2 or 4 options a two-column grid, and 3, 5 or 9 options
        // three columns; an empty list never reaches this method, so the previous span count
        // stays.
        if (count <= 1) {
            gridLayoutManager.setSpanCount(1);
        } else if (count == 2 || count == 4) {
            gridLayoutManager.setSpanCount(2);
        } else {
            gridLayoutManager.setSpanCount(3);
        }
    }

    private OnPreviewPhotoListener onPreviewPhotoListener;
    private OnItemClickListener onPhotoClickListener;

    /**
     * Stores the listener that receives the adapter's image preview events.
     */
    public void setOnPhotoClickListener(OnPreviewPhotoListener onPhotoClickListener) {
        this.onPreviewPhotoListener = onPhotoClickListener;
    }

    /**
     * This listener receives choice taps after the checked state has already changed.
     */
    public void setOnItemClickListener(OnItemClickListener onPhotoClickListener) {
        this.onPhotoClickListener = onPhotoClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(Options options, int position);
    }
}
