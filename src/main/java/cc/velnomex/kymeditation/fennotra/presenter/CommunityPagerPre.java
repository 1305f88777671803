/*
 * Shows the community "add" dialog after a login check and routes each choice to a screen, logging
 * analytics for the posting choices. showAdd works entirely on its Activity parameter, which
 * shadows the act field. The dialog object is created lazily and reused on later calls. A moment
 * post and a diary post both open AddDynamicAct, told apart by the addType extra: 1 for a moment,
 * 2 for a diary. A diary choice may instead lead to DiaryHomeAct, depending on a per-user
 * preference.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.business.login.LoginHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.iview.ICommunityPagerView;
import cc.velnomex.kymeditation.fennotra.router.RouterActivity;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.AddTopicListSelAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.DiaryHomeAct;
import cc.velnomex.kymeditation.fennotra.widgets.DialogAdd;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;

public class CommunityPagerPre extends BasePresenter<ICommunityPagerView> {
    private final RouterActivity act;
    private final NetControl.TaskListener listener;
    private DialogAdd dialogAdd;

    public CommunityPagerPre(RouterActivity act, NetControl.TaskListener listener) {
        this.act = act;
        this.listener = listener;
    }

    public void showAdd(Activity act) {
        LoginHelper.hasLogin(act)
                .subscribe(isLogin -> {
                    // Kept in a field so repeated calls reuse one dialog instance.
                    if (dialogAdd == null) dialogAdd = new DialogAdd();
                    // Built once per emission but only used by the moment branch, which adds
                    // addType 1.
                    Intent addIntent = new Intent(act, AddDynamicAct.class);//动态提交
                    // The cast requires callers to pass an AppCompatActivity, otherwise it throws
                    // ClassCastException.
                    dialogAdd.showDialog(((AppCompatActivity) act), new DialogAdd.OnClick() {

                        @Override
                        public void onClickDynamic() {
                            addIntent.putExtra("addType", 1);//动态提交
                            ToActUtils.toAct(act, addIntent);
                            //友盟统计-写动态
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_publish_moments);
                            // Each posting choice records both a UMUtils.onEvent call and a
                            // RecordUtils event.
                            UMUtils.event(new RecordUtils.ClkComMainPublishMoments());
                        }

                        @Override
                        public void onClickDiary() {
                            // The key is per user and defaults to true, so a user with no stored
                            // flag goes to DiaryHomeAct. Once the flag is false, the diary editor
                            // opens directly with addType 2.
                            if (SPreferencesUtils.getBoolean("diaryHomeShow" + CUtils.getUserId(), true))
                                ToActUtils.toAct(act, DiaryHomeAct.class);
                            else {
                                Intent intent = new Intent(act, AddDynamicAct.class);
                                intent.putExtra("addType", 2);//日记提交
                                ToActUtils.toAct(act, intent);
                            }
                            //友盟统计-写日记
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_publish_diary);
                            UMUtils.event(new RecordUtils.ClkComMainPublishDiary());
                        }

                        @Override
                        public void onClickHelp() {
                            // Help opens the question screen and logs only the onEvent statistic.
                            ToActUtils.addQuestionAct(act);
                            //友盟统计-寻求帮助
                            UMUtils.onEvent(act, UMParams.clk_com_recommend_publish_ask);
                        }

                        @Override
                        public void llJoinTopic() {
                            // Opens topic selection so the user picks a topic to post under.
                            ToActUtils.toAct(act, AddTopicListSelAct.class);//选择话题发文
                        }
                    });
                });
    }


}
