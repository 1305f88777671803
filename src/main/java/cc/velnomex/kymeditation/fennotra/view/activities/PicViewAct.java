/*
 * Shows a swipeable full-screen gallery of image URLs passed in through the launching intent,
 * opening at a given index. initData fills imageUrls and pos, and initView then builds the header,
 * the page counter and a ViewPager whose adapter inflates one page per URL, so initView expects
 * initData to have run. Each page picks one of two loads based on a size suffix in the file name:
 * a thumbnail that fades out once the full image arrives, or a direct load. A long press offers to
 * save the current image after a storage permission check, and a tap closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bottomsheets.BottomMenuDialog;
import cc.velnomex.kymeditation.bottomsheets.SheetItem;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.ExtendedViewPager;
import cc.velnomex.kymeditation.photoview.PhotoView;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.share.SavePicUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.velnomex.bridge.router.Router;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Router(path = "image/preview")
public class PicViewAct extends CBaseAct {

    @BindView(R.id.viewPager)
    public ExtendedViewPager viewPager;
    @BindView(R.id.ivBack)
    AppCompatImageView ivBack;
    @BindView(R.id.ivDelBtn)
    public AppCompatImageView ivDelBtn;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rlHeader)
    RelativeLayout rlHeader;
    /**
     * Replaced rather than updated whenever the list changes; see refreshAdapter.
     */
    private TouchImageAdapter touchImageAdapter;
    public List<String> imageUrls;
    /**
     * Index of the page to open and, in subclasses, of the page being shown; read from the "pos"
     * extra and not checked against the list size.
     */
    public int pos = 0;
    private BottomMenuDialog bottomMenuDialog;
    private boolean isTitle = true;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields; they stay null until this runs, so any view work must come
        // after it.
        ButterKnife.bind(this);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_pic_view;
    }

    @Override
    protected void initView() {

        ImageLoader.load(this,R.mipmap.ic_back_black,ivBack);

        // The counter reads pos over the list size, so pos 2 with three URLs shows "2/3"; a single
        // image leaves the text blank, and an empty list leaves it untouched.
        if (!CollectionUtil.isEmpty(imageUrls)) {
            if (imageUrls.size() <= 1) {
                tv.setText("");
            } else {
                tv.setText(String.format("%s/%s", pos, imageUrls.size()));
            }
        }

        StatusBarUtil.immersive(this, Color.TRANSPARENT, 0);
        StatusBarUtil.translucentStatus(this);
        // The status bar is made transparent above, so the header is pushed down by the bar's
        // height to keep its buttons clear of it.
        rlHeader.setPadding(0, CUtils.getStatusBarHeight(cxt), 0, 0);
        touchImageAdapter = new TouchImageAdapter();
        viewPager.setAdapter(touchImageAdapter);
        viewPager.setPageCount(tv, imageUrls, pos);
        viewPager.setCurrentItem(pos);

        ImageLoader.load(act,R.mipmap.ic_back_white,ivBack);

    }

    /**
     * Rebuilds every page after imageUrls changes by installing a fresh adapter, then returns to
     * pos; if the list has become empty, the screen closes after the reset.
     */
    public void refreshAdapter() {
        touchImageAdapter = new TouchImageAdapter();
        viewPager.setAdapter(touchImageAdapter);
        viewPager.setPageCount(tv, imageUrls, pos);
        viewPager.setCurrentItem(pos);
        if (CollectionUtil.isEmpty(imageUrls)) {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A single IMAGE extra takes precedence: it is wrapped in a new one-element list and the
        // IMAGES list extra is then ignored.
        String picUrl = getIntent().getStringExtra(Params.IMAGE);
        isTitle = getIntent().getBooleanExtra(Params.IS_SHOW_TITLE, true);

        if (TextUtils.isEmpty(picUrl)) {
            imageUrls = getIntent().getStringArrayListExtra(Params.IMAGES);
        } else {
            imageUrls = new ArrayList<>();
            imageUrls.add(picUrl);
        }

        pos = getIntent().getIntExtra("pos", 0);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Pages are plain inflated layouts, and instantiateItem returns the layout itself, which is
     * why isViewFromObject is an identity test and destroyItem removes that same view.
     */
    private class TouchImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return CollectionUtil.isEmpty(imageUrls) ? 0 : imageUrls.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) {
            View layout = View.inflate(container.getContext(), R.layout.item_pics, null);
            layout.setTag(position);
            container.addView(layout);
            // Each page holds two PhotoViews, a thumbnail layer and a full-image layer, which get
            // the same long-press and tap handling below.
            final PhotoView thumbView = (PhotoView) layout.findViewById(R.id.imageView);
            final PhotoView fullView = (PhotoView) layout.findViewById(R.id.imageViewB);

            // 预览大图
            thumbView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            thumbView.enable();
            thumbView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    showSaveImageDialog();
                    return false;
                }
            });

            thumbView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            fullView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            fullView.enable();
            fullView.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View view) {
                    showSaveImageDialog();
                    return false;
                }
            });

            fullView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                }
            });

            final String url = imageUrls.get(position);
            final String scaleUrl = imageUrls.get(position);

            // The extension is cut at the last dot; a name with no dot makes substring throw, and
            // c then keeps the whole URL.
            String c = url;
            try {
                c = c.substring(0, c.lastIndexOf("."));
            } catch(Exception e) {
                e.printStackTrace();
            }

            // The image size may be encoded in the name as "name---WxH"
            String[] cC = c.split("---");
            // Example: "p---1080x1920.jpg" becomes "p---1080x1920" and splits into "1080" and
            // "1920". On a 1080 by 2340 screen the limits are 180 and 390, both are exceeded, so
            // the two-stage load runs. Small, malformed or missing sizes fall back to loadB.
            if (cC.length == 2) {
                int minHeight = CUtils.getScreenHeight(act) / 6;
                int minWidth = CUtils.getScreenWidth(act) / 6;
                try {
                    String[] wH = cC[1].split("x");
                    if (wH.length == 2) {
                        int w = Integer.valueOf(wH[0]);
                        int h = Integer.valueOf(wH[1]);
                        if (w > minWidth && h > minHeight) {
                            loadS(scaleUrl, thumbView, fullView);
                        } else {
                            loadB(url, thumbView, fullView);
                        }
                    } else {
                        loadB(url, thumbView, fullView);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    loadB(url, thumbView, fullView);
                }
            } else {
                loadB(url, thumbView, fullView);
            }
            return layout;
        }

        /**
         * Two-stage load: the thumbnail loader fills thumbView at once while Glide fetches the
         * full image into fullView. When that arrives, the thumbnail fades out over 300 ms and is
         * then set to GONE, so it no longer covers the page or takes touches.
         */
        private void loadS(String url, PhotoView thumbView, PhotoView fullView) {
            thumbView.setVisibility(View.VISIBLE);
            fullView.setVisibility(View.VISIBLE);
            ImageLoader.loadS(act, url, thumbView);
            ImageLoader.loadGlide(act, url, fullView, new RequestListener() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    // On failure the thumbnail stays visible; returning false leaves Glide's
                    // default failure handling in place.
                    return false;
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    thumbView.animate().alpha(0.0F).setDuration(300).setListener(new AnimatorListenerAdapter() {
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            thumbView.setVisibility(View.GONE);
                        }
                    }).start();
                    // Returning false lets Glide still set the loaded image on fullView.
                    return false;
                }
            });
        }

        /**
         * Direct load: only the full layer is shown, and the thumbnail is hidden, so no fade is
         * involved.
         */
        private void loadB(String url, ImageView thumbView, ImageView fullView) {
            fullView.setVisibility(View.VISIBLE);
            thumbView.setVisibility(View.GONE);
            ImageLoader.load(act, url, fullView);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Builds a new one-item bottom sheet on each call; choosing the save item goes through the
     * permission check in onPreSaveImage.
     */
    public void showSaveImageDialog() {
        List<SheetItem> list = new ArrayList<>();
        list.add((new SheetItem.Builder()).id(R.id.bottom_sheet_one).desc("保存图片").isLast(true).build());

        bottomMenuDialog = BottomMenuDialog.create(this);
        bottomMenuDialog.setSheetItems(list).setOnSheetItemClick(id -> {
            if (id == R.id.bottom_sheet_one) {
                onPreSaveImage();
            }
        });
        bottomMenuDialog.show();
    }

    private static final int PRC_PHOTO_PREVIEW = 10;
    @AfterPermissionGranted(PRC_PHOTO_PREVIEW)
    public void onPreSaveImage() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Saves the image of the page currently shown, not the starting pos. Without the
        // permission a request is made instead, and the annotation lets EasyPermissions call this
        // method again after it is granted.
        if (EasyPermissions.hasPermissions(PicViewAct.this, perms)) {
            new SavePicUtil(this).savePic(imageUrls.get(viewPager.getCurrentItem()));
        } else {
            EasyPermissions.requestPermissions(this, "保存图片需要以下权限:\n\n" +
                    "1.SD卡读写权限", PRC_PHOTO_PREVIEW, perms);
        }
    }


}
