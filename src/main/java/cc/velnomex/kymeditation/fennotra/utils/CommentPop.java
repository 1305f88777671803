/*
 * Shows a popup beside a comment or reply with Copy, Report and, for the user's own item, Delete.
 * show stores the id, the text to copy and the list position in fields, and each click handler
 * reads them at tap time. Copy and Report also send an analytics event whose source number depends
 * on the hosting activity. Delete asks for confirmation, calls the community model, then
 * broadcasts the outcome on EventBus.
 */
package cc.velnomex.kymeditation.fennotra.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.view.activities.community.CommentDetailAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.DynamicDetailAct;

import com.dalnotra.kotlin.commom.eventbus.Event;
import com.blankj.utilcode.util.ClipboardUtils;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.greenrobot.eventbus.EventBus;

public class CommentPop {
    private Activity cxt;
    private PopupWindow pop;
    private final CommunityModel mCommunityModel = new CommunityModel();
    private String id;
    private boolean isMy;
    private View anchor;
    private LinearLayout llCopy;
    private LinearLayout llReport;
    private LinearLayout llDel;
    private View vBg;
    private NetControl.TaskListener listener;
    private int pos;
    private String copyText;

    public void setPopCallbacks(PopCallbacks popCallbacks) {
        this.popCallbacks = popCallbacks;
    }

    public CommentPop(Activity cxt, NetControl.TaskListener listener) {
        this.cxt = cxt;
        this.listener = listener;
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.layout_comment_pop, null);
        llCopy = inflate.findViewById(R.id.llCopy);
        llReport = inflate.findViewById(R.id.llReport);
        llDel = inflate.findViewById(R.id.llDel);

        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The source number is 2 on DynamicDetailAct and 3 on CommentDetailAct. The
                // comparison is by exact class, so a subclass of either activity, or any other
                // activity, sends no event.
                if (cxt.getClass() == DynamicDetailAct.class) {
                    UMUtils.event(new RecordUtils.V3ClkComPostCommentCopy(2));
                } else if (cxt.getClass() == CommentDetailAct.class) {
                    UMUtils.event(new RecordUtils.V3ClkComPostCommentCopy(3));
                }
                // Copies whatever copyText the last show passed, closes the popup, then reports
                // the click to the Sensors auto-track helper.
                ClipboardUtils.copyText(copyText);
                dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        llReport.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View view) {

                // Uses the same source numbers as Copy and adds the comment id to the report
                // event.
                if (cxt.getClass() == DynamicDetailAct.class) {
                    UMUtils.event(new RecordUtils.V3ClkComPostCommentReport(2,id));
                } else if (cxt.getClass() == CommentDetailAct.class) {
                    UMUtils.event(new RecordUtils.V3ClkComPostCommentReport(3,id));
                }

                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", "");
                // The report screen is opened by class name and receives the comment id and an
                // empty name.
                JumpUtil.jump(cxt, "cc.velnomex.kymeditation.fennotra.view.activities.community.ReportAct", intent.getExtras());
                dismiss();
            }
        });
        llDel.setOnClickListener(new KYClickListener(true) {
            @Override
            public void dealClick(View view) {
                dismiss();
                // The popup is already dismissed at this point; only the right-hand "是" button of
                // the confirmation starts the deletion.
                FriendsDialogHelper.showDialog(cxt,
                        "确认删除此条回复？",
                        "否",
                        "是", new FriendsDialogHelper.OnDialogListener() {
                            @Override
                            public void onClickRight() {
                                super.onClickRight();
                                // The constructor's task listener goes to NetObserver. On success,
                                // pos -1 first posts a FinishEvent, and a DelEvent with the id is
                                // then posted in every case.
                                mCommunityModel.onDeleteReply(id).subscribe(new NetObserver<BaseBean>(listener) {
                                    @Override
                                    public void onComplete(BaseBean bean) {
                                        super.onComplete(bean);
                                        if (pos == -1) {
                                            EventBus.getDefault().post(new Event.FinishEvent());
                                        }
                                        EventBus.getDefault().post(new Event.DelEvent(id));
                                    }
                                });
                            }
                        });
            }
        });

        LinearLayout layout = new LinearLayout(cxt);
        layout.addView(inflate, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        // The wrapper lets the inflated content fill the popup's width while the popup itself
        // wraps its content.
        pop = new PopupWindow(layout, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        pop.setAnimationStyle(R.style.PopupWindowAnimation);
        pop.setFocusable(true);
        // With focus, outside touch and a background drawable set, a tap outside the popup or the
        // Back key dismisses it.
        pop.setOutsideTouchable(true);
        pop.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * All arguments are stored before the null check, so the click handlers see them even when
     * display is skipped. Delete is shown only for isMy.
     */
    public void show(final View anchor, String id, String copyText, boolean isMy, int pos) {
        this.anchor = anchor;
        this.id = id;
        this.copyText = copyText;
        this.isMy = isMy;
        this.pos = pos;
        if (cxt == null || pop == null) {
            return;
        }

        if (isMy) {
            llDel.setVisibility(View.VISIBLE);
        } else {
            llDel.setVisibility(View.GONE);
        }

        try {
            // Places the popup 2dp right of the anchor's left edge, overlapping the anchor by the
            // dp_16 dimension. Exceptions while showing are ignored.
            pop.showAsDropDown(anchor, UIUtil.dip2px(cxt, 2),
                    -cxt.getResources().getDimensionPixelSize(R.dimen.dp_16));
        } catch (Exception e) {

        }
    }

    public void dismiss() {
        if (pop != null) {
            pop.dismiss();
        }
    }

    public interface PopCallbacks {
        //删除这个评论/回复
        void onDelClick();
    }

    private PopCallbacks popCallbacks;

}
