/*
 * Lays out image thumbnails in rows inside a caller's LinearLayout, one image per setPic call,
 * sizing each cell from the screen width and from a width/height pair read out of the URL. init
 * must run first: it reads the screen size and dimens and builds the shared layout params. setPic
 * picks the layout from the total count and starts a new horizontal row at row-starting positions,
 * keeping it in ll so later positions append to it. Each cell is a FrameLayout holding the image,
 * an optional GIF or long-image label and, on the last shown slot, a "+N" badge; a tap opens a
 * viewer with all URLs and the position.
 */
package com.dalnotra.kotlin.utils;

import android.content.Context;
import android.content.Intent;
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

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.widget.dialog.DialogLoading;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PicSettingUtil {

    private Context cxt;

    /**
     * setPic renders nothing for positions at or beyond this, and a total above it switches to the
     * three-column layout and adds the "+sum" badge.
     */
    private int maxCount = 9;//最大数量

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private int width;
    private int height;
    private int offset;

    /**
     * Cell widths for the two- and three-column layouts, set in init from screen width minus fixed
     * margins and the offset.
     */
    private int w2, w3;

    private int dp290, dp182, dp129, dp208, dp106;
    private int dp2, dp4, dp8;
    private FrameLayout.LayoutParams fllpMore, fllpLabel;
    private LinearLayout.LayoutParams lllpH, lllpL, lllpV, lllp208;
    private LinearLayout.LayoutParams lllp, rllp3, lllp2;
    private RelativeLayout.LayoutParams ivRllp;
    /**
     * ll is the current row; a position that does not start a row appends to whatever row an
     * earlier setPic call left here, so calls must run in position order.
     */
    private LinearLayout llParent, ll;
    private FrameLayout fl;
    /**
     * Total image count from the latest setPic call, read by addMore to decide on and fill the
     * badge.
     */
    private int sum = 0;
    private List<View> views;
    private List<String> urls;

    public DialogLoading dialogLoading;

    public PicSettingUtil() {

    }

    /**
     * Must run before setPic, since every layout param and size used there is built here; offset
     * is subtracted from each cell size.
     */
    public void init(Context cxt, int offset) {
        this.cxt = cxt;

        width = UIUtils.INSTANCE.getScreenWidth(this.cxt);
        height = UIUtils.INSTANCE.getScreenHeight(this.cxt);
        // Example: screen width 1080, dp_48 resolving to 144 px and offset 0 give w3 = (1080 -
        // 144) / 3 = 312.
        this.w3 = (width - this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_48) - offset) / 3;
        this.w2 = (width - this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_36) - offset) / 2;

        dp290 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_290);
        dp182 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_182);
        dp129 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_129);
        dp208 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_208);
        dp106 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_106);
        int longHeight = (int) (UIUtils.INSTANCE.getScreenWidth(cxt) * 0.7733333f);
        UIUtils.INSTANCE.getScreenWidth(cxt);
        float longWidthRatio = 0.344f;
        int longWidth = (int) (UIUtils.INSTANCE.getScreenWidth(cxt) * longWidthRatio);
        // Long-image size is 77.33% of the screen width for height and 34.4% for width, each
        // capped at a dimen. Example: width 1080 gives longHeight = 835, so h = dp290 whenever dp290 <
        // 835.
        int h = longHeight > dp290 ? dp290 : longHeight;
        int w = longWidth > dp129 ? dp129 : longWidth;

        // This params object is shared by every label and addLabel rewrites its gravity and
        // margins on each use.
        fllpLabel = new FrameLayout.LayoutParams(this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_36), this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_18));
        // Single wide images get the full screen width and a dp_193 height less offset.
        lllpV = new LinearLayout.LayoutParams(width, this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_193) - offset);
        lllpH = new LinearLayout.LayoutParams(this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_182) - offset,
                this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_290) - offset);
        lllpL = new LinearLayout.LayoutParams(w - offset, h - offset);
        ivRllp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lllp208 = new LinearLayout.LayoutParams(dp208 - offset, dp208 - offset);
        dp4 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        dp2 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_2);
        dp8 = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_8);
        lllp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lllp.topMargin = dp4;
        lllp.bottomMargin = dp4;

        // The "+N" badge sits bottom-right with dp_4 margins inside the cell.
        fllpMore = new FrameLayout.LayoutParams(this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_27), this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_20));
        fllpMore.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        fllpMore.rightMargin = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        fllpMore.bottomMargin = this.cxt.getResources().getDimensionPixelOffset(R.dimen.dp_4);
        views = new ArrayList<>();
        urls = new ArrayList<>();
    }

    /**
     * sum is the total image count, pos the index into images of the one to add now.
     */
    public void setPic(LinearLayout llParent, final int sum, final int pos, final List<String> images) {


        // With 12 images and maxCount 9, only positions 0 to 8 produce a cell.
        if (maxCount <= pos)
            return;

        this.llParent = llParent;
        this.sum = sum;

        int w = 0, h = 0;
        String url = images.get(pos);
        // image size is encoded in the url as "---<width>x<height>.<ext>"
        Pattern pframe = Pattern.compile("---\\d+(\\.0)?x\\d+(\\.0)?\\.[^.x-]*$");
        Matcher m = pframe.matcher(url);

        if (m.find()) {
            // Cuts between the last "---", last "x" and last "."; "a---800.0x600.0.png" gives
            // "800.0" and "600.0", which become 800 and 600. Without a match w and h stay 0.
            String width = url.substring(url.lastIndexOf("---") + 3, url.lastIndexOf("x"));
            String height = url.substring(url.lastIndexOf("x") + 1, url.lastIndexOf("."));
            if (!TextUtils.isEmpty(width))
                w = Integer.valueOf(width.replace(".0", ""));
            if (!TextUtils.isEmpty(height))
                h = Integer.valueOf(height.replace(".0", ""));
        }

        View view = LayoutInflater.from(cxt).inflate(R.layout.layout_image, null);
        LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.llImage);
        AppCompatImageView imageView = (AppCompatImageView) view.findViewById(R.id.iv);


        fl = new FrameLayout(cxt);

        // A total above maxCount maps to 10, which falls to the three-column default along with 3
        // and 5 to 9.
        switch (sum > maxCount ? 10 : sum) {

            case 1:
                addView();
                // Tests run in order: taller than three times the width, taller than 1.2 times,
                // wider (h below 0.8w), else square. 800x600 gives 600 < 640, so lllpV; w = h = 0
                // from an unparsed URL fails every test and gets lllp208.
                if (h > w * 3) {
                    imageView.setLayoutParams(lllpL);//长图
                } else if (h > w * 1.2f) {
                    imageView.setLayoutParams(lllpH);
                } else if (h < w * 0.8f) {
                    imageView.setLayoutParams(lllpV);
                } else imageView.setLayoutParams(lllp208);
                break;
            case 2:
            // Two or four images use two columns; rows start at positions 0 and 2, and the two
            // cells get dp2 of inner padding each.
            case 4:
                lllp2 = new LinearLayout.LayoutParams(w2, dp106);
                if (pos == 0 || pos == 2) {
                    addView();
                    imageLayout.setPadding(0, 0, dp2, 0);
                } else {
                    imageLayout.setPadding(dp2, 0, 0, 0);
                }
                imageView.setLayoutParams(lllp2);
                break;

            default:
                rllp3 = new LinearLayout.LayoutParams(w3, w3);
                // Rows start at 0, 3 and 6; the middle column gets dp8 on both sides, and
                // positions 2, 5 and 8 keep the inflated layout's padding.
                if (pos == 0 || pos == 3 || pos == 6) {
                    addView();
                    imageLayout.setPadding(0, 0, 0, 0);
                } else if (pos == 1 || pos == 4 || pos == 7) {
                    imageLayout.setPadding(dp8, 0, dp8, 0);
                }
                imageView.setLayoutParams(rllp3);
                break;
        }

        ImageLoader.INSTANCE.load(cxt, url, imageView, 1.0f);

        // The label and badge are added after the image so they draw on top of it.
        fl.addView(imageLayout);
        addLabel(sum, w, h, url, fl);
        addMore(pos);
        ll.addView(fl);
        // The listener captures the full list and this cell's position, passing both to the viewer
        // activity as extras.
        fl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                intent.putExtra("pos", pos);
                JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.PicViewAct", intent.getExtras());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

    }


    private void addMore(int i) {
        // Only the cell at position maxCount - 1 gets the badge, and it shows the total: 12 images
        // with maxCount 9 shows "+12" on the ninth cell.
        if (maxCount == i + 1 && sum > maxCount) {
            TextView textView = new TextView(cxt);
            textView.setGravity(Gravity.CENTER);//文字居中
            textView.setText("+" + sum);
            textView.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
            textView.setBackgroundResource(R.drawable.rect_r2_88303033);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartUtil.dp2px(10.0f));
            fl.addView(textView, fllpMore);
        }

    }

    private void addLabel(int sum, int w, int h, String url, FrameLayout fl) {
        String label = "";
        // The long-image label applies only to a single image, matching the threshold setPic uses
        // for lllpL.
        if (sum == 1 && h > w * 3) {
            label = "长图";
        }
        // This check runs second, so a long GIF is labelled "GIF"; it matches "gif" anywhere in
        // the URL, lowercase or uppercase only.
        if (url.contains("gif") || url.contains("GIF")) {
            label = "GIF";
        }
        if (!TextUtils.isEmpty(label)) {
            TextView textView = new TextView(cxt);
            textView.setGravity(Gravity.CENTER);//文字居中
            textView.setText(label);
            textView.setLayoutParams(fllpLabel);
            textView.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
            textView.setBackgroundResource(R.drawable.rect_r_70000000_ffffff);
            fllpLabel.gravity = Gravity.RIGHT;
            fllpLabel.topMargin = dp4;
            fllpLabel.rightMargin = dp4;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, SmartUtil.dp2px(10.0f));
            fl.addView(textView);
        }
    }

    /**
     * Opens a new row, attaches it to llParent and makes it the row that following cells join.
     */
    private void addView() {
        ll = new LinearLayout(cxt);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setLayoutParams(lllp);
        llParent.addView(ll);
    }

    private void initBaseView() {
        // Created on first use so the dialog methods work without a prior call.
        if (dialogLoading == null) {
            dialogLoading = new DialogLoading(cxt);
        }
    }

    /**
     * 开启对话框
     */
    public void showProgressDialog() {
        initBaseView();
        // Checking isShow keeps a second call from showing it again.
        if (!dialogLoading.isShow())
            dialogLoading.show();
    }

    /**
     * 关闭对话框
     */
    public void dismissProgressDialog() {
        initBaseView();
        // When nothing was showing, this only creates the dialog and leaves it hidden.
        if (dialogLoading.isShow())
            dialogLoading.dismiss();
    }

}
