/*
 * Drives the detail screen of one help room. initData stores the room id, and apiData fetches that
 * room's detail with MatchModel and hands it to the view. setBtn turns the detail into the sign-up
 * button's text, colours and click action. Button clicks go through confirmation dialogs to
 * hosSignUp or hosSignOut, whose success callbacks notify the view. initData must run before
 * apiData. The last fetched detail is kept in detailBean, which the getter and setter read and
 * replace.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IHelpDetailView;
import cc.velnomex.kymeditation.fennotra.model.MatchModel;
import cc.velnomex.kymeditation.fennotra.model.bean.HosDetailBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserInfoBean;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class HelpDetailPre extends BasePresenter<IHelpDetailView> {

    private MatchModel model;
    private AppCompatActivity act;
    private NetControl.TaskListener listener;
    private String id;
    /**
     * Last room detail, set by apiData on success or by setDetailBean; null until one of them
     * runs.
     */
    private HosDetailBean.ResultBean detailBean;

    public HelpDetailPre(AppCompatActivity act, NetControl.TaskListener listener) {
        this.model = new MatchModel();
        this.act = act;
        this.listener = listener;
    }

    /**
     * 保存详情bean
     * @param bean 帮帮详情bean
     */
    public void setDetailBean(HosDetailBean.ResultBean bean) {
        this.detailBean = bean;
    }

    /**
     * 获取详情bean
     */
    public HosDetailBean.ResultBean getDetailBean() {
        return detailBean;
    }

    /**
     * 初始化数据
     * @param id 帮帮房间id
     */
    public void initData(String id) {
        this.id = id;
    }

    /**
     * 请求数据
     * @param showDialog 是否显示loading
     */
    public void apiData(boolean showDialog) {
        // Uses the id stored by initData, so initData must be called first. The observer gets the
        // listener, the view reference and the loading flag.
        model.hosDetail(id).subscribe(new NetObserver<HosDetailBean>(listener, pre, showDialog) {
            @Override
            public void onComplete(HosDetailBean value) {
                super.onComplete(value);
                // A null response or a null result leaves both detailBean and the view untouched.
                if (value == null) return;
                HosDetailBean.ResultBean bean = value.getResult();
                if (bean != null) {
                    // 保存详情
                    detailBean = bean;
                    // detailBean is updated at once, but setUI runs only after a 200 ms timer
                    // through CUtils.schedulersTransformer, so getDetailBean can return the new
                    // bean before the screen shows it.
                    Observable.timer(200, TimeUnit.MILLISECONDS).compose(CUtils.schedulersTransformer).subscribe(o -> HelpDetailPre.this.pre.get().setUI(bean));
                }
            }
        });
    }

    /**
     * 报名帮帮
     * @param matchId 报名id
     */
    public void hosSignUp(String matchId) {
        // Only success is handled here: the view is told through hosSignUpSuccess, and the
        // returned UserInfoBean is not read.
        model.hosSignUp(matchId).subscribe(new NetObserver<UserInfoBean>(listener) {

            @Override
            public void onComplete(UserInfoBean value) {
                super.onComplete(value);
                HelpDetailPre.this.pre.get().hosSignUpSuccess();
            }
        });
    }

    /**
     * 取消报名帮帮
     * @param matchId 报名id
     */
    public void hosSignOut(String matchId) {
        model.hosSignOut(matchId).subscribe(new NetObserver<UserInfoBean>(listener) {
            @Override
            public void onComplete(UserInfoBean value) {
                super.onComplete(value);
                HelpDetailPre.this.pre.get().hosSignOutSuccess();
            }
        });
    }

    /**
     * 设置报名按钮
     * @param btn btn
     * @param bean bean
     * @param id id
     */
    public void setBtn(TextView btn, HosDetailBean.ResultBean bean, String id) {
        // Statuses are 1 started, 2 ended and 3 upcoming. The not-signed-up and signed-up branches
        // each handle 3 and 1, then status 2 overrides whatever they set. Any other status leaves
        // the button as it was.
        int status = bean.getHos_status();// 状态
        int max = bean.getMax_count(); // 最大人数
        int sign = bean.getSign_up_count();// 报名人数

        if (!bean.isSign_up()) {
            if (status == 3) {
                // The room counts as full only on exact equality. With max 20 and sign 20 the
                // button shows the full message with an empty click handler; with sign 19 it
                // offers sign-up.
                if (max == sign) {
                    btn.setText("报名人数已满");
                    btn.setBackgroundResource(R.drawable.rect_r_e5e8ee);
                    btn.setTextColor(ContextCompat.getColor(act, R.color.c576B89));
                    btn.setOnClickListener(view -> {

                    });
                } else {
                    btn.setText("报名参加");
                    btn.setBackgroundResource(R.drawable.rect_r_3c506e);
                    btn.setTextColor(ContextCompat.getColor(act, R.color.cffffff));

                    // Sign-up needs confirmation. Only the right (confirm) button calls hosSignUp,
                    // with the bean's own id rather than the id argument.
                    btn.setOnClickListener(view -> FriendsDialogHelper.showDialog(act, "是否确认报名？", "取消", "确认",
                            new FriendsDialogHelper.OnListener() {
                                @Override
                                public void onClickRight() {
                                    hosSignUp(bean.getId());
                                }
                            }));
                }
            } else if (status == 1) {
                btn.setText("已开始");
                btn.setBackgroundResource(R.drawable.rect_r_e5e8ee);
                btn.setTextColor(ContextCompat.getColor(act, R.color.c576B89));

                btn.setOnClickListener(view -> {

                });

            }
        } else {
            if (bean.isSign_up()) {
                if (status == 3) {
                    btn.setText("取消报名");
                    btn.setBackgroundResource(R.drawable.rect_r_3c506e);
                    btn.setTextColor(ContextCompat.getColor(act, R.color.cffffff));
                    btn.setOnClickListener(view -> {
                        // The host (role 1) only sees a notice and cannot sign out. Other members
                        // must press the left button, labelled confirm here, before hosSignOut
                        // runs.
                        int role = bean.getRole();// 1 是主持人
                        if (role == 1) {
                            FriendsDialogHelper.showConfirmDialog(act, "你是主持人，不能取消报名哦～", null);
                        } else {
                            FriendsDialogHelper.showDialog(act, "是否取消报名？", "确认", "我再想想",
                                    new FriendsDialogHelper.OnListener() {
                                        @Override
                                        public void onClickLeft() {
                                            hosSignOut(bean.getId());
                                        }
                                    });
                        }
                    });
                } else if (status == 1) {
                    btn.setText("已开始");
                    btn.setBackgroundResource(R.drawable.rect_r_3c506e);
                    btn.setTextColor(ContextCompat.getColor(act, R.color.cffffff));
                    // Once the room has started, a signed-up user's button opens the chat using
                    // the id argument and the room title.
                    btn.setOnClickListener(view -> ToActUtils.toHelpChatAct(act, id, bean.getTitle()));
                }
            }
        }

        // 已结束
        if (status == 2) {
            btn.setText("已结束");
            btn.setBackgroundResource(R.drawable.rect_r_cdd1dc_ffffff);
            btn.setTextColor(ContextCompat.getColor(act, R.color.cB5BAC8));
            btn.setOnClickListener(view -> {

            });
        }

        // 有文字时显示
        if (!TextUtils.isEmpty(btn.getText().toString()))
            btn.setVisibility(View.VISIBLE);

    }
}
