/*
 * Draws a user avatar from stacked image views: a circle-cropped picture, a default-avatar image,
 * a badge at the bottom right and a frame image around the picture. The constructor turns XML
 * sizes into layout-parameter objects, and init inflates the layout and applies them, so those
 * objects must exist before init runs. Each setData variant loads the picture through a loadHeader
 * overload, then decides badge visibility, and most of them end with setFrame. setFrame switches
 * the container between a framed size and a plain size with a white oval behind the picture. The
 * badge is decided after the picture because a null picture URL hides it.
 */
package com.dalnotra.kotlin.view;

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

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.commom.bean.UserBean;
import com.dalnotra.kotlin.commom.bean.VipBean;
import com.dalnotra.kotlin.widget.img.ImageLoader;

public class CHeaderView extends LinearLayout {

    private Context cxt;

    private AppCompatImageView ivHeader, ivVip, ivHeaderDef;
    private AppCompatImageView ivHeaderFrame;

    private RelativeLayout rl,rlHeader;
    /**
     * Built once and shared: rllpIV is set on both the picture and the default image, so changing
     * it resizes both.
     */
    private RelativeLayout.LayoutParams rllpHeader,rllpIV, rllp, rllpHeaderFrame;
    /**
     * vglp sizes the container without a frame and carries the side margins; vglpPadding sizes it
     * with a frame and has no margins.
     */
    private LinearLayout.LayoutParams vglp, vglpPadding;

    /**
     * Sizes are in pixels; without XML attributes they all stay 0, leaving only dp2 in the
     * container size.
     */
    private int marginTop;
    private int marginLeft;
    private int marginRight;
    private int strokeW;
    private int vw;
    private int vh;
    private int hw;
    private int hh;

    private int dp2;

    public CHeaderView(Context context) {
        this(context, null);
    }

    public CHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.cxt = context;
        dp2 = context.getResources().getDimensionPixelSize(R.dimen.dp_2);
        // Defaults apply only when attributes are given: 32dp picture, 12dp badge, 2dp stroke,
        // zero margins.
        if(null != attrs) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.cHeaderView);
            hh = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_h, cxt.getResources().getDimensionPixelSize(R.dimen.dp_32));
            hw = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_w, cxt.getResources().getDimensionPixelSize(R.dimen.dp_32));
            vh = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_vip_h, cxt.getResources().getDimensionPixelSize(R.dimen.dp_12));
            vw = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_vip_w, cxt.getResources().getDimensionPixelSize(R.dimen.dp_12));
            strokeW = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_stroke_w, cxt.getResources().getDimensionPixelSize(R.dimen.dp_2));
            marginRight = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_right_margin, 0);
            marginLeft = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_left_margin, 0);
            marginTop = ta.getDimensionPixelSize(R.styleable.cHeaderView_c_header_top_margin, 0);
            ta.recycle();
        }

        // Truncated. For example, hw = 100px gives frameSize = 140, so the framed box is 140 +
        // strokeW on each side.
        int frameSize = (int) (hw * 1.4F);
        // Square even when hh differs from hw, since the frame size comes from the width alone.
        vglpPadding = new LinearLayout.LayoutParams(frameSize + strokeW, frameSize + strokeW);
        // E.g. hw = hh = 64px with dp2 = 4px gives a 68px square container.
        vglp = new LinearLayout.LayoutParams(hw + dp2, hh + dp2);
        vglp.rightMargin = marginRight;
        vglp.leftMargin = marginLeft;

        // Larger than the picture by strokeW, so with the centring gravity set in init the white
        // oval from setFrame shows as a ring about strokeW/2 wide.
        rllpHeader = new RelativeLayout.LayoutParams(hw + strokeW, hh + strokeW);
        rllpHeader.addRule(RelativeLayout.CENTER_IN_PARENT);

        rllpHeaderFrame = new RelativeLayout.LayoutParams(frameSize + strokeW, frameSize + strokeW);
        rllpHeaderFrame.addRule(RelativeLayout.CENTER_IN_PARENT);

        rllpIV = new RelativeLayout.LayoutParams(hw, hh);

        // Pins the badge to the bottom-right corner of its parent.
        rllp = new RelativeLayout.LayoutParams(vw, vh);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        init();
    }

    private void init() {
        // Inflated without attaching, then added below as a single child with the params applied
        // here.
        View view = LayoutInflater.from(cxt).inflate(R.layout.view_c_header, this, false);
        rl = view.findViewById(R.id.rl);
        rl.setLayoutParams(vglp);

        rlHeader = view.findViewById(R.id.rlHeader);
        rlHeader.setGravity(Gravity.CENTER);
        rlHeader.setLayoutParams(rllpHeader);

        ivHeader = view.findViewById(R.id.ivHeader);

        ivHeaderDef = view.findViewById(R.id.ivHeaderDef);

        ivHeaderFrame = view.findViewById(R.id.ivHeaderFrame);
        ivHeaderFrame.setLayoutParams(rllpHeaderFrame);

        ivHeader.setLayoutParams(rllpIV);
        ivHeaderDef.setLayoutParams(rllpIV);

        ivVip = view.findViewById(R.id.ivVip);
        ivVip.setLayoutParams(rllp);

        addView(view);
        // In the layout editor the view stops here and skips the image loader.
        if (isInEditMode()) {
            return;
        }

        // The default image gets the empty-avatar icon once; loadHeader only shows or hides it
        // later.
        ImageLoader.INSTANCE.load(cxt, R.mipmap.icon_avatar_null, ivHeaderDef);
    }

    /**
     * 设置头像数据
     * @param userBean 数据对象
     */
    public void setData(UserBean userBean) {
        // A null user changes nothing, so the previous picture, badge and frame stay.
        if (null == userBean) {
            return;
        }
        loadHeader(cxt, userBean.getAvatar(), ivHeader);

        // Reset after the picture load, which may already have hidden it; only the check below
        // shows it.
        ivVip.setVisibility(GONE);

        VipBean vipBean = userBean.getVip();
        // Level 2 shows no badge here, unlike the other overloads; level 0 or an empty icon also
        // leaves it hidden.
        if (null != vipBean && vipBean.getLevel() != 2) {
            int level = vipBean.getLevel();
            String icon = vipBean.getIcon();
            if (level != 0 && !TextUtils.isEmpty(icon)) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, icon, ivVip);
            }
        }
        setFrame(userBean.getPicture_frame());
    }

    /**
     * 设置头像数据
     * @param url 头像地址
     * @param vip_icon_res vip图标
     */
    public void setData(String url, int vip_icon_res, String frame) {
        loadHeader(cxt, url, ivHeader);

        ivVip.setVisibility(GONE);
        // Only a positive resource id shows the badge.
        if(vip_icon_res > 0) {
            ivVip.setVisibility(VISIBLE);
            loadHeader(cxt, vip_icon_res, ivVip);
        }
        setFrame(frame);
    }

    /**
     * 设置头像数据
     * @param url 头像地址
     * @param vipBean vip
     */
    public void setData(String url, VipBean vipBean, String frame) {
        loadHeader(cxt, url, ivHeader);

        ivVip.setVisibility(GONE);

        if (null != vipBean) {
            int level = vipBean.getLevel();
            String icon = vipBean.getIcon();
            if (level != 0 && !TextUtils.isEmpty(icon)) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, icon, ivVip);
            }
        }

        setFrame(frame);
    }

    /**
     * 设置头像数据
     * @param url 头像地址
     * @param vipBean vip
     */
    public void setDataHint(String url, VipBean vipBean, String frame) {
        // Same steps as setData(String, VipBean, String).
        loadHeader(cxt, url, ivHeader);

        ivVip.setVisibility(GONE);
        if (null != vipBean) {
            int level = vipBean.getLevel();
            String icon = vipBean.getIcon();
            if (level != 0 && !TextUtils.isEmpty(icon)) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, icon, ivVip);
            }
        }
        setFrame(frame);
    }

    /**
     * 设置头像数据
     * @param url 头像资源
     * @param vipBean vip
     */
    public void setData(int url, VipBean vipBean, String frame) {
        // The int overload of loadHeader leaves the default image's visibility as an earlier call
        // set it.
        loadHeader(cxt, url, ivHeader);

        ivVip.setVisibility(GONE);

        if (null != vipBean) {
            int level = vipBean.getLevel();
            String icon = vipBean.getIcon();
            if (level != 0 && !TextUtils.isEmpty(icon)) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, icon, ivVip);
            }
        }

        setFrame(frame);
    }

    /**
     * 设置头像数据
     * @param url 头像资源
     * @param vipBean vip
     */
    public void setData(int url, VipBean vipBean) {
        // No setFrame call, so the frame and container size stay as an earlier call left them.
        loadHeader(cxt, url, ivHeader);

        ivVip.setVisibility(GONE);

        if (null != vipBean) {
            int level = vipBean.getLevel();
            String icon = vipBean.getIcon();
            if (level != 0 && !TextUtils.isEmpty(icon)) {
                ivVip.setVisibility(VISIBLE);
                loadHeader(cxt, icon, ivVip);
            }
        }
    }

    /**
     * 设置头像数据
     * @param url 头像资源
     */
    public void setDataVip(int url) {
        loadHeader(cxt, url, ivHeader);
        // The fixed VIP icon is shown without any level check.
        loadHeader(cxt, R.mipmap.ic_vip, ivVip);
        ivVip.setVisibility(VISIBLE);
    }

    public void setFrame(String url) {
        // Null and empty both mean no frame.
        if (!TextUtils.isEmpty(url)) {
            ivHeaderFrame.setVisibility(VISIBLE);
            loadHeader(cxt, url, ivHeaderFrame);
            // With a frame the container takes vglpPadding, losing the side and top margins, and
            // the white oval is removed.
            rl.setLayoutParams(vglpPadding);
            rlHeader.setBackgroundResource(0);
        } else {
            // The top margin is applied only when there is no frame, and it stays on vglp
            // afterwards.
            vglp.topMargin = marginTop;
            ivHeaderFrame.setVisibility(GONE);
            rl.setLayoutParams(vglp);
            rlHeader.setBackgroundResource(R.drawable.oval_ffffff);
        }
    }

    /**
     * 加载头像
     */
    public void loadHeader(Context context, String url, ImageView imageView) {
        // Only the avatar decides the default avatar; a badge or frame loaded here leaves it be.
        if (imageView == ivHeader) {
            ivHeaderDef.setVisibility(GONE);
        }
        // A null URL shows the default image and hides the badge whatever the target, then is
        // replaced by a scheme-only string so a request is still made.
        if (null == url) {
            ivHeaderDef.setVisibility(VISIBLE);
            ivVip.setVisibility(GONE);
            url = "http://";
        }

        RequestOptions requestOptions = new RequestOptions();
        // Every target, frames and badges included, is circle-cropped, with the empty-avatar icon
        // as placeholder and error image.
        requestOptions = RequestOptions.circleCropTransform()
                .error(R.mipmap.icon_avatar_null).placeholder(R.mipmap.icon_avatar_null);
        // Exceptions from starting the load are printed and swallowed, so callers are not
        // interrupted.
        try {
            Glide.with(context).load(url).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载头像
     */
    public void loadHeader(Context context, String url, AppCompatImageView imageView, int r) {
        // Unlike the String overload, this hides the default image for any target; r goes to
        // ImageLoader unchanged.
        ivHeaderDef.setVisibility(GONE);
        if (null == url) {
            ivHeaderDef.setVisibility(VISIBLE);
            ivVip.setVisibility(GONE);
            url = "http://";
        }
        try {
            ImageLoader.INSTANCE.load(context, url, imageView, r);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载头像
     */
    public void loadHeader(Context context, int resId, ImageView imageView) {
        // Same circle crop for a resource id, without the default-image or badge handling.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions = RequestOptions.circleCropTransform()
                .error(R.mipmap.icon_avatar_null).placeholder(R.mipmap.icon_avatar_null);
        try {
            Glide.with(context).load(resId).apply(requestOptions).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 优先使用当前图片作为占位图，否则使用默认资源
     */
    private static void setOptions(RequestOptions options, ImageView imageView, int def) {
        // A null view counts as having no drawable; def of -1 means no fallback placeholder.
        Drawable drawable = null;
        if (null != imageView) {
            drawable = imageView.getDrawable();
        }
        if (drawable != null) {
            options.placeholder(drawable);
        } else if (def != -1) {
            options.placeholder(def);
        }
    }

    /**
     * Returns the live child, so changes made by callers show in this view.
     */
    public AppCompatImageView getIvHeaderDef() {
        return ivHeaderDef;
    }

    public AppCompatImageView getIvHeader() {
        return ivHeader;
    }
}
