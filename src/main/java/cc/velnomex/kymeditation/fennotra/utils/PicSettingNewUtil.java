/*
 * Builds a grid of image thumbnails inside a caller-supplied LinearLayout, one cell per setPic
 * call, and opens a picture viewer when a cell is clicked. init must run first to store the
 * Activity and compute pixel sizes and layout params from dimension resources and the screen
 * width. setPic reads the image size from a "---WxH.ext" part of the URL and picks a single,
 * two-column or three-column cell size. It then appends the cell to the current row, which it
 * creates when the position opens one. Clicks log an analytics event chosen by TYPE, then open the
 * viewer and notify the BackList, unless clicking has been turned off.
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

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PicSettingNewUtil {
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
    private LinearLayout llParent;
    private LinearLayout ll;
    /**
     * Cell currently being built; addMore places the badge inside it.
     */
    private FrameLayout fl;
    private Activity cxt;
    private List<String> urls;
    private List<View> views;
    private int w2, w3, dp290, dp129, dp192, dp182, dp64, dp8, dp4, dp2, width, height, offset;
    private BackList backList;
    public DialogLoading dialogLoading;
    private PreviewHelper previewHelper;
    private int maxCount = 9;
    private int sum = 0;
    /**
     * Passed inverted to the picture viewer when a cell is clicked.
     */
    private boolean isList = false;
    /**
     * When false, a click is only recorded for analytics: no event, no viewer and no BackList
     * call.
     */
    private boolean isClick = true;
    private int TYPE = 0;// 0 推荐动态  31关注动态

    public void setBackList(BackList backList) {
        this.backList = backList;
    }

    public void setClick(boolean click) {
        isClick = click;
    }

    public void setList(boolean list) {
        isList = list;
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
        // Example: on a 1080 px screen where dp_40 resolves to 120 px and dp is 0, w3 = (1080 -
        // 120) / 3 = 320 px per side.
        w3 = (width - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_40) - dp) / 3;
        w2 = (width - cxt.getResources().getDimensionPixelOffset(R.dimen.dp_36) - dp) / 2;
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
        // The badge is dp_24 by dp_20 and sits flush in the bottom-right corner of the cell, with
        // no margins.
        fllpMore = new FrameLayout.LayoutParams(cxt.getResources().getDimensionPixelOffset(R.dimen.dp_24),
                cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20));
        fllpMore.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        views = new ArrayList<>();
        urls = new ArrayList<>();
    }

    /**
     * sum is the total number of images, position the index to draw; imgs must hold that index and
     * is passed whole to the viewer.
     */
    public void setPic(LinearLayout llParent, int sum, int position, List<String> imgs) {
        if (maxCount <= position) return;
        this.llParent = llParent;
        this.sum = sum;
        String url = imgs.get(position);
        // Matches from the first "--" in the URL to the end of the string; if no "--" is present,
        // both sizes stay 0.
        Pattern p = Pattern.compile("---*x*.*");
        Matcher matcher = p.matcher(url);
        float imgW = 0, imgH = 0;
        // 判断是否匹配成功
        if (matcher.find()) {
            // Example: "a---300x600.jpg" matches "---300x600.jpg", and splitting on "x" gives
            // "---300" and "600.jpg". Dropping the first three characters and cutting at the first
            // "." yields 300 by 600.
            String[] shapes = matcher.group().split("x");
            try {
                if (shapes.length >= 2) {
                    String str = shapes[0];
                    String h = shapes[1];
                    String w = str.length() > 3 ? str.substring(3) : "";
                    // Cutting at the first "." also handles "600.0.jpg", leaving "600"; the ".0"
                    // replace covers a width written as "300.0".
                    h = h.substring(0, h.indexOf("."));
                    imgW = !TextUtils.isEmpty(w) ? Integer.valueOf(w.replace(".0", "")) : 0;
                    imgH = !TextUtils.isEmpty(h) ? Integer.valueOf(h.replace(".0", "")) : 0;
                }
            } catch (Exception ignored) {
            }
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
                // 图片比例
                if (imgW == imgH) { // 正方形
                    SingleLLLP = new LinearLayout.LayoutParams(dp192, dp192);
                } else if (imgH > imgW) { // 纵向
                    float str = imgW / imgH;
                    if (str > 1f / 3) {
                        // Example: 300x600 gives a box 0.5 * dp192 wide and dp192 tall. A 100x600
                        // image falls under 1/3, so it uses its raw size capped at dp64 by dp192.
                        SingleLLLP = new LinearLayout.LayoutParams((int) (str * dp192), dp192);
                    } else {
                        imgW = imgW > dp64 ? dp64 : imgW;
                        imgH = imgH > dp192 ? dp192 : imgH;
                        SingleLLLP = new LinearLayout.LayoutParams((int) imgW, (int) imgH);
                    }
                } else { // 横向
                    float str = imgH / imgW;
                    if (str > 1f / 3) {
                        SingleLLLP = new LinearLayout.LayoutParams(dp192, (int) (str * dp192));
                    } else {
                        imgW = imgW > dp192 ? dp192 : imgW;
                        imgH = imgH > dp64 ? dp64 : imgH;
                        SingleLLLP = new LinearLayout.LayoutParams((int) imgW, (int) imgH);
                    }
                }
                iv.setLayoutParams(SingleLLLP);
                break;
            case 2:
                lllp2 = new LinearLayout.LayoutParams(w2, w2);
                // Two images: position 0 opens the row with a dp2 right gap, and the second image
                // gets a dp2 left gap, leaving a dp4 gutter.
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
                // both sides as gutters, and the third column gets no padding.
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

        ImageLoader.loadList(cxt, url, iv, 8);

        // The image wrapper goes into the cell before the badge, so the badge is drawn on top.
        fl.addView(llImage);
        addLabel(sum,(int) imgW,(int) imgH,url,fl);
        addMore(position);
        ll.addView(fl);

        // The analytics click record runs on both paths, including the early return when clicks
        // are disabled.
        fl.setOnClickListener(view1 -> {
            if (!isClick) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view1);
                return;
            }
            // 推荐
            if (TYPE == 0) {
                UMUtils.onEvent(cxt, UMParams.clk_com_recommend_cell_image,
                        UMUtils.getMap("content_id", llParent.getTag() + ""));
            }
            // 关注
            if (TYPE == 31) {
                UMUtils.onEvent(cxt, UMParams.clk_com_following_cell_image,
                        UMUtils.getMap("content_id", llParent.getTag() + ""));
            }
            // Opens the viewer at the clicked index with the full list, before the BackList is
            // notified.
            ToActUtils.toPicView(cxt, position, imgs, !isList);

            if (backList != null) backList.setClick(llParent.getTag() + "");
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
    }

    private void addLabel(int sum, int imgW, int imgH, String url, FrameLayout fl) {
    }

    /**
     * The badge appears on the last allowed cell only when more images exist than are shown. It
     * shows the bare total, for example "12" for sum 12 and maxCount 9.
     */
    private void addMore(int position) {
        if (maxCount == position + 1 && sum > maxCount) {
            TextView textView = new TextView(cxt);
            textView.setGravity(Gravity.CENTER);
            textView.setText("" + sum);
            textView.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
            textView.setBackgroundResource(R.drawable.rect_pic_num_bg);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SizeUtils.dp2px(10));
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
     * given one. Saving shows the loading dialog, and a finished save or a closed preview hides
     * it.
     */
    public void onPreviewPhoto(String[] largeUrls, View[] views, int position) {
        if (largeUrls == null || views == null) {
            return;
        }
        if (previewHelper == null) previewHelper = PreviewHelper.newInstance(cxt);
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
