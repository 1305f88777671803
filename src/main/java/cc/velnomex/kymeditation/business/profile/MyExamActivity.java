/*
 * "My exams" dashboard showing total, finished, collected and unfinished counts. initView fills
 * them with zeros, and loadData replaces them with the counts from CommunityModel.getTotaldata.
 * The collected button opens a Flutter route. The unfinished and history buttons open
 * MineExamActivity with a fragment-type extra that selects which list it shows.
 */
package cc.velnomex.kymeditation.business.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cc.velnomex.ky.flutter.FlutterJumpUtil;
import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.model.CommunityModel;
import cc.velnomex.kymeditation.fennotra.model.bean.PlanTotalCountBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CPlanBtnView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import java.util.HashMap;

/**
 * desc  : 我的测评
 */

public class MyExamActivity extends CBaseAct {
    /**
     * Source of the count request in loadData; one instance is made per activity.
     */
    CommunityModel mCommunityModel = new CommunityModel();

    @BindView(R.id.vCollect)
    CPlanBtnView vCollect;
    @BindView(R.id.vHis)
    CPlanBtnView vRecord;
    @BindView(R.id.vUnlock)
    CPlanBtnView vUnlock;
    @BindView(R.id.refreshLayout)
    MRefreshLayout reLayout;

    @BindView(R.id.tvDay)
    TextView totalNum;
    @BindView(R.id.tvFinish)
    TextView tvFinish;

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        cToolbar.initWhiteHead("我的测评");
        // Zero placeholders stay on screen until the request completes, or for good if it returns
        // nothing.
        String total = "0";
        String finish = "0";
        String unFinish = "0";
        totalNum.setText(total);
        tvFinish.setText(finish);

        vCollect.setSub(0, "个");
        vRecord.setSub(0, "个");
        vUnlock.setSub(unFinish, "个");
    }

    @Override
    protected void loadData() {
        mCommunityModel.getTotaldata()
                .subscribe(new NetObserver<PlanTotalCountBean>(getTaskListener(), false) {
                    @Override
                    public void onComplete(PlanTotalCountBean o) {
                        super.onComplete(o);
                        // A null response leaves the zero placeholders in place.
                        if (o == null) return;
                        PlanTotalCountBean.ResultBean.HomeBean home = o.getResult().getHome();
                        if (home != null) {
                            String total;
                            String finish;
                            String collect;

                                // All three counts come from the home result's exam object as
                                // strings.
                                finish = home.getExam().getFinish_num();
                                total = home.getExam().getCount();
                                collect = home.getExam().getStar_num();
                      
                            // The finished count feeds both tvFinish and the history button. The
                            // unfinished button shows total minus finished: total "12" and finish
                            // "5" give 7.
                            totalNum.setText(total);
                            tvFinish.setText(finish);
                            vCollect.setSub(collect, "个");
                            vRecord.setSub(finish, "个");
                            // The total and finish must be plain decimal integer strings here, because
                            // Integer.parseInt throws NumberFormatException on anything else,
                            // including null. The other counts are passed as strings.
                            vUnlock.setSub(Integer.parseInt(total) - Integer.parseInt(finish), "个");
                        }

                    }
                });
    }

    @Override
    protected void initListener() {
        vCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is passed to the Flutter route as its arguments.
                HashMap<String, Object> map = new HashMap<>();
                map.put("initIndex","2");//进入页面下标
                FlutterJumpUtil.jump(MyExamActivity.this.act,"fl/practice/start",map);
            }
        });
        vUnlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // MineExamActivity reads this key to decide which list to show; FRAGMENT_UNFINISH
                // selects the unfinished list.
                intent.putExtra(MineExamActivity.KEY_FRAGMENT_TYPE,MineExamActivity.FRAGMENT_UNFINISH);
                intent.setClass(getApplicationContext(), MineExamActivity.class);
                ToActUtils.toAct(MyExamActivity.this, intent);
            }
        });
        vRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // FRAGMENT_FINISH makes MineExamActivity show the finished list.
                intent.putExtra(MineExamActivity.KEY_FRAGMENT_TYPE,MineExamActivity.FRAGMENT_FINISH);
                intent.setClass(getApplicationContext(), MineExamActivity.class);
                ToActUtils.toAct(MyExamActivity.this, intent);
            }
        });

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected int bindLayout() {
        return R.layout.activity_my_exam;
    }
}
