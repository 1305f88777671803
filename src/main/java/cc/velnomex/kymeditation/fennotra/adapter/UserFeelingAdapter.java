/*
 * Binds a user's mood posts to a recycler list, with an image, a time line, and comment, share and
 * praise actions. The constructor compares the given user id with the cached logged-in id once,
 * and that result decides the praise-bar alignment and whether the share button shows. Each image
 * is first fetched as a bitmap to size the view to its aspect ratio at a width derived from the
 * screen, and is then loaded into the view. A praise tap goes through toPraise, which calls
 * CommunityModel and, on success, flips the item's praise flag and count in mList and refreshes
 * that row. As in the diary list, lastEnd tracks which row carries the 60dp end padding.
 */
package cc.velnomex.kymeditation.fennotra.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.ky.mvp.ui.activity.mood.MoodShareActivity;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.community.TopicDetailModel;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.presenter.UserFeelingPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ListUI;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.community.MoodDetailActivity;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import cc.velnomex.kymeditation.utils.KYTimeUtils;

import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.MeasureUtil;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.login.AppCache;
import com.kotlin.tools.device.DeviceTools;

import io.reactivex.disposables.Disposable;

import java.util.regex.Pattern;

public class UserFeelingAdapter extends BaseRecyclerAdapter<TopicDetailModel> {
    private final AppCompatActivity act;
    private final UserFeelingPre userFeelingPre;
    private final ListUI listUI;
    /**
     * Three backgrounds for the time-line dot, cycled by position modulo 3. Positions 0, 3 and 6
     * use the first, 1, 4 and 7 the second, and 2, 5 and 8 the third.
     */
    private final Integer[] ovalColor = {R.drawable.oval_0175ac, R.drawable.oval_f39b16, R.drawable.oval_e13d07};

    /**
     * The observer in toPraise receives this listener. It is set only through setTaskListener,
     * separately from the listener handed to ListUI, and stays null until that setter is called.
     */
    private NetControl.TaskListener taskListener;
    private Pattern pattern;
    /**
     * Image width in pixels. It is computed once, on the first bind, as the screen width minus the
     * dp_103 dimension, and reused for every row after that.
     */
    private int ivW = 0;
    private final CommunityModel model = new CommunityModel();
    private boolean isMy = false;
    private LinearLayout lastEnd = null;
    private int sum = 0;

    public UserFeelingAdapter(AppCompatActivity act, UserFeelingPre userFeelingPre, NetControl.TaskListener taskListener,String userId) {
        super(act);
        this.act = act;
        this.userFeelingPre = userFeelingPre;
        listUI = new ListUI(act, taskListener);
        // isMy is fixed at construction. A later change of the logged-in user does not affect an
        // existing adapter.
        this.isMy = TextUtils.equals(userId, AppCache.getInstance().getUserId());
    }

    @Override
    public int onCreateViewLayoutID(int viewType) {
        return R.layout.item_user_feeling;
    }

    public void setTaskListener(NetControl.TaskListener taskListener){
        this.taskListener = taskListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TopicDetailModel bean = mList.get(position);

        if(null == pattern)
            pattern = Pattern.compile("---*x*.*");

        // On the user's own list the praise bar is right-aligned and share is shown. On other
        // users' lists the praise bar is centred and share is hidden.
        LinearLayout ll = holder.get(R.id.llPraise);
        if(isMy){
            ll.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
            holder.setVisible(R.id.llShare,View.VISIBLE);
        }else{
            ll.setGravity(Gravity.CENTER_VERTICAL|Gravity.CENTER_HORIZONTAL);
            holder.setVisible(R.id.llShare,View.GONE);
        }

        if(bean.getShow_type() == 0){
            holder.setVisible(R.id.ivLock, View.VISIBLE);
            ImageLoader.load(act, R.drawable.svg_lock_9d9d9d, holder.get(R.id.ivLock));
        }else{
            holder.setVisible(R.id.ivLock, View.GONE);
        }

        holder.get(R.id.llDiary).setTag("" + position);
        holder.get(R.id.llDiary).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                int pos = Integer.valueOf("" + v.getTag());
                TopicDetailModel newBean = mList.get(pos);
                ToActUtils.toAct(act, MoodDetailActivity.class, newBean.getId());
            }
        });

        // The last position gets 60dp of bottom padding. The previous lastEnd is cleared only when
        // it is a different view, so rebinding the same last row keeps its padding. A recycled
        // lastEnd view bound to an earlier position loses the padding in the else branch.
        if(position >= getItemCount()-1){
            holder.get(R.id.llDiary).setPadding(0, 0, 0, DeviceTools.INSTANCE.dip2px((float) 60));

            if(null != lastEnd && lastEnd != holder.get(R.id.llDiary)){
                lastEnd.setPadding(0, 0, 0, 0);
            }

            lastEnd = holder.get(R.id.llDiary);
        }else if(holder.get(R.id.llDiary) == lastEnd){
            lastEnd.setPadding(0, 0, 0, 0);
        }

        String url = bean.getImage();
        holder.get(R.id.iv).setVisibility(View.VISIBLE);

        if(ivW == 0){
            // For example, if dp_103 resolves to 309px on a 1080px-wide screen, ivW is 771.
            ivW = CUtils.getScreenWidth(act) - act.getResources().getDimensionPixelOffset(R.dimen.dp_103);
        }
        // The URL tag serves two readers. The tap handler opens that picture, and the async bitmap
        // callback uses it to tell whether this view has since been rebound to another item.
        holder.get(R.id.iv).setTag(url);
        holder.get(R.id.iv).setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                String image = "" + v.getTag();
                ToActUtils.toPicView(act, image);
            }
        });

        ImageLoader.getBitmap(act, url, new ImageLoader.LoadImageCallBack() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                // Drops a late result when the view was recycled for a different URL while the
                // bitmap loaded.
                if(!TextUtils.equals(url, (String) holder.get(R.id.iv).getTag())){
                    return;
                }
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                if(w > 0 && h > 0){
                    // The height follows the bitmap's aspect ratio at width ivW. An 800x600 bitmap
                    // with ivW 771 gives a rate of 0.75 and a height of 578 after truncation.
                    float rate = h * 1.0f / w;
                    int newH = (int) (ivW * 1.0f * rate);
                    // -1 is MATCH_PARENT, so the width fills the parent while the height is the
                    // computed value.
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, newH);
                    holder.get(R.id.iv).setLayoutParams(lp);
                }
                if(null != bitmap && bitmap.isRecycled()){
                    bitmap.recycle();
                }
                // After sizing, the view is filled through ImageLoader.load with the same URL.
                ImageLoader.load(act, url, holder.get(R.id.iv));
            }
        });

        holder.get(R.id.vLineTop).setVisibility(View.GONE);

        MeasureUtil.getHeight(holder.get(R.id.iv));
        holder.setText(R.id.tvTime, KYTimeUtils.getTimeFormat( bean.getCreate_time() * 1000L, "HH:mm"));

        // The mood icon and label are the same fixed values on every row, whatever the bean holds.
        ImageLoader.load(act, R.mipmap.head_icon, holder.get(R.id.ivFeeling));
        holder.setText(R.id.tvFeeling, "开心");

        ImageLoader.load(act, R.drawable.svg_share_2, holder.get(R.id.ivShare));
        ImageLoader.load(act, R.drawable.svg_comment, holder.get(R.id.ivComment));
        if(bean.isPraise()){
            ImageLoader.load(act, R.drawable.svg_thumbs_up_fill, holder.get(R.id.ivPraise));
        }else {
            ImageLoader.load(act, R.drawable.svg_thumbs_up, holder.get(R.id.ivPraise));
        }
        // Zero counts show as empty text rather than "0".
        holder.setText(R.id.tvComment, bean.getReply_count() == 0 ? "" : "" + bean.getReply_count());
        holder.setText(R.id.tvPraise, bean.getPraise_count() == 0 ? "" : "" + bean.getPraise_count());

        String date = KYTimeUtils.getFeelingLineTimeShow(bean.getCreate_time() * 1000L);
        // When the formatted date contains a slash, only its first slash is shrunk to 10dp and
        // tinted light grey. For a text such as "12/05", sindex is 2 and the spans cover [2, 3).
        if(date.contains("/")){
            int sindex = date.indexOf("/");
            int eindex = sindex + 1;
            SpannableString stringSpan = new SpannableString(date);
            stringSpan.setSpan(new AbsoluteSizeSpan(10, true), sindex, eindex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            stringSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#C5C5C5")), sindex, eindex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.setText(R.id.tvTimeLine, stringSpan);
        }else{
            holder.setText(R.id.tvTimeLine, date);
        }

        // Because the background is taken from position modulo the array length, the index always
        // stays within 0..2.
        holder.setBackgroundRes(R.id.oval, ovalColor[position % ovalColor.length]);

        // Opens the mood detail with toComment set to true. This handler uses the bean captured at
        // bind time, whereas the praise handler re-reads the item through the position tag.
        holder.get(R.id.llComment).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.V3ClkComHomepageFeedComment(bean.getId()));

                Intent intent = new Intent(act, MoodDetailActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("toComment", true);//跳转到 定位到评论位置
                ToActUtils.toAct(act,intent);


            }
        });

        holder.get(R.id.llShare).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.V3ClkComHomepageFeedForward(bean.getId()));
                Intent intent = new Intent(act, MoodShareActivity.class);
                // The share screen receives the post's image URL as the intent data.
                intent.setData(Uri.parse(bean.getImage()));
                JumpUtil.jump(act, intent);
            }
        });

        // The position tag lets the handler fetch the item that is current in mList when the tap
        // happens.
        holder.get(R.id.llPraise).setTag("" + position);
        holder.get(R.id.llPraise).setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View v) {
                UMUtils.event(new RecordUtils.V3ClkComHomepageFeedLike(bean.getId()));
                int pos = Integer.valueOf("" + v.getTag());
                TopicDetailModel d = mList.get(pos);
                // The callback updates the flag and count in mList before notifyItemChanged, so
                // the rebind shows the new icon and number. For example, a count of 4 becomes 5 on
                // praise and 3 on unpraise.
                toPraise(v, d.getId(), d.isPraise(), pos, new ListUI.BackList() {
                    @Override
                    public void setPraiseUI(boolean isPraised, int position) {
                        super.setPraiseUI(isPraised, position);
                        mList.get(position).setIs_praise(isPraised ? 1 : 0);
                        int sum = mList.get(position).getPraise_count();
                        if (isPraised) {
                            mList.get(position).setPraise_count(++sum);
                        } else {
                            mList.get(position).setPraise_count(--sum);
                        }
                        notifyItemChanged(position);
                    }
                }, d);
            }
        });
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * Disables the tapped view while the request runs, so it delivers no further taps until either
     * completion or error re-enables it. The request type is the opposite of the current state: an
     * already praised post sends "unpraise". On success, backList receives the new state,
     * !isPraised. On error, setPraiseErrUI receives the topic id. onSubscribe has an empty body,
     * so the Disposable is not kept.
     */
    private void toPraise(View v, String topicId, boolean isPraised, int position, ListUI.BackList backList, TopicDetailModel d){
        v.setEnabled(false);
        String type = isPraised ? "unpraise" : "praise";
        model.topicPraise(topicId, type).subscribe(new NetObserver<BaseBean>(taskListener){
            @Override
            public void onComplete(BaseBean baseBean) {
                super.onComplete(baseBean);
                v.setEnabled(true);

                backList.setPraiseUI(!isPraised, position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                backList.setPraiseErrUI(topicId);
                v.setEnabled(true);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

}
