/*
 * Lays out up to three rounded images in one row. init creates three image views once and sizes
 * them from the screen width, the spacing attributes and a width-to-height ratio. setImages then
 * reuses those views, showing either one large square image or up to three equal tiles and hiding
 * the rest. imageList and childList hold the image paths and the views currently shown. The click
 * listeners read both lists when a view is tapped, to report the tapped position or to hand photos
 * and views to a preview callback.
 */
package cc.velnomex.kymeditation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.imageloader.ImageLoaderV4;
import cc.velnomex.kymeditation.interfaces.OnPreviewPhotoListener;
import com.makeramen.roundedimageview.RoundedImageView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.KYStringUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.utils.KYClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片流布局（ 最多支持三张图 ）
 */
public class ImagesLayout extends LinearLayout {

    private final int DEFAULT_SPACING = 4;

    private final int DEFAULT_RATIO_X = 188;
    private final int DEFAULT_RATIO_Y = 188;

    /**
     * 图片之间的分割距离
     */
    private float mDividerSpacing;


    private int mItemWidth;

    private final Context mContext;
    private int mScreenWidth;
    private final List<String> imageList = new ArrayList<>();
    private final List<View> childList = new ArrayList<>();

    private float mEdgeSpacing;

    private int mRatioX = DEFAULT_RATIO_X;
    private int mRatioY = DEFAULT_RATIO_Y;

    public ImagesLayout(Context context) {
        this(context, null);
    }

    public ImagesLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImagesLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;


        // Only attributes present are visited, so an absent spacing leaves its field at 0 rather than
        // its DEFAULT_ value, while an absent ratio keeps its DEFAULT_ value. The order of
        // R.styleable.ImagesLayout decides which case is which.
        TypedArray a = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.ImagesLayout, defStyleAttr, 0);
        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = a.getIndex(i);
            switch (attr) {
                case 0:
                    mDividerSpacing = a.getDimension(attr, DEFAULT_SPACING);
                    break;
                case 1:
                    mEdgeSpacing = a.getDimension(attr, DEFAULT_SPACING);
                    break;
                case 2:
                    mRatioX = a.getInteger(attr, DEFAULT_RATIO_X);
                    break;
                case 3:
                    mRatioY = a.getInteger(attr, DEFAULT_RATIO_Y);
                    break;
                default:
            }
        }
        a.recycle();


        init();
    }


    private void init() {

        setOrientation(HORIZONTAL);

        mScreenWidth = ScreenUtils.getScreenWidth();
        // The three tiles share the screen width minus the edge spacing and two dividers. With a
        // 1080 px screen, edge spacing 0 and a 12 px divider, each tile is (1080 - 0 - 24) / 3 =
        // 352 px wide.
        mItemWidth = (int) ((mScreenWidth - mEdgeSpacing - mDividerSpacing * 2) / 3);

        for (int i = 0; i < 3; i++) {

            // The view is inflated without a parent, so the LayoutParams built below decide its
            // size and margin.
            RoundedImageView rivAvatar = (RoundedImageView) LayoutInflater.from(mContext).inflate(R.layout.view_rounded_image, null);

            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the second and third tiles get a left margin, which places the two dividers
            // between tiles.
            if (i > 0) {
                params.leftMargin = (int) mDividerSpacing;
            } else {
                params.leftMargin = 0;
            }
            params.width = mItemWidth;
            // Height follows the ratio mRatioY / mRatioX; with the 188:188 default, a 352 px wide
            // tile is 352 px high.
            params.height = (int) (mRatioY * 1.0f * mItemWidth / mRatioX);
            addView(rivAvatar, params);


            // Each view gets its fixed index, 0 to 2, as its click position, whether or not it is
            // shown later.
            initClick(imageList, rivAvatar, i);

        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        super.dispatchDraw(canvas);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setImages(List<String> imagePaths) {

        // A null or empty list returns early, leaving the previous images, visibility and click
        // data in place.
        if (CollectionUtil.isEmpty(imagePaths)) {
            return;
        }

        // Both lists are rebuilt on every call. imageList keeps every path given, while childList
        // collects only the views that are made visible.
        childList.clear();
        imageList.clear();
        imageList.addAll(imagePaths);

        if (imageList.size() == 1) {
            /**
             * 当且仅当只有一张图时，单独成一条
             */
            RoundedImageView mImageView = (RoundedImageView) getChildAt(0);
            LayoutParams params = (LayoutParams) mImageView.getLayoutParams();

            // The single image uses the default ratio constants as a size in dp, which gives a
            // fixed 188 by 188 dp square instead of the screen-based tile size.
            int viewWidth = SizeUtils.dp2px(DEFAULT_RATIO_X);
            int viewHeight = SizeUtils.dp2px(DEFAULT_RATIO_Y);
            params.width = viewWidth;
            params.height = viewHeight;
            String bigImage = KYStringUtils.getBigImage(imageList.get(0));
            ImageLoaderV4.getInstance().displayImage(mContext, bigImage, mImageView);
            RoundedImageView mImageView1 = (RoundedImageView) getChildAt(1);
            RoundedImageView mImageView2 = (RoundedImageView) getChildAt(2);
            mImageView2.setVisibility(GONE);
            mImageView1.setVisibility(GONE);

            childList.add(mImageView);
            return;
        }

        // Every tile's margin and size is reset here because the single-image case changes the
        // first view's LayoutParams. Paths beyond the third have no view, so with five paths three
        // tiles show while imageList still holds all five.
        for (int i = 0; i < 3; i++) {
            RoundedImageView mImageView = (RoundedImageView) getChildAt(i);
            LayoutParams params = (LayoutParams) mImageView.getLayoutParams();
            if (i > 0) {
                params.leftMargin = (int) mDividerSpacing;
            } else {
                params.leftMargin = 0;
            }
            params.width = mItemWidth;
            params.height = (int) (mRatioY * 1.0f * mItemWidth / mRatioX);

            // Views past the number of paths are hidden; with two paths, the third view is GONE.
            if (i < imagePaths.size()) {
                mImageView.setVisibility(VISIBLE);
                childList.add(mImageView);
                String bigImage = KYStringUtils.getBigImage(imageList.get(i));
                ImageLoaderV4.getInstance().displayImage(mContext, bigImage, mImageView);
            } else {
                mImageView.setVisibility(GONE);
            }
        }
    }


    /**
     * The listener reads imageList and childList when the view is tapped, not when the listener is
     * set, so it reports the data from the latest setImages call.
     */
    private void initClick(List<String> imagesList, RoundedImageView mImageView, final int position) {
        mImageView.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                // 回调点击事件
                if (onImageClickListener != null) {
                    onImageClickListener.onItemClick(imagesList, position);
                }

                //回调图片预览
                if (onPreviewPhotoListener != null) {
                    // The view array and the photo array are built at tap time from the current
                    // lists and passed along with the tapped index.
                    View[] viewArray = listToViewArray();
                    String[] photos = CollectionUtil.listToStringArray(imageList);
                    onPreviewPhotoListener.onPreviewPhoto(photos, viewArray, position);
                }
            }
        });
    }

    private View[] listToViewArray() {
        View[] views = new View[childList.size()];
        for (int i = 0; i < childList.size(); i++) {
            views[i] = childList.get(i);
        }
        return views;
    }

    /**
     * Returns LinearLayout params, so XML children get the leftMargin and width fields that
     * setImages relies on when it casts their params.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }


    private OnImageClickListener onImageClickListener;

    public void setOnPhotoClickListener(OnPreviewPhotoListener onPreviewPhotoListener) {
        this.onPreviewPhotoListener = onPreviewPhotoListener;
    }

    private OnPreviewPhotoListener onPreviewPhotoListener;

    public void setOnImageClickListener(OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener {
        void onItemClick(List<String> paths, int position);
    }

}
