/*
 * Turns login checks and the join-group dialog into RxJava observables that callers can chain
 * before a community action. onCheckLogin emits the login flag, and hasLogin passes it on only
 * when it is true. showJoinGroup builds the dialog and calls back on its buttons;
 * showJoinGroupDialog wraps that callback, sends the join request and emits its result.
 * hasJoinGroup and hasJoinGroupNew first check the group's follow flag and open the dialog when
 * asked. When a join attempt emits a value, they post an ADD_OR_QUIT_GROUP_SUCCESS event before
 * passing the value on.
 */
package cc.velnomex.kymeditation.business.helper;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.Result;
import cc.velnomex.kymeditation.bean.community.Group;
import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fonts.KYFontApp;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;
import cc.velnomex.kymeditation.view.FontImageView;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.widget.dialog.common.IDialog;
import com.dalnotra.kotlin.widget.dialog.common.KYCommonDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class RxCommunityHelper {

    /**
     * Emits the value of LoginHelper.isLogin once and completes. A null context ends the stream
     * with an error instead, and the onComplete after it has no effect because the emitter is
     * already terminated.
     */
    public static Observable<Boolean> onCheckLogin(Context context) {
        return Observable.create(emitter -> {
            if (context == null) {
                emitter.onError(new Throwable("Oops,context is null"));
                emitter.onComplete();
            } else {
                emitter.onNext(LoginHelper.isLogin(context));
                emitter.onComplete();
            }
        });
    }

    /**
     * Drops a false value, so a logged-out user gets only completion and the chain after it does
     * not run; each value is logged before the check.
     */
    public static Observable<Boolean> hasLogin(Context context) {
        return onCheckLogin(context).filter(isLogin -> {
            LogUtils.e("hasLogin >> " + isLogin);
            return isLogin;
        });
    }

    /**
     * Shows the join dialog and emits the result of the join request. Choosing "think more",
     * closing the dialog or joining a null group emits nothing, so the subscriber then gets no
     * item and no completion.
     */
    public static Observable<Boolean> showJoinGroupDialog(final FragmentActivity context, final Group group) {
        // The dialog is shown when a subscriber subscribes, not when this method is called, so
        // each subscription opens its own dialog.
        return Observable.create(emitter -> showJoinGroup(context, new OnGroupOpeCallBack() {
            @Override
            public void onJoinGroup() {
                if (group == null) {
                    return;
                }
                // The group id becomes a string by concatenation with an empty string.
                ApiTransformer.joinGroup("" + group.getId(), Result.class)
                        .subscribe(new KYBaseObserver<BaseEntity<Result>>() {
                            @Override
                            public void onNext(BaseEntity<Result> entity) {
                                if (entity != null) {
                                    // Marking this group object as followed means later isFollow
                                    // checks on it skip the dialog.
                                    group.setFollow(1);
                                    emitter.onNext(true);
                                } else {
                                    emitter.onNext(false);
                                }
                            }

                            @Override
                            public void onHandleError(Throwable t, boolean callback) {
                                // Errors reach the subscriber only when callback is true;
                                // otherwise the stream stays open with nothing emitted.
                                if (callback) {
                                    emitter.onError(t);
                                }
                            }

                            @Override
                            public void onComplete() {
                                emitter.onComplete();
                            }
                        });
            }

            @Override
            public void onThinkMore() {

            }
        }));
    }

    /**
     * With a null group and the dialog requested, the dialog still opens, but its join callback
     * returns at once for a null group, so nothing is emitted. Without the dialog, a null group
     * counts as joined and true is emitted.
     */
    public static Observable<Boolean> hasJoinGroupNew(final FragmentActivity context, final Group group, boolean needJoinDialog) {
        if (group == null) {
            return Observable.create(emitter -> {
                if (needJoinDialog) {
                    // Join errors are shown as a toast and not passed on, and nothing on this path
                    // calls emitter.onComplete, so subscribers get at most one value and never a
                    // completion.
                    showJoinGroupDialog(context, group).subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isSuccess) {
                            EventBus eventBus = EventBus.getDefault();
                            // The event carries the group id as a string in data, and true in
                            // data1 only when the join succeeded; on failure data1 keeps whatever
                            // MessageEvent starts it with.
                            MessageEvent eventMessage = new MessageEvent();
                            eventMessage.eventType = EventType.ADD_OR_QUIT_GROUP_SUCCESS;
                            eventMessage.data = String.valueOf(group.getId());
                            if (isSuccess) {
                                eventMessage.data1 = true;
                            }
                            eventBus.post(eventMessage);

                            emitter.onNext(isSuccess);
                        }

                        @Override
                        public void onHandleError(Throwable t, boolean callback) {
                            if (callback) {
                                ToastUtils.showShort(t.getMessage() + "");
                            }
                        }
                    });
                } else {
                    emitter.onNext(true);
                    emitter.onComplete();
                }
            });
        } else {
            return Observable.create(emitter -> {
                // An already followed group emits true and completes, with no dialog and no event.
                if (group.isFollow()) {
                    emitter.onNext(group.isFollow());
                    emitter.onComplete();

                } else {
                    if (needJoinDialog) {
                        showJoinGroupDialog(context, group).subscribe(new KYBaseObserver<Boolean>() {
                            @Override
                            public void onNext(Boolean isSuccess) {
                                EventBus eventBus = EventBus.getDefault();
                                MessageEvent eventMessage = new MessageEvent();
                                eventMessage.eventType = EventType.ADD_OR_QUIT_GROUP_SUCCESS;
                                eventMessage.data = String.valueOf(group.getId());
                                if (isSuccess) {
                                    eventMessage.data1 = true;
                                }
                                eventBus.post(eventMessage);

                                emitter.onNext(isSuccess);
                            }

                            @Override
                            public void onHandleError(Throwable t, boolean callback) {
                                if (callback) {
                                    ToastUtils.showShort(t.getMessage() + "");
                                }
                            }
                        });
                    } else {
                        // Without the dialog, an unfollowed group is still reported as true here,
                        // so the caller goes on as if the group were joined.
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                }
            });
        }
    }

    /**
     * Unlike hasJoinGroupNew, a null group emits false and completes, and an unfollowed group with
     * needJoinDialog false emits false rather than true.
     */
    public static Observable<Boolean> hasJoinGroup(final FragmentActivity context, final Group group, boolean needJoinDialog) {
        return Observable.create(emitter -> {
            if (group == null) {
                emitter.onNext(false);
                emitter.onComplete();
            } else {
                if (!group.isFollow() && needJoinDialog) {
                    // Same flow as in hasJoinGroupNew: the event is posted before the join result
                    // is passed on, errors become a toast, and the stream is not completed.
                    showJoinGroupDialog(context, group).subscribe(new KYBaseObserver<Boolean>() {
                        @Override
                        public void onNext(Boolean isSuccess) {
                            EventBus eventBus = EventBus.getDefault();
                            MessageEvent eventMessage = new MessageEvent();
                            eventMessage.eventType = EventType.ADD_OR_QUIT_GROUP_SUCCESS;
                            eventMessage.data = String.valueOf(group.getId());
                            if (isSuccess) {
                                eventMessage.data1 = true;
                            }
                            eventBus.post(eventMessage);

                            emitter.onNext(isSuccess);
                        }

                        @Override
                        public void onHandleError(Throwable t, boolean callback) {
                            if (callback) {
                                ToastUtils.showShort(t.getMessage() + "");
                            }
                        }
                    });
                } else {
                    // Reached for a followed group, which emits true, or an unfollowed one with no
                    // dialog wanted, which emits false. Unlike the null-group branch, this one
                    // never calls onComplete, so operators that wait for completion do not finish
                    // here.
                    emitter.onNext(group.isFollow());
                }
            }
        });
    }

    /**
     * Builds and shows the join dialog centered, 24dp narrower than the screen, with a half-dimmed
     * background and no dismissal by touching outside. Join and think-more run their callback
     * before dismissing the dialog. The close icon dismisses without any callback, which is why
     * closing the dialog leaves showJoinGroupDialog silent.
     */
    public static void showJoinGroup(FragmentActivity context, OnGroupOpeCallBack callBack) {
        new KYCommonDialog.Builder(context)
                .setDialogView(R.layout.view_dialog_join_group)
                .setWindowBackgroundP(0.5f)
                .setAnimStyle(R.style.KYAnimFade)
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24f))
                .setCancelableOutSide(false)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    // Views from R.layout.view_dialog_join_group, looked up each time the dialog
                    // builds its child view.
                    TextView tvAddOrQuit, tvJoinNow, tvThinkMore;
                    FontImageView ivClose;

                    @Override
                    public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                        tvAddOrQuit = view.findViewById(R.id.tv_add_or_quit_desc);
                        tvJoinNow = view.findViewById(R.id.tv_join_now);
                        tvThinkMore = view.findViewById(R.id.tv_hesitate);
                        ivClose = view.findViewById(R.id.iv_close);
                        // The close icon is drawn from the icon font in white at 19x19 dp; update
                        // applies the settings chained before it.
                        ivClose.setFontColor(0xFFFFFFFF)
                                .setFontIcon(KYFontApp.Icon.ky_close_)
                                .setSizeDp(19, 19)
                                .update();
                        tvJoinNow.setText("立即加入");
                        tvJoinNow.setSelected(true);
                        tvJoinNow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callBack != null) {
                                    callBack.onJoinGroup();
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                // Each click is also passed to the autotrack helper for click
                                // tracking, after the dialog is dismissed.
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        tvThinkMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (callBack != null) {
                                    callBack.onThinkMore();
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                        ivClose.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                    }

                }).show();
    }

    /**
     * Receives the two dialog choices that carry a meaning; the close icon calls neither.
     */
    public interface OnGroupOpeCallBack {

        void onJoinGroup();

        void onThinkMore();

    }
}
