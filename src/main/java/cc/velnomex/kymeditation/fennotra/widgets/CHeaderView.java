/*
 * Builds a circular avatar widget from an inflated layout: a header image, a default image in the
 * same spot, an optional decorative frame image and a small badge pinned to the bottom right. The
 * constructor turns styled attributes into layout-parameter objects, and init then attaches them
 * to the inflated children, so those fields must exist before init runs. The setData and
 * setDataHint methods load the header through Glide with a circle crop. They show the badge only
 * for a non-zero level with a non-empty icon, and most of them finish with setFrame, which
 * switches the outer container between a framed size and a plain size.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalnotra.kotlin.commom.bean.VipBean;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.fennotra.R;

public class CHeaderView extends LinearLayout {
    private Context cxt;
    /**
     * Header width in pixels. It stays 0 when the view is built without an AttributeSet, and then
     * every size derived from it is 0 as well.
     */
    private int hw;
    private int hh;
    private int vw;
    private int vh;
    private LinearLayout.LayoutParams vglpPadding;
    private LinearLayout.LayoutParams vglp;
    private RelativeLayout.LayoutParams rllpHeader;
    private RelativeLayout.LayoutParams rllpHeaderFrame;
    private RelativeLayout.LayoutParams rllpIV;
    private RelativeLayout.LayoutParams rllp;
    private AppCompatImageView ivHeader;
    private AppCompatImageView ivHeaderFrame;
    private AppCompatImageView ivHeaderDef;
    private RelativeLayout rlHeader;
    private AppCompatImageView ivVip;
    private int strokeW;
    private RelativeLayout rl;
    private int dp2;
    private int marginRight;
    private int marginLeft;
    private int marginTop;

    public AppCompatImageView getIvHeaderDef() {
        return ivHeaderDef;
    }

    public AppCompatImageView getIvHeader() {
        return ivHeader;
    }

    public CHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public CHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cxt = context;
        // Read whether or not attributes exist, because vglp always adds it to both header
        // dimensions.
        dp2 = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.cHeaderView);
            // Sizes fall back to dp_32 for the header, dp_12 for the badge and dp_2 for the
            // stroke, and the margins fall back to 0.
            hh = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_h, cxt.getResources().getDimensionPixelSize(R.dimen.dp_32));
            hw = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_w, cxt.getResources().getDimensionPixelSize(R.dimen.dp_32));
            vh = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_vip_h, cxt.getResources().getDimensionPixelSize(R.dimen.dp_12));
            vw = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_vip_w, cxt.getResources().getDimensionPixelSize(R.dimen.dp_12));
            strokeW = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_stroke_w, cxt.getResources().getDimensionPixelSize(R.dimen.dp_2));
            marginRight = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_right_margin, 0);
            marginLeft = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_left_margin, 0);
            marginTop = typedArray.getDimensionPixelSize(R.styleable.cHeaderView_c_header_top_margin, 0);
            // The TypedArray must be recycled once all values are read; nothing reads it after
            // this.
            typedArray.recycle();
        }
        // The frame uses 1.4 times the header width, truncated, and hh plays no part. A 64 px
        // header gives (int) 89.6 = 89, and with a 4 px stroke the framed container and the frame
        // image are 93 px square.
        int frameSize = (int) (hw * 1.4f);
        vglpPadding = new LinearLayout.LayoutParams(frameSize + strokeW, frameSize + strokeW);

        // Plain-mode container. vglpPadding carries no margins, so the left, right and top margins
        // apply only when no frame is shown.
        vglp = new LinearLayout.LayoutParams(hw + dp2, hh + dp2);
        vglp.rightMargin = marginRight;
        vglp.leftMargin = marginLeft;
        // The header container is strokeW larger than the two images, which use rllpIV at exactly
        // hw by hh, so its background shows around them.
        rllpHeader = new RelativeLayout.LayoutParams(hw + strokeW, hh + strokeW);
        rllpHeader.addRule(RelativeLayout.CENTER_IN_PARENT);

        rllpHeaderFrame = new RelativeLayout.LayoutParams(frameSize + strokeW, frameSize + strokeW);
        rllpHeaderFrame.addRule(RelativeLayout.CENTER_IN_PARENT);

        rllpIV = new RelativeLayout.LayoutParams(hw, hh);

        rllp = new RelativeLayout.LayoutParams(vw, vh);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);


        init();
    }

    private void init() {
        // The layout is inflated without attaching and then added explicitly below, so the
        // LayoutParams set in between are the ones that apply.
        View itemView = LayoutInflater.from(cxt).inflate(R.layout.view_c_header, this, false);
        rl = itemView.findViewById(R.id.rl);
        rl.setLayoutParams(vglp);
        rlHeader = itemView.findViewById(R.id.rlHeader);
        rlHeader.setGravity(Gravity.CENTER);
        rlHeader.setLayoutParams(rllpHeader);
        ivHeader = itemView.findViewById(R.id.ivHeader);
        ivHeaderDef = itemView.findViewById(R.id.ivHeaderDef);
        ivHeaderFrame = itemView.findViewById(R.id.ivHeaderFrame);
        ivHeaderFrame.setLayoutParams(rllpHeaderFrame);

        // Both images share one params object, so they overlap exactly at hw by hh.
        ivHeader.setLayoutParams(rllpIV);
        ivHeaderDef.setLayoutParams(rllpIV);

        ivVip = itemView.findViewById(R.id.ivVip);
        ivVip.setLayoutParams(rllp);
        addView(itemView);

        // In the layout editor the method returns before the image loader runs, so the preview
        // shows only the inflated views.
        if (isInEditMode()) return;
        ImageLoader.INSTANCE.load(cxt, R.mipmap.icon_avatar_null, ivHeaderDef);
    }


    /**
     * The badge is hidden first and reshown only for a non-zero level with a non-null, non-empty
     * icon. For example, level 3 with an icon URL shows it, while level 0 or a missing icon keeps
     * it hidden.
     */
    public void setData(String headerUrl, VipBean vipProgress, String headerFrame) {
        // With a null URL this call also hides the badge, and the line below hides it again either
        // way.
        loadHeader(cxt, headerUrl, ivHeader);
        ivVip.setVisibility(GONE);
        if (vipProgress != null) {
            int level = vipProgress.getLevel();
            String url1 = vipProgress.getIcon();
            if (level != 0 && !(url1 == null || "".equals(url1))) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, url1, ivVip);
            }
        }
        setFrame(headerFrame);
    }

    /**
     * As setData(String, VipBean, String), with the frame left as it was.
     */
    public void setData(String headerUrl, VipBean vipProgress) {
        loadHeader(cxt, headerUrl, ivHeader);
        ivVip.setVisibility(GONE);
        if (vipProgress != null) {
            int level = vipProgress.getLevel();
            String url1 = vipProgress.getIcon();
            if (level != 0 && !(url1 == null || "".equals(url1))) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, url1, ivVip);
            }
        }
    }

    /**
     * Runs the same steps as the three-argument setData with a String header.
     */
    public void setDataHint(String headerUrl, VipBean vipProgress, String headerFrame) {
        loadHeader(cxt, headerUrl, ivHeader);
        ivVip.setVisibility(GONE);
        if (vipProgress != null) {
            int level = vipProgress.getLevel();
            String url1 = vipProgress.getIcon();
            if (level != 0 && !(url1 == null || "".equals(url1))) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, url1, ivVip);
            }
        }
        setFrame(headerFrame);
    }

    /**
     * Resource-id variant. loadHeader(int) never changes the default image's visibility, so that
     * image keeps whatever state the last String load left it in.
     */
    public void setData(int headerUrl, VipBean vipProgress, String headerFrame) {
        loadHeader(cxt, headerUrl, ivHeader);
        ivVip.setVisibility(GONE);
        if (vipProgress != null) {
            int level = vipProgress.getLevel();
            String url1 = vipProgress.getIcon();
            if (level != 0 && !(url1 == null || "".equals(url1))) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, url1, ivVip);
            }
        }
        setFrame(headerFrame);
    }

    /**
     * Loads a local header and hides the badge. The frame is left unchanged.
     */
    public void setData(int headerUrl, VipBean vipProgress) {
        loadHeader(cxt, headerUrl, ivHeader);
        ivVip.setVisibility(GONE);
    }

    /**
     * Shows the bundled VIP drawable in the badge whatever the user data is.
     */
    public void setDataVip(int headerUrl) {
        loadHeader(cxt, headerUrl, ivHeader);
        loadHeader(cxt, R.mipmap.ic_vip, ivVip);
        ivVip.setVisibility(VISIBLE);
    }

    /**
     * A non-empty frame URL switches the container to the larger square and removes the header
     * background. Null or empty restores the plain size and the white oval.
     */
    public void setFrame(String headerFrame) {
        if (!TextUtils.isEmpty(headerFrame)) {
            ivHeaderFrame.setVisibility(VISIBLE);
            loadHeader(cxt, headerFrame, ivHeaderFrame);
            rl.setLayoutParams(vglpPadding);
            rlHeader.setBackgroundResource(0);
        } else {
            // The top margin is written into the shared vglp on every clear, so it applies only
            // from the first plain-mode call on.
            vglp.topMargin = marginTop;
            ivHeaderFrame.setVisibility(GONE);
            rl.setLayoutParams(vglp);
            rlHeader.setBackgroundResource(R.drawable.oval_ffffff);
        }
    }


    /**
     * Every String load hides the default image first, including loads into the badge or the
     * frame.
     */
    public void loadHeader(Context context, String url, ImageView ivHeader) {
        ivHeaderDef.setVisibility(View.GONE);

        // For a null URL the default image is shown and the badge is hidden. The URL is replaced
        // by a non-null string so that Glide still runs a request and applies the circle-cropped
        // placeholder or error drawable.
        if (url == null) {
            ivHeaderDef.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
            url = "http://";
        }

        RequestOptions options = RequestOptions.circleCropTransform()
                .error(R.mipmap.icon_avatar_null).placeholder(R.mipmap.icon_avatar_null);
        // Any exception thrown while building the Glide request is printed and swallowed, which
        // leaves the target view as it was.
        try {
            Glide
                    .with(context)//上下文
                    .load(url)//图片地址
                    .apply(options)
                    .into(ivHeader);//加载到的imageview

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same circle crop and fallback drawables as the String variant, but leaves the
     * default image and badge visibility untouched.
     */
    public void loadHeader(Context context, int url, ImageView ivHeader) {

        RequestOptions options = RequestOptions.circleCropTransform()
                .error(R.mipmap.icon_avatar_null).placeholder(R.mipmap.icon_avatar_null);
        try {
            Glide
                    .with(context)//上下文
                    .load(url)//图片地址
                    .apply(options)
                    .into(ivHeader);//加载到的imageview

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the view's current drawable as the placeholder. Otherwise it uses resId, unless resId
     * is -1, in which case options is left unchanged.
     */
    private static void setOptions(RequestOptions options, ImageView iv, int resId) {
        Drawable drawable = iv != null ? iv.getDrawable() : null;
        if (drawable != null) {
            options.placeholder(drawable);
        } else if (resId != -1) {
            options.placeholder(resId);
        }
    }
}
