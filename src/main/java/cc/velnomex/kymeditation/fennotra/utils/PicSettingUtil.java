/*
 * Lays out a post's image thumbnails in a parent LinearLayout, one setPic call per image, and also
 * drives image preview and a loading dialog. init must run first, because it stores the Activity,
 * screen-derived sizes and the shared layout params. setPic reads a pixel size from the image URL,
 * then inflates an item and sizes it by the total count and its position. It wraps the item in a
 * FrameLayout with optional badges and appends it to the current row in ll. addView opens a new
 * row at each row-start index, so calls must come in index order starting from 0.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.PreviewHelper;
import cc.velnomex.kymeditation.utils.SizeUtils;

import com.dalnotra.kotlin.commom.enums.Records;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PicSettingUtil {

    private LinearLayout llParent;
    /**
     * Cell wrapper for the image being built now; setPic replaces it on each call, and addMore
     * draws onto it.
     */
    private FrameLayout fl;
    /**
     * Current row; addView creates it and later setPic calls reuse it until the next row-start
     * index.
     */
    private LinearLayout ll;
    private List<View> views;
    private List<String> urls;
    private FrameLayout.LayoutParams fllpLabel;
    private FrameLayout.LayoutParams fllpMore;
    private LinearLayout.LayoutParams lllpV;
    private LinearLayout.LayoutParams lllpH;
    private LinearLayout.LayoutParams lllpL;
    private RelativeLayout.LayoutParams ivRllp;
    private LinearLayout.LayoutParams lllp208;

    private LinearLayout.LayoutParams lllp2;
    private LinearLayout.LayoutParams rllp3;
    private LinearLayout.LayoutParams lllp;
    private Activity cxt;
    private int w3;
    private int w2;
    private int dp106;
    private int dp208;
    private int dp290;
    private int dp182;
    private int dp129;
    private Records.PTMainTabname ptMainTabname;
    /**
     * Total image count from the last setPic call, kept uncapped so addMore can show it.
     */
    private int sum = 0;
    private int dp8;
    private int dp4;
    private int dp2;
    private int width;
    private int height;
    private int offset;

    /**
     * Number of cells drawn; setPic ignores indexes at or beyond it, and addMore decorates the
     * cell at maxCount - 1.
     */
    private int maxCount = 9;

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setSort(Records.PTMainTabname ptMainTabname) {
        this.ptMainTabname = ptMainTabname;
    }

    public void init(Activity cxt, PreviewHelper previewHelper, int offset) {
        this.cxt = cxt;
        this.previewHelper = previewHelper;
        width = CUtils.getScreenWidth(cxt);
        height = CUtils.getScreenHeight(cxt);
        // Column widths subtract margins and the caller's offset, then divide; with a 1080 px
        // screen, dp_80 at 240 px and offset 0, w3 is 280 px.
        w3 = (width - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_80) - offset) / 3;
        w2 = (width - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_36) - offset) / 2;
        dp290 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_290);
        dp182 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_182);
        dp129 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_129);
        dp208 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_208);
        dp106 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_106);

        // The long-image box is 77.33% of screen width tall and 34.4% wide, capped at dp290 and
        // dp129.
        int hlPic = (int) ((float) CUtils.getScreenWidth(cxt) * 0.7733333F);
        CUtils.getScreenWidth(cxt);
        int wlPic = (int) ((float) CUtils.getScreenWidth(cxt) * 0.344F);
        if (hlPic > dp290) {
            hlPic = dp290;
        }
        if (wlPic > dp129) {
            wlPic = dp129;
        }
        fllpLabel = new FrameLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_36), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_18));
        // Single-image params for the wide, tall, long and near-square cases picked in setPic,
        // each reduced by offset.
        lllpV = new LinearLayout.LayoutParams(width, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_193) - offset);
        lllpH = new LinearLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_182) - offset, cxt.getResources().getDimensionPixelOffset(R.dimen.dp_290) - offset);
        lllpL = new LinearLayout.LayoutParams(wlPic - offset, hlPic - offset);
        ivRllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lllp208 = new LinearLayout.LayoutParams(dp208 - offset, dp208 - offset);
        dp4 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp2 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp8 = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        // The dp4 top and bottom margins set the space between rows.
        lllp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lllp.topMargin = dp4;
        lllp.bottomMargin = dp4;
        fllpMore = new FrameLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_27), cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20));
        // The count badge sits in the cell's bottom-right corner, inset by dp4.
        fllpMore.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        fllpMore.rightMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        fllpMore.bottomMargin = cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        views = new ArrayList<>();
        urls = new ArrayList<>();

    }

    public void setPic(LinearLayout llParent, int sum, int index, List<String> list) {
        // Indexes at or beyond maxCount are not drawn, so 15 images with the default 9 render only
        // indexes 0 to 8.
        if (maxCount <= index) {
            return;
        }
        this.llParent = llParent;
        this.sum = sum;
        String url = list.get(index);
        int w = 0;
        int h = 0;
        // The pattern only needs "--" somewhere in the URL; the index checks below decide whether
        // a size can be read.
        Pattern pattern = Pattern.compile("---*x*.*");
        if (pattern.matcher(url).find()) {
            // Width lies between the last "---" and the last "x", height between that "x" and the
            // last "."; for "a---120x80.jpg" this gives "120" and "80". When sized is false, both
            // stay 0.
            int start = url.lastIndexOf("---") + 3;
            int end = url.lastIndexOf("x");
            int hStart = url.lastIndexOf("x") + 1;
            int hEnd = url.lastIndexOf(".");
            boolean sized = start >= 3 && start <= end && hStart <= hEnd;
            String ws = sized ? url.substring(start, end) : "";
            String hs = sized ? url.substring(hStart, hEnd) : "";
            if (!TextUtils.isEmpty(ws)) {
                // Removes a ".0" fraction so that "120.0" parses as 120.
                ws = ws.replace(".0", "");
                w = Integer.valueOf(ws);
            }
            if (!TextUtils.isEmpty(hs)) {
                hs = hs.replace(".0", "");
                h = Integer.valueOf(hs);
            }
        }
        View itemView = LayoutInflater.from(cxt).inflate(R.layout.layout_image, null);
        LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.llImage);
        ImageView ivPic = (ImageView) itemView.findViewById(R.id.iv);
        fl = new FrameLayout(cxt);
        // Counts above maxCount are capped in the local copy so they fall into the three-column
        // case, while the field keeps the real total for the badge.
        if (sum > maxCount) {
            sum = 10;
        }

        switch (sum) {
            case 2:
            case 4:
                // Two or four images use two columns of w2 by dp106; indexes 0 and 2 open a row,
                // and the dp2 padding splits the gap between the pair.
                lllp2 = new LinearLayout.LayoutParams(w2, dp106);
                if (index == 0 || index == 2) {
                    addView();
                    layout.setPadding(0, 0, dp2, 0);
                } else {
                    layout.setPadding(dp2, 0, 0, 0);
                }
                ivPic.setLayoutParams(lllp2);
                break;
            case 3:
            case 6:
            case 7:
            default:
                // Any other count uses square w3 cells in rows of three; indexes 0, 3 and 6 open a
                // row, and the middle column gets dp8 on both sides.
                rllp3 = new LinearLayout.LayoutParams(w3, w3);
                if (index == 0 || index == 3 || index == 6) {
                    addView();
                    layout.setPadding(0, 0, 0, 0);
                }
                else if (index == 1 || index == 4 || index == 7) {
                    layout.setPadding(dp8, 0, dp8, 0);
                }
                ivPic.setLayoutParams(rllp3);
                break;
            case 1:
                addView();
                // A lone image is sized by its height-to-width ratio: over 3 is long, over 1.2
                // tall, under 0.8 wide, else square. For 120x80, 80 < 96 picks the full-width
                // params. With no size in the URL, w and h are 0, every test fails and the dp208
                // square is used.
                if (h > w * 3) {//长图
                    ivPic.setLayoutParams(lllpL);
                } else {
                    if (h > w * 1.2F) {//竖图
                        ivPic.setLayoutParams(lllpH);
                    } else if (h < w * 0.8F) {//横图
                        ivPic.setLayoutParams(lllpV);
                    } else {
                        ivPic.setLayoutParams(lllp208);
                    }
                }
                break;
        }
        ImageLoader.loadList(cxt, url, ivPic, 4);
        fl.addView(layout);
        // Badges are added after the image, so they draw above it in the FrameLayout.
        addLabel(sum, w, h, url, fl);
        addMore(index);
        // Appends to the row made by the last addView, so a row-start index must be passed before
        // any other index.
        ll.addView(fl);
        fl.setOnClickListener(v -> {
            ToActUtils.toPicView(cxt, index, list);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    private void addMore(int index) {
        // Only the last drawn cell gets the count badge, and only when the total exceeds maxCount;
        // with maxCount 9 and 15 images, index 8 shows "+15".
        if (maxCount == (index + 1) && sum > maxCount) {
            TextView tvMore = new TextView(cxt);
            tvMore.setGravity(Gravity.CENTER);
            tvMore.setText("+" + sum);
            tvMore.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
            tvMore.setBackgroundResource(R.drawable.rect_r2_88303033);
            tvMore.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10f));
            fl.addView(tvMore, fllpMore);
        }
    }

    private void addLabel(int sum, int w, int h, String url, FrameLayout layout) {
        String s = "";
        // The long-image label applies only to a lone image and uses the same ratio test as
        // setPic; a URL containing "gif" or "GIF" replaces it with "GIF".
        if (sum == 1) {
            if (h > w * 3) {//长图
                s = "长图";
            } else {
                s = "";
            }
        }

        if (url.contains("gif") || url.contains("GIF")) {
            s = "GIF";
        }
        if (!TextUtils.isEmpty(s)) {
            TextView tvLabel = new TextView(cxt);
            tvLabel.setGravity(Gravity.CENTER);
            tvLabel.setText(s);
            tvLabel.setLayoutParams(fllpLabel);
            tvLabel.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
            tvLabel.setBackgroundResource(R.drawable.rect_r_70000000_ffffff);
            // fllpLabel is one object shared by every label, so gravity and margins set here still
            // apply before the view is added.
            fllpLabel.gravity = Gravity.RIGHT;
            fllpLabel.topMargin = dp4;
            fllpLabel.rightMargin = dp4;
            tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10f));
            layout.addView(tvLabel);
        }
    }

    private void addView() {
        // Opens a horizontal row with dp4 top and bottom margins and makes it the target for the
        // cells that follow.
        ll = new LinearLayout(cxt);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lllp);
        llParent.addView(ll);
    }

    /**
     * 预览图片
     */
    private PreviewHelper previewHelper;

    public DialogLoading dialogLoading;

    private void initBaseView() {
        // Created on first use, then reused by both showing and dismissing.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(cxt);
        }
    }

    /**
     * 进度条
     */
    public void showProgressDialog() {
        initBaseView();
        // The isShow checks keep repeated calls from showing or dismissing the dialog twice.
        if (!dialogLoading.isShow()) {
            dialogLoading.show();
        }
    }

    /**
     * 关闭加载中
     */
    public void dismissProgressDialog() {
        initBaseView();
        if (dialogLoading.isShow()) {
            dialogLoading.dismiss();
        }
    }

    public void onPreviewPhoto(String[] photoUrls, View[] views, int position) {
        // A null URL or view array ends the call without opening a preview.
        if (photoUrls == null) {
            return;
        }
        if (views == null) {
            return;
        }
        // Uses the helper given to init, or builds one from the Activity when none was given.
        if (previewHelper == null) {
            previewHelper = PreviewHelper.newInstance(cxt);
        }
        // Saving an image shows the loading dialog, and a finished save or a closed preview hides
        // it again.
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
        }).onPreviewImage(photoUrls, views, position);
    }

}
