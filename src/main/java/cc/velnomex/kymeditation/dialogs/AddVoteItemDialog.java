/*
 * Builds a bottom-sheet editor for vote options. Each option is an inflated row appended to
 * llItem, and while the dialog is open the rows' text fields, not the list field, hold the working
 * state. show passes in existing options and a deadline label, and bindView turns them into rows
 * or starts three blank ones. Typing in any row recomputes isCanFinish and restyles the finish
 * button. Finishing reads every row back into list and posts a VoteEvent on the default EventBus,
 * with the deadline kept in date, in seconds.
 */
package cc.velnomex.kymeditation.dialogs;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.OptionsBean;
import cc.velnomex.kymeditation.fennotra.model.bean.VoteBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.SimpleObserver;
import com.dalnotra.kotlin.widget.MaxHeightNestedScrollView;
import com.dalnotra.kotlin.widget.dialog.bottomdialog.BaseBottomDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 这是添加投票项的弹窗
 */
public class AddVoteItemDialog extends BaseBottomDialog {
    /**
     * Hint labels indexed by row position; the ten entries match the ten-row count at which llAdd
     * is hidden.
     */
    private final String[] strs = {"选项一", "选项二", "选项三", "选项四", "选项五", "选项六", "选项七", "选项八", "选项九", "选项十"};
    private String dataStr;
    /**
     * After show, this is the caller's own list object, so the clear and refill in the finish
     * handler change the caller's list too.
     */
    private List<OptionsBean> list = new ArrayList<>();
    private ViewHolder holder;
    private TimeDialog timeDialog;
    private boolean isCanFinish = false;
    /**
     * Deadline in seconds from TimeDialog, or 0 when none is set; only a positive value is copied
     * into the VoteBean.
     */
    private int date;
    /**
     * Denominator shown in every row's counter, giving "0/30" for an empty row.
     */
    private int sum = 30;

    @Override
    public void bindView(View view) {
        holder = new ViewHolder(view);
        ImageLoader.load(mContext, R.mipmap.popup_icon_topcornerclose, holder.ivClose);
        ImageLoader.load(mContext, R.mipmap.publish_icon_voteadd, holder.ivAdd);
        ImageLoader.load(mContext, R.mipmap.publish_icon_votedate, holder.ivTime);
        if (!TextUtils.isEmpty(dataStr)){
            holder.tvTime.setText(dataStr);
            holder.tvTimeStr.setVisibility(View.VISIBLE);
        }
        if (!CollectionUtil.isEmpty(list)) {
            // Observable.range emits synchronously here, so every restored row exists before the
            // ten-row check below runs.
            Observable.range(0, list.size()).subscribe(integer -> addView("选项", list.get(integer).getTitle()));
            if (holder.llItem.getChildCount() >= 10) {
                holder.llAdd.setVisibility(View.GONE);
            }
            isCanFinish = true;
            setTVFinish();
        } else {
            // A new vote starts with three blank rows; adding the third one switches all three
            // deletion icons to the removable variant.
            addView("选项一", "");
            addView("选项二", "");
            addView("选项三", "");
        }
    }

    @Override
    public void doBusiness() {

    }

    @Override
    protected void initListener() {
        holder.ivClose.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.tvFinish.setOnClickListener(v -> {
            if (holder.llItem.getChildCount() > 0) {
                // Rows are read in order on the click thread; onSubscribe clears list first so
                // repeated taps don't pile up options, and blank rows are skipped.
                Observable.range(0, holder.llItem.getChildCount()).subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        list.clear();
                    }

                    @Override
                    public void onNext(Integer integer) {
                        String s = ((EditText) holder.llItem.getChildAt(integer).findViewById(R.id.et)).getText().toString();
                        if (!TextUtils.isEmpty(s)) {
                            OptionsBean bean = new OptionsBean();
                            bean.setTitle(s);
                            list.add(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // If every row is blank, the user gets a prompt and no event is posted.
                        if (CollectionUtil.isEmpty(list)) {
                            ToastUtils.showShort("请添加选项");
                        } else {
                            VoteBean bean = new VoteBean();
                            bean.setTimeStr(holder.tvTime.getText().toString());
                            bean.setOptions(list);
                            if (date > 0) {
                                bean.setEnd_time(date);
                            }
                            EventBus.getDefault().post(new Event.VoteEvent(bean));
                        }
                    }
                });
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        holder.ivTime.setOnClickListener(v -> {
            // The TimeDialog and its callback are created on the first tap and reused afterwards.
            if (timeDialog == null) {
                timeDialog = new TimeDialog();
                timeDialog.setCallBack((milliseconds, dayOfWeek, month, day, hour, minute, timeSpan) -> {
                    holder.tvTime.setText(String.format("%s月%s日 %s:%s %s", month, day, hour, minute, timeSpan));
                    holder.tvTimeStr.setVisibility(View.VISIBLE);
                    // Milliseconds are truncated to whole seconds, e.g. 90,500 ms gives date 90.
                    date = (int) (milliseconds / 1000L);
                    holder.ivVoteDel.setVisibility(View.VISIBLE);
                });
            }
            timeDialog.showDialog((AppCompatActivity) mContext);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        holder.ivAdd.setOnClickListener(v -> {
            // The new row's hint is the label for its position, e.g. four existing rows give
            // strs[4], the fifth label.
            addView(strs[holder.llItem.getChildCount()], "");
            if (holder.llItem.getChildCount() >= 10) {
                holder.llAdd.setVisibility(View.GONE);
            }
            // The 100 ms delay lets the added row be laid out before scrolling; the target y is
            // (rows + 1) × dp_40, e.g. five rows scroll to 6 × dp_40.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    holder.sv.scrollTo(0, (holder.llItem.getChildCount() + 1) * mContext.getResources().getDimensionPixelOffset(R.dimen.dp_40));
                }
            }, 100);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

    }

    /**
     * Inflates one option row, appends it to llItem and wires its delete area, character counter
     * and text watcher; hint is the placeholder and s the initial text.
     */
    private void addView(String hint, String s) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_vote, null);
        view.setTag("" + holder.llItem.getChildCount());
        holder.llItem.addView(view);
        ViewHolderItem viewHolderItem = new ViewHolderItem(view);
        // Deletion icons follow the two-row floor: below three rows the new row gets votedelede2,
        // otherwise rows 0 and 1 and the new row get votedelede.
        if (holder.llItem.getChildCount() < 3) {
            viewHolderItem.iv.setBackgroundResource(R.mipmap.publish_icon_votedelede2);
        } else {
            holder.llItem.getChildAt(0).findViewById(R.id.iv).setBackgroundResource(R.mipmap.publish_icon_votedelede);
            holder.llItem.getChildAt(1).findViewById(R.id.iv).setBackgroundResource(R.mipmap.publish_icon_votedelede);
            viewHolderItem.iv.setBackgroundResource(R.mipmap.publish_icon_votedelede);
        }
        // The deadline-clear icon and its listener are set again on every row added, and each call
        // replaces the previous listener with the same behaviour.
        ImageLoader.load(mContext, R.mipmap.publish_icon_votedatedel, holder.ivVoteDel);
        viewHolderItem.tvCount.setText("0/" + sum);
        viewHolderItem.et.setHint(hint);
        viewHolderItem.et.setText(s);
        if (!TextUtils.isEmpty(s)) {
            viewHolderItem.et.setSelection(s.length());
        }
        // The delete area carries its own row view as its tag, so a tap removes that row even
        // after earlier rows have shifted position.
        viewHolderItem.llIV.setTag(view);
        viewHolderItem.llIV.setOnClickListener(v -> {
            View tagView = (View) v.getTag();
            // At two rows or fewer the tap only records analytics and nothing is removed.
            if (holder.llItem.getChildCount() < 3) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            holder.llItem.removeView(tagView);
            holder.llAdd.setVisibility(View.VISIBLE);
            // Remaining rows are re-hinted by their new position, e.g. removing the second of four
            // leaves the first three labels; when exactly two remain, both icons go back to
            // votedelede2.
            Observable.range(0, holder.llItem.getChildCount()).subscribe(integer -> {
                ((EditText) holder.llItem.getChildAt(integer).findViewById(R.id.et)).setHint(strs[integer]);
                if (holder.llItem.getChildCount() < 3) {
                    holder.llItem.getChildAt(0).findViewById(R.id.iv).setBackgroundResource(R.mipmap.publish_icon_votedelede2);
                    holder.llItem.getChildAt(1).findViewById(R.id.iv).setBackgroundResource(R.mipmap.publish_icon_votedelede2);
                }
            });
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        holder.ivVoteDel.setOnClickListener(v -> {
            holder.ivVoteDel.setVisibility(View.GONE);
            holder.tvTime.setText("永久有效");
            // Resetting date to 0 makes the next VoteEvent omit end_time.
            date = 0;
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        viewHolderItem.et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows this row's length over sum, e.g. five characters give "5/30".
                viewHolderItem.tvCount.setText(String.format("%s/" + sum, viewHolderItem.et.getText().length()));
                // isCanFinish is true when any row has text, e.g. clearing one row while another
                // still holds text keeps the button active.
                Observable.range(0, holder.llItem.getChildCount()).subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        isCanFinish = false;
                    }

                    @Override
                    public void onNext(Integer integer) {
                        String ss = ((EditText) holder.llItem.getChildAt(integer).findViewById(R.id.et)).getText().toString();
                        if (ss.length() > 0) {
                            isCanFinish = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        setTVFinish();
                    }
                });
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Only restyles the finish button; clicks still reach the finish handler, which does its own
     * empty check.
     */
    private void setTVFinish() {
        if (isCanFinish) {
            holder.tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.cffffff));
            holder.tvFinish.setBackgroundResource(R.drawable.rect_r1_e6131517);

        } else {
            holder.tvFinish.setTextColor(ContextCompat.getColor(mContext, R.color.c30));
            holder.tvFinish.setBackgroundResource(R.drawable.rect_r1_e6e8ed);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_add_vote_item;
    }


    /**
     * Stores the options and deadline label that bindView reads, then shows the dialog under
     * getFragmentTag().
     */
    public void show(FragmentManager fragmentManager,List<OptionsBean> list,String dataStr) {
        this.list = list;
        this.dataStr=dataStr;
        this.show(fragmentManager, getFragmentTag());
    }

    public void myDismiss() {
        this.dismiss();
    }

    static class ViewHolder {
        @BindView(R.id.ivClose)
        AppCompatImageView ivClose;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvFinish)
        TextView tvFinish;
        @BindView(R.id.llItem)
        LinearLayout llItem;
        @BindView(R.id.ivAdd)
        AppCompatImageView ivAdd;
        @BindView(R.id.ivTime)
        AppCompatImageView ivTime;
        @BindView(R.id.llAdd)
        LinearLayout llAdd;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTimeStr)
        TextView tvTimeStr;
        @BindView(R.id.ivVoteDel)
        AppCompatImageView ivVoteDel;
        @BindView(R.id.sv)
        MaxHeightNestedScrollView sv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one option row; a new instance is made per row in addView, while other handlers
     * reach rows through findViewById on llItem children.
     */
    static class ViewHolderItem {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.et)
        EditText et;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.llIV)
        LinearLayout llIV;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
