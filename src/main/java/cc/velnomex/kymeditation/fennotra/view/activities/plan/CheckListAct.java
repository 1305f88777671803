/*
 * Shows a checklist passed in as a ChecklistBean extra and lets the user save it as an image.
 * initData reads the bean. initView sets the title and date and has initContent append one title
 * row plus its option rows per question to llContent. The save button asks for photo permissions
 * before passing the ScrollView to CUtils.savePic, and onSavePicSuccessEvent shows a toast for an
 * event tagged 19. The close button and the system back key share one exit animation.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.plan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.ChecklistBean;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.share.PermissionUtils;
import cc.velnomex.kymeditation.fennotra.utils.PhotoUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.TimeUtil;
import com.dd.ShadowLayout;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckListAct extends CBaseAct {


    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.ivClose)
    AppCompatImageView ivClose;
    @BindView(R.id.slClose)
    ShadowLayout slClose;
    @BindView(R.id.saveBtn)
    ShadowLayout saveBtn;
    private PhotoUtils photoUtils;

    /**
     * Set once in initData from the "Parcelable" intent extra. initView and initContent read it
     * without a null check, so the extra must be present and initData must run before initView.
     */
    private ChecklistBean checkListBeans;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Fills the @BindView fields through CheckListAct_ViewBinding, which searches the window's
        // decor view, so this has to run after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle bundle) {
        checkListBeans = getIntent().getParcelableExtra("Parcelable");
        ImageLoader.load(act, R.drawable.svg_close_000102, ivClose);
    }

    @Override
    protected int bindLayout() {
        return R.layout.act_checklist;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void initView() {
        traToolbarWhiteTxt("");

        photoUtils = new PhotoUtils();

        initContent();

        tvName.setText(checkListBeans.getTitle());
        // The date is in seconds and is a long, so the multiply stays in long. For example,
        // 1,600,000,000 s × 1000 = 1.6e12 ms, which would overflow an int.
        tvDate.setText(TimeUtil.getTimeString(checkListBeans.getDate() * 1000, "yyyy-MM-dd"));
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {

    }


    /**
     * ButterKnife routes both ids here through debouncing listeners. slClose goes through
     * onBackPressed so that closing gets the same exit animation as the back key.
     */
    @OnClick({R.id.saveBtn, R.id.slClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.saveBtn:
                savePic();
                break;
            case R.id.slClose:
                onBackPressed();
                break;
        }
    }

    /**
     * Nothing is saved unless the permission callback fires, and the success toast comes from
     * onSavePicSuccessEvent, not from here.
     */
    private void savePic() {
        PermissionUtils.choosePicPermissions(act, new PermissionUtils.PermissionGrant() {
            @Override
            public void onPermissionGranted(int requestCode) {
                CUtils.savePic(false, act, photoUtils, sv, getTaskListener());
            }
        }, 0);
    }


    /**
     * A null or empty item list adds nothing. A question with no options is skipped entirely,
     * because its title row is only added when childS > 0.
     */
    private void initContent() {

        List<ChecklistBean.QuestionsBean> list = checkListBeans.getItems();

        if (CollectionUtil.isEmpty(list)) return;

        int listS = list.size();
        for (int i = 0; i < listS; i++) {
            ChecklistBean.QuestionsBean bean = list.get(i);
            List<ChecklistBean.QuestionsBean.OptionsBean> childs = bean.getOptions();

            View view = LayoutInflater.from(act).inflate(R.layout.item_plan_checklist_title, null);
            TextView tv = view.findViewById(R.id.tv);
            tv.setText(bean.getTitle());

            int childS = childs.size();
            if (childS > 0) {
                llContent.addView(view);
            }


            for (int i1 = 0; i1 < childS; i1++) {
                ChecklistBean.QuestionsBean.OptionsBean optionsBean = childs.get(i1);
                View view1 = LayoutInflater.from(act).inflate(R.layout.item_plan_checklist, null);
                LinearLayout l = view1.findViewById(R.id.ll);
                View line = view1.findViewById(R.id.line);
                TextView t = view1.findViewById(R.id.tvName);
                t.setText(optionsBean.getTitle());

                // Every option starts as a middle row with a visible divider, and the checks below
                // override it in order, so the last match wins. With three options, index 0 gets
                // the first-row drawable, index 1 keeps the middle one, and index 2 gets the
                // last-row drawable and loses its divider.
                line.setVisibility(View.VISIBLE);
                l.setBackgroundResource(R.drawable.rect_r4_edeef2_ffffff_r_l);

                if (i1 == 0) {
                    l.setBackgroundResource(R.drawable.rect_r4_edeef2_ffffff_r_t_l);
                }
                if (i1 == childS - 1) {
                    l.setBackgroundResource(R.drawable.rect_r4_edeef2_ffffff_r_b_l);
                    line.setVisibility(View.GONE);
                }

                // A single option matches both checks above, as first and then as last row, so
                // this final case replaces both with the one-row drawable and hides the divider.
                if (childS == 1) {
                    l.setBackgroundResource(R.drawable.rect_r1_edeef2_ffffff);
                    line.setVisibility(View.GONE);
                }

                llContent.addView(view1);
            }
        }


    }



    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread, where the toast must be shown. Only tag 19 shows the saved message;
     * other tags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavePicSuccessEvent(Event.SavePicSuccessEvent event) {
        if (event == null) return;

        switch (event.getTag()) {
            case 19:
                ToastUtils.showShort("保存成功");
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity first, so the transition set afterwards
        // applies to this exit.
        super.onBackPressed();
        overridePendingTransition(R.anim.actionsheet_dialog_in, R.anim.actionsheet_dialog_out);
    }
}
