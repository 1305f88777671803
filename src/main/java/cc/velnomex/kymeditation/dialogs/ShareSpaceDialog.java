/*
 * Bottom sheet with two share targets, reached through onShareWeChat and onShareTimeLine, which
 * build a share link from stored text. showDialog stores title, content, image and id on the
 * instance it is called on. It then creates a second instance to display and wires that instance's
 * listener back to the first instance's doShare, so the fields read during sharing live on the
 * caller's instance, not on the one on screen. doShare shares at once when no image is set;
 * otherwise it waits for the image download to succeed. A second doShare overload shares a topic
 * bean directly, and the static getShareTitle turns mention and link markup into plain text and
 * caps its length.
 */
package cc.velnomex.kymeditation.dialogs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYImageHelper;
import cc.velnomex.kymeditation.fennotra.model.bean.TopicDetailBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ShareUtils;
import cc.velnomex.kymeditation.interfaces.OnShareSpaceListener;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.KYStringUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.ui.widget.ait.model.AtBean;
import com.kotlin.ui.widget.ait.model.PicBean;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class ShareSpaceDialog extends BaseBottomDialog {

    /**
     * Bundle keys under which onSaveInstanceState writes, and onCreate reads back, the height, dim
     * amount and cancel-outside flag; only these three values are carried across recreation
     * through the bundle.
     */
    private static final String KEY_CANCEL_OUTSIDE = "bottom_cancel_outside";

    private static final String KEY_DIM = "bottom_dim";

    private static final String KEY_HEIGHT = "bottom_height";

    /**
     * Starts from the base dialog's value; super is named explicitly because this class overrides
     * getCancelOutside with its own version.
     */
    private boolean mIsCancelOutside = super.getCancelOutside();

    private String mTag = super.getFragmentTag();

    private float mDimAmount = super.getDimAmount();

    private int mHeight = super.getHeight();

    /**
     * Share payload written by showDialog and read later by doShare, downloadImage and shareWx on
     * the same instance.
     */
    private String title, image, content, id;

    private FragmentManager mFragmentManager;

    private LinearLayout llClose, llWX, llPYQ;

    private AppCompatTextView tvWX, tvTimeLine;

    private AppCompatImageView ivWX, ivPYQ;

    public ShareSpaceDialog setType(int TYPE) {
        this.TYPE = TYPE;
        return this;
    }

    private int TYPE = 0;

    /**
     * Activity handed to ShareUtils; both doShare overloads overwrite it, and downloadImage
     * returns early while it is null.
     */
    private Activity act;

    /**
     * Holder class: the JVM creates the shared instance lazily, once, on the first call to get(),
     * without explicit locking.
     */
    private static class SingletonHolder {

        private static final ShareSpaceDialog instance = new ShareSpaceDialog();
    }

    /**
     * 获取Dialog 单例
     *
     * @return
     */
    public static ShareSpaceDialog get() {
        return ShareSpaceDialog.SingletonHolder.instance;
    }

    /**
     * Needs an AppCompatActivity because the fragment manager comes from
     * getSupportFragmentManager; the dialog actually displayed is a fresh instance from create,
     * with cancel-outside set to true.
     */
    public void showDialog(AppCompatActivity act, String id, String titme, String content, String image) {
        this.title = titme;
        this.image = image;
        this.content = content;
        this.id = id;
        FragmentManager fragmentManager = this.mFragmentManager = act.getSupportFragmentManager();
        this.act = act;
        create(fragmentManager).setCancelOutside(true).setOnShareListener(new OnShareSpaceListener() {
            @Override
            public void onShareWeChat() {
                UMUtils.event(new RecordUtils.V3ClkComShareWechat(1));

                // doShare runs on this instance, whose fields were just filled, not on the dialog
                // being shown; false here selects the chat target, while the timeline callback
                // passes true.
                doShare(false, act);
            }

            @Override
            public void onShareTimeLine() {
                UMUtils.event(new RecordUtils.V3ClkComSharePyq(1));

                doShare(true, act);

            }
        }).show();

    }


    public ShareSpaceDialog() {
    }

    /**
     * Factory that returns a new dialog, not the singleton; the fragment manager it stores is the
     * one show() later uses.
     */
    public static ShareSpaceDialog create(FragmentManager fragmentManager) {
        ShareSpaceDialog bottomDialog = new ShareSpaceDialog();
        bottomDialog.setFragmentManager(fragmentManager);
        return bottomDialog;
    }

    /**
     * 恢复数据
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is non-null only when the fragment is recreated; on a first creation the
        // field defaults or values set through the setters stay in place.
        if (savedInstanceState != null) {
            mHeight = savedInstanceState.getInt(KEY_HEIGHT);
            mDimAmount = savedInstanceState.getFloat(KEY_DIM);
            mIsCancelOutside = savedInstanceState.getBoolean(KEY_CANCEL_OUTSIDE);
        }
    }

    /**
     * 保存数据
     *
     * @param outState
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_HEIGHT, mHeight);
        outState.putFloat(KEY_DIM, mDimAmount);
        outState.putBoolean(KEY_CANCEL_OUTSIDE, mIsCancelOutside);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_share_space;
    }

    @Override
    public void bindView(View v) {

        tvWX = v.findViewById(R.id.tv_wx);
        tvTimeLine = v.findViewById(R.id.tv_timeline);
        llClose = v.findViewById(R.id.llClose);
        ivWX = v.findViewById(R.id.ivWX);
        ivPYQ = v.findViewById(R.id.ivPYQ);
        llPYQ = v.findViewById(R.id.llPYQ);
        llWX = v.findViewById(R.id.llWX);

        // Icons for the two targets are loaded through ImageLoader with the base dialog's context,
        // after the views are looked up.
        ImageLoader.load(mContext,R.mipmap.popup_icon_wx,ivWX);
        ImageLoader.load(mContext,R.mipmap.share_channel_wechat_pyq,ivPYQ);


    }

    @Override
    protected void initListener() {
        llClose.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                ShareSpaceDialog.this.dismiss();
            }
        });

        // The row and its text label both start the same share; when no listener has been set, a
        // tap does nothing and the dialog stays open.
        llWX.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onShareListener != null) {
                    onShareListener.onShareWeChat();
                    ShareSpaceDialog.this.dismiss();
                }
            }
        });
        tvWX.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onShareListener != null) {
                    onShareListener.onShareWeChat();
                    ShareSpaceDialog.this.dismiss();
                }
            }
        });
        llPYQ.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onShareListener != null) {
                    onShareListener.onShareTimeLine();
                    ShareSpaceDialog.this.dismiss();
                }
            }
        });
        tvTimeLine.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                if (onShareListener != null) {
                    onShareListener.onShareTimeLine();
                    ShareSpaceDialog.this.dismiss();
                }
            }
        });
    }

    @Override
    public void doBusiness() {

    }


    public ShareSpaceDialog setFragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    @Override
    public boolean getCancelOutside() {

        return false;
    }

    public ShareSpaceDialog setCancelOutside(boolean cancel) {
        mIsCancelOutside = cancel;
        return this;
    }

    public ShareSpaceDialog setTag(String tag) {
        mTag = tag;
        return this;
    }

    public ShareSpaceDialog setDimAmount(float dim) {
        mDimAmount = dim;
        return this;
    }

    public ShareSpaceDialog setHeight(int height) {
        mHeight = height;
        return this;
    }

    /**
     * Shows through the stored fragment manager, so create or setFragmentManager must run first;
     * returns this typed as the base class.
     */
    public BaseBottomDialog show() {
        this.show(mFragmentManager);
        return this;
    }

    private OnShareSpaceListener onShareListener;

    public ShareSpaceDialog setOnShareListener(OnShareSpaceListener onShareListener) {
        this.onShareListener = onShareListener;
        return this;
    }

    /**
     * 分享
     *
     * @param isTimeLine
     */
    public void doShare(boolean isTimeLine, Activity act) {
        // The activity is stored before the null check, so a null argument also clears the stored
        // one.
        this.act = act;
        if (act == null) {
            return;
        }

        // With an empty or null image URL the link is shared immediately; otherwise sharing is
        // deferred to the download callback in downloadImage.
        if (StringUtils.isEmpty(image)) {
            shareWx(isTimeLine);
        } else {
            downloadImage(isTimeLine);
        }


    }

    public void downloadImage(boolean isTimeLine) {
        if (act == null) {
            return;
        }
        // The downloaded file is not passed on: shareWx still sends the image URL string, so the
        // download only decides whether and when the share starts.
        KYImageHelper.getInstance().downloadImage(act, image, new RequestListener<File>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling; no share
                // happens when the download fails.
                return false;
            }

            @Override
            public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                // Exceptions from the share call are printed and swallowed so they do not escape
                // the Glide callback; returning false leaves the resource to Glide's target as
                // usual.
                if (resource != null) {
                    try {
                        shareWx(isTimeLine);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });
    }

    private void shareWx(boolean isTimeLine) {
        String url = "";

        // The link is the SHARE_SPACE base from NetApi with the id appended as text, so an id of
        // 42 yields the base followed by 42.
        url = NetApi.getInstance().SHARE_SPACE + id;

        ShareUtils.doShare(act, isTimeLine, title, content, image, url);

    }

    /**
     * 处理分享标题
     *
     * @return
     */
    public static String getShareTitle(String str) {
        // Empty or null input returns an empty string before formatStr runs.
        if (StringUtils.isEmpty(str)) {
            return "";
        }
        str = formatStr(str);
        String title = str;

        // Text longer than 40 characters keeps its first 40 and gains "...": a 45-character text
        // becomes 43 characters, while exactly 40 is returned unchanged.
        if (title.length() > 40) {
            title = title.substring(0, 40) + "...";
        }

        return title;
    }

    /**
     * 分享
     *
     * @param isTimeLine
     */
    public void doShare(boolean isTimeLine, TopicDetailBean.ResultBean bean, Activity act) {
        // Stores the activity first, then shares only when both bean and activity are non-null;
        // unlike the other overload, nothing is downloaded and no image is passed.
        this.act = act;
        if (bean != null && act != null) {
            shareWx(bean, isTimeLine);
        }
    }

    private void shareWx(TopicDetailBean.ResultBean bean, boolean isTimeLine) {
        // The topic link and title come from KYStringUtils rather than SHARE_SPACE and
        // getShareTitle, and the bean's introduction becomes the share text.
        String url = KYStringUtils.getTopicShareUrl(bean.getId() + "");
        /**
         * 标题
         */
        String title = KYStringUtils.getShareTitle(bean.getTitle());
        ShareUtils.doShare(act, isTimeLine, title, bean.getIntroduction(), url);
    }

    private static String formatStr(String str) {
        List<AtBean> ats = new ArrayList<>();
        List<PicBean> pics = new ArrayList<>();
        // 表情替换 start
        String rex = "(@\\[\\d+,[^\\]]+\\])|(\\[([^\\]])+]\\([^\\)]+\\))";
        // Group 1 matches a mention: "@[", digits, a comma and a name without ']' up to the
        // closing bracket. The second alternative matches a bracketed label without ']' followed
        // by a parenthesized part without ')'.
        Pattern pattern = Pattern.compile(rex);
        Matcher matcher = pattern.matcher(str);
        while (matcher.find()) {
            String group = matcher.group();
            // A mention splits at its first comma, so "@[12,Tom]" becomes "@Tom " and the name may
            // hold commas. The user id is what follows the leading "@[".
            String[] split = group.split(",", 2);
            // A non-null group 1 means the mention alternative matched; any other match is the
            // link form.
            if (matcher.group(1) != null) {
                String nameStr = split[1].trim();
                // Drops the closing ']' that ends the name part.
                nameStr = nameStr.substring(0, nameStr.length() - 1);
                nameStr = "@" + nameStr + " ";
                String userIdStr = split[0].trim();
                userIdStr = userIdStr.substring(2, userIdStr.length());

                AtBean atBean = new AtBean(userIdStr, nameStr, 0, 0);
                ats.add(atBean);
                str = str.replace(matcher.group(), nameStr);
            } else {
                String originGroup = matcher.group();
                // The label ends at the first "](": "[abcd](u)" gives label "abcd" and url "u".
                int mid = originGroup.indexOf("](");
                String urlStr = originGroup.substring(mid + 2, originGroup.length() - 1);
                String imgTitleStr = originGroup.substring(1, mid);
                PicBean bean = new PicBean(urlStr, imgTitleStr, 0, 0);
                pics.add(bean);
                // The whole link is replaced by its label, so the target does not appear in the
                // returned text.
                str = str.replace(originGroup, imgTitleStr);
            }
        }
        // 表情替换 end
        return str;
    }
}
