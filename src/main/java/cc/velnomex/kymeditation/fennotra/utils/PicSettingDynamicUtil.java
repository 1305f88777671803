/*
 * Builds a grid of image thumbnails inside a caller-supplied LinearLayout, one cell per setPic
 * call, and offers a loading dialog and a full-screen preview. init must run first, because it
 * stores the Activity and turns dimension resources and the screen width into pixel sizes and
 * layout params. Each setPic call reads the image's pixel size from the end of its URL and sizes
 * the cell for a single image, two per row or three per row. It starts a new horizontal row when
 * the position opens one and appends the cell to that row. The row being filled is kept in a
 * field, so cells must be added in position order from 0.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PicSettingDynamicUtil {
    private LinearLayout.LayoutParams lllp;
    private LinearLayout.LayoutParams lllp2;
    private LinearLayout.LayoutParams SingleLLLP;
    private LinearLayout.LayoutParams lllpV;
    private LinearLayout.LayoutParams lllpH;
    private LinearLayout.LayoutParams lllpL;
    private LinearLayout.LayoutParams rllp3;
    private FrameLayout.LayoutParams fllpLabel;
    private FrameLayout.LayoutParams fllpMore;
    private RelativeLayout.LayoutParams ivRllp;
    /**
     * Container that receives each new row; it is replaced on every setPic call and read again on
     * click for its tag.
     */
    private LinearLayout llParent;
    /**
     * Row currently being filled; setPic appends to it, so the position that opens a row must be
     * drawn before the later positions in that row.
     */
    private LinearLayout ll;
    private FrameLayout fl;
    private Activity cxt;
    private List<String> urls;
    private List<View> views;
    /**
     * Pixel sizes computed in init; w2 and w3 are the square cell sides for the two- and
     * three-column layouts.
     */
    private int w2, w3, dp290, dp129, dp192, dp182, dp64, dp8, dp4, dp2, width, height, offset;
    private BackList backList;
    public DialogLoading dialogLoading;
    private PreviewHelper previewHelper;
    /**
     * setPic ignores any position at or beyond this value.
     */
    private int maxCount = 9;
    /**
     * Total image count as last passed to setPic, kept unclamped for the count badge.
     */
    private int sum = 0;
    private int TYPE = 0;

    public void setBackList(BackList backList) {
        this.backList = backList;
    }

    public void setType(int TYPE) {
        this.TYPE = TYPE;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * dp is an extra pixel amount taken off the screen width before the width is split into cells.
     */
    public void init(Activity cxt, PreviewHelper previewHelper, int dp) {
        this.cxt = cxt;
        this.previewHelper = previewHelper;
        width = CUtils.getScreenWidth(cxt);
        height = CUtils.getScreenHeight(cxt);
        // Example: on a 1080 px screen where dp_64 resolves to 192 px and dp is 0, w3 = (1080 -
        // 192) / 3 = 296 px per side.
        w3 = (width - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_64) - dp) / 3;
        w2 = (width - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_60) - dp) / 2;
        dp290 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_290);
        dp182 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_182);
        dp129 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_129);
        dp192 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_192);
        dp64 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_64);
        // The screen width is scaled by fixed factors, then capped at dp_290 and dp_129 to give
        // the wy by hx size used for lllpL.
        int y = (int) (CUtils.getScreenWidth(cxt) * 0.7733333F);
        int x = (int) (CUtils.getScreenWidth(cxt) * 0.344F);
        int wy = x;
        int hx = y;
        if (y > dp290) {
            hx = dp290;
        }
        if (x > dp129) {
            wy = dp129;
        }
        fllpLabel = new FrameLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_36), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_18));
//竖版长度
        lllpV = new LinearLayout.LayoutParams(width - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_32) - dp, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_213) - dp);
//横版长度
        lllpH = new LinearLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_182) - dp, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_290) - dp);
//除开1张图外的底图长度
        lllpL = new LinearLayout.LayoutParams(wy - dp, hx - dp);

        ivRllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dp4 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp8 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lllp.topMargin = dp2;
        lllp.bottomMargin = dp2;
        fllpMore = new FrameLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_14));
        // The more-images badge sits in the bottom-right corner of the cell, inset by dp_4 on both
        // sides.
        fllpMore.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        fllpMore.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        fllpMore.bottomMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        views = new ArrayList<>();
        urls = new ArrayList<>();
    }

    /**
     * sum is the total number of images and position is the index to draw; urls must hold that
     * index.
     */
    public void setPic(LinearLayout llParent, int sum, int position, List<String> urls) {
        if (maxCount <= position) return;
        this.llParent = llParent;
        this.sum = sum;
        String url = urls.get(position);
        // Matches a size suffix such as "---300x600.jpg" or "---300.0x600.0.jpg" at the end of the
        // URL. Without it both sizes stay 0, so a single image is drawn square.
        String pattern = "---\\d+(\\.0)?x\\d+(\\.0)?\\.[^.x-]*$";
        int imageWidth = 0, imageHeight = 0;
        if (Pattern.compile(pattern).matcher(url).find()) {
            // Example: for "a---300x600.jpg" the text between the last "---" and the last "x" is
            // "300", and the text between that "x" and the last "." is "600", giving 300 by 600.
            String str = url.substring(url.lastIndexOf("---") + 3, url.lastIndexOf("x"));
            String h = url.substring(url.lastIndexOf("x") + 1, url.lastIndexOf("."));
            imageWidth = !TextUtils.isEmpty(str) ? Integer.valueOf(str.replace(".0", "")) : 0;
            imageHeight = !TextUtils.isEmpty(h) ? Integer.valueOf(h.replace(".0", "")) : 0;
        }
        View view = LayoutInflater.from(cxt).inflate(R.layout.layout_image, null);
        LinearLayout llImage = view.findViewById(R.id.llImage);
        AppCompatImageView iv = view.findViewById(R.id.iv);
        fl = new FrameLayout(cxt);
        // Counts above maxCount are clamped only to pick the layout, so they take the three-column
        // branch; the field sum keeps the original value for the badge.
        if (sum > maxCount) sum = 10;
        switch (sum) {
            case 1:
                addView();
                if (imageWidth == imageHeight) {//正方形
                    SingleLLLP = new LinearLayout.LayoutParams(dp192, dp192);
                } else if (imageHeight > imageWidth) {//纵向
                    float str = (float) imageWidth / (float) imageHeight;
                    // Example: 300x600 gives 0.5, so the box is 0.5 * dp192 wide and dp192 tall.
                    // 100x600 gives about 0.17, so the raw sizes are used, capped at dp64 wide and
                    // dp192 tall.
                    if (str > 1f / 3) {
                        SingleLLLP = new LinearLayout.LayoutParams((int) (str * dp192), dp192);
                    } else {
                        imageWidth = imageWidth > dp64 ? dp64 : imageWidth;
                        imageHeight = imageHeight > dp192 ? dp192 : imageHeight;
                        SingleLLLP = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    }
                } else {//横向
                    // Landscape mirrors the portrait case: height over width sets the box height
                    // against a fixed dp192 width.
                    float str = (float) imageHeight / (float) imageWidth;
                    if (str > 1f / 3) {
                        SingleLLLP = new LinearLayout.LayoutParams(dp192, (int) (str * dp192));
                    } else {
                        imageWidth = imageWidth > dp192 ? dp192 : imageWidth;
                        imageHeight = imageHeight > dp64 ? dp64 : imageHeight;
                        SingleLLLP = new LinearLayout.LayoutParams(imageWidth, imageHeight);
                    }
                }
                iv.setLayoutParams(SingleLLLP);
                break;
            case 2:
                lllp2 = new LinearLayout.LayoutParams(w2, w2);
                // Two images: position 0 opens the row and gets a dp2 right gap, and the second
                // image gets a dp2 left gap, leaving a dp4 gutter between them.
                if (position == 0) {
                    addView();
                    iv.setLayoutParams(lllp2);
                    llImage.setPadding(0, 0, dp2, 0);
                } else {
                    iv.setLayoutParams(lllp2);
                    llImage.setPadding(dp2, 0, 0, 0);
                }
                break;
            default:
                rllp3 = new LinearLayout.LayoutParams(w3, w3);
                // Three or more: positions 0, 3 and 6 open a row. The middle column gets dp4 on
                // both sides to form the gutters, and the third column gets no padding.
                if (position == 0 || position == 3 || position == 6) {
                    addView();
                    iv.setLayoutParams(rllp3);
                    llImage.setPadding(0, 0, 0, 0);
                } else if (position == 1 || position == 4 || position == 7) {
                    iv.setLayoutParams(rllp3);
                    llImage.setPadding(dp4, 0, dp4, 0);
                } else {
                    iv.setLayoutParams(rllp3);
                }

                break;
        }
        // Order of assembly: the image wrapper goes into the cell first, then the optional badge
        // is layered on top, then the cell joins the current row.
        ImageLoader.loadList(cxt,url,iv,4);
        fl.addView(llImage);
        addMore(position);
        ll.addView(fl);

        // A click passes the container's tag as a string to the BackList, if one is set, then
        // records the click for analytics.
        fl.setOnClickListener(view1 -> {
            if (backList != null) backList.setClick(llParent.getTag() + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    /**
     * Only the cell at the last allowed position gets the badge, and only when more images exist
     * than are shown. For sum 12 and maxCount 9, position 8 reads "12+".
     */
    private void addMore(int position) {
        if (maxCount == position + 1 && sum > maxCount) {
            TextView textView = new TextView(cxt);
            textView.setGravity(Gravity.CENTER);
            textView.setText(sum + "+");
            textView.setTextColor(ContextCompat.getColor(cxt, R.color.c3B3B3B));
            textView.setBackgroundResource(R.drawable.rect_r1_ccffffff);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(9));
            fl.addView(textView, fllpMore);
        }
    }

    /**
     * Starts a new horizontal row in llParent and makes it the row that later cells join.
     */
    private void addView() {
        ll = new LinearLayout(cxt);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lllp);
        llParent.addView(ll);
    }


    /**
     * Creates the dialog on first use, so show and dismiss work in either order.
     */
    private void initBaseView() {
        if (dialogLoading == null) dialogLoading = new DialogLoading(cxt);
    }

    public void showProgressDialog() {
        initBaseView();
        if (!dialogLoading.isShow()) {
            dialogLoading.show();
        }
    }

    public void dismissProgressDialog() {
        initBaseView();
        if (dialogLoading.isShow()) {
            dialogLoading.dismiss();
        }
    }

    /**
     * Returns early if either array is null, and creates a PreviewHelper lazily if init was not
     * given one.
     */
    public void onPreviewPhoto(String[] largeUrls, View[] views, int position) {
        if (largeUrls == null || views == null) {
            return;
        }
        if (previewHelper == null) previewHelper = PreviewHelper.newInstance(cxt);
        // Saving from the preview shows the loading dialog; a finished save or a closed preview
        // hides it.
        previewHelper.callback(new PreviewHelper.OnPreviewCallBack() {
            @Override
            public void onSaveImage() {
                showProgressDialog();
            }

            @Override
            public void onSaveComplete() {
                dismissProgressDialog();
            }

            @Override
            public void onPreviewFinish() {
                dismissProgressDialog();
            }
        })
                .onPreviewImage(largeUrls, views, position);
    }

    /**
     * Click receiver with an empty default, so a subclass overrides setClick only when it needs
     * it.
     */
    public static abstract class BackList {
        public void setClick(String id) {
        }
    }
}
