/*
 * Shows eight switches that control which profile details are shown and keeps them in step with a
 * local PrivacyCache and the server. initView fills the switches from the cache, and doBusiness
 * asks PrivacyPresenter for the server copy. onRequestPrivacySuccess applies that copy to both the
 * switches and the cache without firing listeners. Each user toggle writes one cache field and
 * then sends the full set of switches to the server through onModifyPrivacy.
 */
package cc.velnomex.kymeditation.business.profile;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.CompoundButton;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.users.Privacy;
import cc.velnomex.kymeditation.business.profile.presenter.PrivacyPresenter;
import cc.velnomex.kymeditation.caches.PrivacyCache;
import com.kyleduo.switchbutton.SwitchButton;

import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

/**
 *   隐私设置 
 */
public class PrivacyActivity extends BaseToolbarActivity {

    @BindView(R.id.sb_test)
    SwitchButton sbTest;// 显示测评

    @BindView(R.id.sb_age)
    SwitchButton sbAge;// 显示年龄

    @BindView(R.id.sb_sex)
    SwitchButton sbSex;// 显示性别

    @BindView(R.id.sb_sexual_orientation)
    SwitchButton sbSexualOrientation;//     显示性取向

    @BindView(R.id.sb_group)
    SwitchButton sbGroup;// 显示小组

    @BindView(R.id.sb_city)
    SwitchButton sbCity;//  显示所在地区

    /**
     * Only here does the field name differ from its id: sbCourse is bound to sb_meditation.
     */
    @BindView(R.id.sb_meditation)
    SwitchButton sbCourse;// 显示课程

    @BindView(R.id.sb_topics)
    SwitchButton sbTopics;// 显示话题


    @Override
    protected void onSettingToolbar() {
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            mToolbar.showRightMenus(false);
            mToolbar.showLeftMenus(true);
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("隐私设置");
            mToolbar.setMainTitleSize(14);
            mToolbar.showLeftIcon(true);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
            StatusBarUtil.darkMode(mActivity, 0, 0);
        }
    }

    @Override
    public void initView() {
        // Cached values give the switches a state before the server reply arrives, and a null
        // cache leaves every switch at its layout default.
        PrivacyCache cache = PrivacyCache.getInstance();
        if(cache==null){
            return;
        }
        boolean showSex = cache.getShowSex();
        sbSex.setChecked(showSex);
        boolean showAge = cache.getShowAge();
        sbAge.setChecked(showAge);
        boolean showCity = cache.getShowCity();
        sbCity.setChecked(showCity);
        boolean showSexualOrientation = cache.getShowSexualOrientation();
        sbSexualOrientation.setChecked(showSexualOrientation);
        boolean showMineGroups = cache.getShowMineGroups();
        sbGroup.setChecked(showMineGroups);
        boolean showMineTopics = cache.getShowMineTopics();
        sbTopics.setChecked(showMineTopics);
        boolean showMineCourses = cache.getShowMineCourses();
        sbCourse.setChecked(showMineCourses);
        boolean showMineTest = cache.getShowMineTest();
        sbTest.setChecked(showMineTest);
    }

    /**
     * Created in initData, and onRequestPrivacy skips the request while it is still null.
     */
    private PrivacyPresenter privacyPresenter;
    @Override
    public void initData(Bundle instanceState) {
        privacyPresenter = new PrivacyPresenter();
        // The presenter is handed this activity before any request is made through it.
        privacyPresenter.init(this);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_privacy;
    }

    @Override
    public void doBusiness() {
        onRequestPrivacy();
    }

    private void onRequestPrivacy(){
        if(privacyPresenter!=null){
            privacyPresenter.onRequestUserPrivacy();
        }
    }

    /**
     * Applies the server's settings over local state: a null reply changes nothing, otherwise
     * every switch and every cache field is overwritten.
     */
    public void onRequestPrivacySuccess(Privacy privacy){
        if(privacy==null){
            return;
        }
        // setCheckedNoEvent updates the switch without invoking its listener, so applying server
        // data neither rewrites the cache through the listeners nor sends a modify request back.
        // Using setChecked here would send up to eight modify requests, one per changed switch.
        sbSexualOrientation.setCheckedNoEvent(privacy.isShowSexO());
        sbSex.setCheckedNoEvent(privacy.isShowSex());
        sbTest.setCheckedNoEvent(privacy.isShowExam());
        sbCourse.setCheckedNoEvent(privacy.isShowCourse());
        sbGroup.setCheckedNoEvent(privacy.isShowGroup());
        sbTopics.setCheckedNoEvent(privacy.isShowTopic());
        sbCity.setCheckedNoEvent(privacy.isShowLocation());
        sbAge.setCheckedNoEvent(privacy.isShowAge());
        // The cache takes the same values, so initView starts from them the next time the screen
        // opens.
        PrivacyCache cache = PrivacyCache.getInstance();
        if(cache!=null){
            cache.setShowSexualOrientation(privacy.isShowSexO());
            cache.setShowSex(privacy.isShowSex());
            cache.setShowMineTest(privacy.isShowExam());
            cache.setShowMineCourses(privacy.isShowCourse());
            cache.setShowMineGroups(privacy.isShowGroup());
            cache.setShowMineTopics(privacy.isShowTopic());
            cache.setShowCity(privacy.isShowLocation());
            cache.setShowAge(privacy.isShowAge());
        }

    }

    @Override
    public void initListener() {
        // Each of the eight listeners follows one pattern: store the new value in its cache field,
        // send the whole switch set, then report the click to the analytics auto-track helper.
        sbSex.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowSex(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        sbAge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowAge(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        sbCity.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowCity(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        sbGroup.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowMineGroups(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        sbCourse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowMineCourses(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


        sbSexualOrientation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowSexualOrientation(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });

        sbTest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowMineTest(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });


        sbTopics.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PrivacyCache.getInstance().setShowMineTopics(isChecked);
                onPrivacyChanged();
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        });
    }

    /**
     * Builds the modify request from the current state of all switches, not just the one toggled,
     * so the server receives a complete snapshot. Each flag is sent as the string "1" or "0". For
     * example, with only sex and age on, show_sex and show_age are "1" and every other key is "0".
     */
    private void onPrivacyChanged(){
        int showSex  = sbSex.isChecked()?1:0;
        int showAge  = sbAge.isChecked()?1:0;
        int showCity = sbCity.isChecked()?1:0;
        int showSexualOrientation = sbSexualOrientation.isChecked()?1:0;
        int showGroups = sbGroup.isChecked()?1:0;
        int showTopic = sbTopics.isChecked()?1:0;
        int showCourse = sbCourse.isChecked()?1:0;
        int showTest = sbTest.isChecked()?1:0;
        Map<String,String> params = new HashMap<>();
        params.put("show_sex",String.valueOf(showSex));
        params.put("show_age",String.valueOf(showAge));
        // The city switch maps to the key show_area_code, and the sexual-orientation switch maps
        // to show_sexo.
        params.put("show_area_code",String.valueOf(showCity));
        params.put("show_sexo",String.valueOf(showSexualOrientation));
        // No switch exists for follows or fans, so these two keys are always sent as "0".
        params.put("show_follow",String.valueOf(0));
        params.put("show_fans",String.valueOf(0));
        params.put("show_group",String.valueOf(showGroups));
        params.put("show_course",String.valueOf(showCourse));
        params.put("show_exam",String.valueOf(showTest));
        params.put("show_topic",String.valueOf(showTopic));
        privacyPresenter.onModifyPrivacy(params);
    }
}
