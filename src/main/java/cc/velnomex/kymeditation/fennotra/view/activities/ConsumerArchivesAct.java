/*
 * Runs a personal-profile questionnaire screen and collects every answer into one shared
 * UserArchivesBody. loadData asks the presenter for city data and the saved profile. The presenter
 * replies through the data* callbacks, which reveal and fill each row and store option lists and
 * preselected positions, and through getBody, which hands over the body. Each picker result, the
 * city result, career text and help selection writes into the body and then calls
 * presnenter.setBtnOK so the presenter can re-evaluate the OK button. The OK handler checks the
 * help free text before posting the body, and back navigation posts a cancel event before handing
 * the body to the presenter for comparison.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.IConsumerArchivesView;
import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import cc.velnomex.kymeditation.fennotra.model.body.UserArchivesBody;
import cc.velnomex.kymeditation.fennotra.presenter.ConsumerArchivesPre;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.CClickView;
import cc.velnomex.kymeditation.fennotra.widgets.CEditView;
import cc.velnomex.kymeditation.fennotra.widgets.COkView;
import cc.velnomex.kymeditation.fennotra.widgets.CSelectArchivesMulView;
import cc.velnomex.kymeditation.fennotra.widgets.CSelectYesNoView;
import cc.velnomex.kymeditation.fennotra.widgets.MScrollView;
import com.lljjcoder.bean.CityBean;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.utils.SoftKeyBoardListener;
import com.dalnotra.kotlin.utils.TimeUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsumerArchivesAct extends CBaseAct<IConsumerArchivesView, ConsumerArchivesPre> implements IConsumerArchivesView {
    @BindView(R.id.csvCity)
    public CClickView csvCity;
    @BindView(R.id.csvDate)
    public CClickView csvDate;
    @BindView(R.id.csvEducation)
    public CClickView csvEducation;
    @BindView(R.id.csvSex)
    public CClickView csvSex;
    @BindView(R.id.csvSexOrientation)
    public CClickView csvSexOrientation;
    @BindView(R.id.csvEmotionalState)
    public CClickView csvEmotionalState;
    @BindView(R.id.csvCareer)
    public CEditView csvCareer;
    @BindView(R.id.csynv)
    public CSelectYesNoView csynv;
    @BindView(R.id.ccv)
    public CSelectArchivesMulView ccv;
    @BindView(R.id.btnOK)
    public COkView btnOK;
    @BindView(R.id.sv)
    MScrollView sv;
    @BindView(R.id.llInfo)
    LinearLayout llInfo;

    /**
     * Option lists supplied by the presenter through the data* callbacks; they stay null until
     * those arrive and are passed to showChooseDialog unchanged. The OK handler reads optionHelp
     * at index 4.
     */
    private List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionSex;
    private List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionHelp;
    private List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionEducation;
    private List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionSexOrientation;
    private List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionEmotionalState;
    /**
     * Index of the chosen option in each list, with -1 meaning none. Both the data* and back*
     * callbacks update it, and it is passed to showChooseDialog as the preselection.
     */
    private int posSex=-1, posEducation=-1,posSexOri=-1,posEmotional=-1;

    /**
     * Shared by every edit handler. getBody replaces the whole object, so values written before
     * getBody runs are not carried into the replacement.
     */
    private UserArchivesBody userArchivesBody = new UserArchivesBody();

    @Override
    protected int bindLayout() {
        return R.layout.act_consumer_archives;
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("我的个人档案");
    }

    @Override
    protected void initData(Bundle saveInstanceState) {

    }

    @Override
    protected void loadData() {
        presnenter.initCityData();
        presnenter.getData();
    }

    @Override
    protected void initListener() {
        // Opens WebAgreeAct with the NetApi.EXAM_CHAT_NOTICE address; the Sensors call records the
        // click for analytics.
        llInfo.setOnClickListener(v -> {
            ToActUtils.toWebResultAct(act, WebAgreeAct.class, NetApi.EXAM_CHAT_NOTICE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // When the multi-select becomes valid, the help keys are copied into the body and the
        // presenter decides the button state. When it becomes invalid, the button is unselected
        // directly without consulting the presenter.
        ccv.setBack(new CSelectArchivesMulView.Back() {
            @Override
            public void enableOkBtn() {
                userArchivesBody.setHelp(ccv.getKeys());
                presnenter.setBtnOK();
            }

            @Override
            public void disableOkBtn() {
                btnOK.unSelect();
            }
        });
        btnOK.setBack(() -> {
            // Taps are ignored unless the presenter or the help view has left the button selected.
            if (!btnOK.isSelect()) return;
            String keys = ccv.getKeys();
            userArchivesBody.setHelp(keys);
            // The key of the fifth help option (index 4) is turned into a String and looked for in
            // the selected-keys string. If it is present, the free-text message is mandatory and
            // an empty one stops submission with a toast. If it is absent, the message is reset to
            // "" so earlier text is not posted. optionHelp must already hold at least five entries
            // from dataHelp.
            if (keys.contains(optionHelp.get(4).getKey() + "")) {
                String msg = ccv.getMsg();
                if (TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort("请填写其他的专业心理援助类型哦～");
                    return;
                } else {
                    userArchivesBody.setHelp_message(msg);
                }
            } else {
                userArchivesBody.setHelp_message("");
            }

            presnenter.postJudge(this, userArchivesBody);
        });

        // On keyboard hide, the OK button hidden by the career tap is shown again and the career
        // field loses focus.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                btnOK.setVisibility(View.VISIBLE);
                CUtils.cancelFocusable(csvCareer.getEt());
            }
        });
        // Opens the keyboard on the career edit text and hides OK; only the keyboard-hide listener
        // makes it visible again.
        csvCareer.onClick(() -> {
            CUtils.showKeyboard(csvCareer.getEt());
            CUtils.setFocusable(csvCareer.getEt());
            btnOK.setVisibility(View.GONE);
        });


        // Every career text change is stored as the work value and the button state is
        // re-evaluated.
        csvCareer.setBack(msg -> {
            userArchivesBody.setWork(msg);
            presnenter.setBtnOK();
        });

        // Toolbar back is routed through onBackPressed so it gets the same cancel event and
        // comparison as the system back key.
        mToolbar.setOnBackClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    @Override
    public void getBody(UserArchivesBody body) {
        // A null body from the presenter is replaced with an empty one so later setters never act
        // on null.
        if (body == null)
            userArchivesBody = new UserArchivesBody();
        else
            userArchivesBody = body;
        presnenter.setBtnOK();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked. When CUtils judges the touch to be outside the focused
        // input, the keyboard is hidden through the career edit text. The event always continues
        // to super, so normal dispatch is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (CUtils.isShouldHideInput(this.getCurrentFocus(), ev)) {
                CUtils.hideKeyboard(csvCareer.getEt(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected ConsumerArchivesPre createPresenter() {
        return new ConsumerArchivesPre(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked to the six clickable rows.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.csvCity, R.id.csvDate, R.id.csvEducation, R.id.csvSex, R.id.csvSexOrientation, R.id.csvEmotionalState})
    public void onViewClicked(View view) {
        // A true result from shake.check for this view id drops the click. csvCity is bound but
        // has no case, so its click does nothing in this method.
        if (shake.check(view.getId())) return;
        switch (view.getId()) {
            case R.id.csvDate:
                presnenter.showTimePicker();
                break;
            case R.id.csvEducation:
                // Each dialog gets its option list, the body field name and the current position;
                // the choice comes back through the matching back* callback.
                presnenter.showChooseDialog(optionEducation, "education", posEducation);
                break;
            case R.id.csvSex:
                presnenter.showChooseDialog(optionSex, "sex", posSex);
                break;
            case R.id.csvSexOrientation:
                presnenter.showChooseDialog(optionSexOrientation, "sexual_orientation", posSexOri);
                break;
            case R.id.csvEmotionalState:
                presnenter.showChooseDialog(optionEmotionalState, "emotion", posEmotional);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored, as is any request code other than 1001.
        if (data == null) return;
        if (requestCode == 1001) {//选择城市
            CityBean provinceBean = data.getParcelableExtra("province");
            CityBean cityBean = data.getParcelableExtra("city");
            CityBean districtBean = data.getParcelableExtra("area");

            // Missing beans leave the ids and names empty, except that city falls back to the
            // "地区保密" label.
            String city = "地区保密";
            String cityId = "";
            String area = "";
            String areaId = "";
            String province = "";
            String provinceId = "";
            if (cityBean != null) {
                city = cityBean.getName();
                cityId = cityBean.getId();
            }
            if (districtBean != null) {
                area = districtBean.getName();
                areaId = districtBean.getId();
            }
            if (provinceBean != null) {
                province = provinceBean.getName();
                provinceId = provinceBean.getId();
            }

            // The display starts as "province/city", or just city when province is empty. For a
            // city named "市辖区" or "县", the district name replaces the city. For province "海外", the
            // province/city form is kept. Otherwise, equal non-empty city and area ids collapse it
            // to the province alone: province P, city C with id "X", area A with id "X" gives "P".
            String pro_city = city;
            if (!TextUtils.isEmpty(province))
                pro_city = String.format("%s/%s", province, city);

            String codeStr = areaId;
            if ("市辖区".equals(city)) {
                pro_city = String.format("%s/%s", province, area);
            } else if ("县".equals(city)) {
                pro_city = String.format("%s/%s", province, area);
            } else if ("海外".equals(province)) {
                pro_city = String.format("%s/%s", province, city);
            } else {
                if (!TextUtils.isEmpty(cityId) && TextUtils.equals(cityId, areaId)) {
                    pro_city = String.format("%s", province);
                }
            }
            // With all three beans null, city is "地区保密" and province is "", so pro_city is "地区保密".
            // No branch changes it, and the area code becomes "0" instead of the empty district
            // id.
            if (TextUtils.equals(pro_city, "地区保密")) {
                codeStr = "0";
            }

            csvCity.setText(pro_city);
            userArchivesBody.setArea_name(pro_city);
            userArchivesBody.setArea_code(codeStr);
            presnenter.setBtnOK();
        }
    }

    //****************↓↓↓↓↓↓回调↓↓↓↓↓↓***********************
    @Override
    public void dataArea(String area, String areaHint) {
        // Each data* callback makes its row visible, puts the question text in the title and the
        // hint string in the text.
        csvCity.setVisibility(View.VISIBLE);
        csvCity.setTitle(area);
        csvCity.setText(areaHint);
    }

    @Override
    public void dataBirthday(String birthday, String birthdayHint) {
        csvDate.setVisibility(View.VISIBLE);
        csvDate.setTitle(birthday);
        csvDate.setText(birthdayHint);
    }

    @Override
    public void dataEducation(String education, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionEducation, String educationHint,int posEducation) {
        csvEducation.setVisibility(View.VISIBLE);
        // The list and position are kept for the next showChooseDialog call from onViewClicked.
        this.optionEducation = optionEducation;
        csvEducation.setTitle(education);
        csvEducation.setText(educationHint);
        this.posEducation = posEducation;
    }

    @Override
    public void dataSex(String sex, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionSex, String sexHint,int posSex) {
        csvSex.setVisibility(View.VISIBLE);
        this.optionSex = optionSex;
        csvSex.setTitle(sex);
        csvSex.setText(sexHint);
        this.posSex = posSex;
    }

    @Override
    public void dataSexualOri(String sexual, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionSexOrientation, String sexualHint,int posSexOri) {
        csvSexOrientation.setVisibility(View.VISIBLE);
        this.optionSexOrientation = optionSexOrientation;
        csvSexOrientation.setTitle(sexual);
        csvSexOrientation.setText(sexualHint);
        this.posSexOri = posSexOri;
    }

    @Override
    public void dataEmotion(String emotion, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> optionEmotionalState, String emotionalHint,int posEmotional) {
        csvEmotionalState.setVisibility(View.VISIBLE);
        this.optionEmotionalState = optionEmotionalState;
        csvEmotionalState.setTitle(emotion);
        csvEmotionalState.setText(emotionalHint);
        this.posEmotional = posEmotional;
    }

    @Override
    public void dataWork(String work, String careerHint) {
        csvCareer.setVisibility(View.VISIBLE);
        csvCareer.setTitle(work);
        csvCareer.setText(careerHint);
    }

    @Override
    public void dataLetter(String letter, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, int choose) {
        csynv.setVisibility(View.VISIBLE);
        csynv.setTitle(letter);
        // Only the preselection is set here; this class writes nothing from csynv into the body.
        csynv.setChoose(choose);
    }

    @Override
    public void dataHelp(String help, List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> options, String keys,
                         String helpMsg) {
        ccv.setVisibility(View.VISIBLE);
        optionHelp = options;
        ccv.setTitle(help);
        ccv.setQuestions(options);
        ccv.setChoose(keys);
        // The help view is given the key of the fifth option, the same index the OK handler
        // checks; options must have at least five entries or get(4) throws.
        ccv.setEtHelp(keys, helpMsg, options.get(4).getKey() + "");
    }

    @Override
    public void setBirthdayBack(Date date) {
        // The formatted string from TimeUtils.getTime is both stored in the body and shown, so
        // display and submission match.
        String birthday = TimeUtils.getTime(date);
        userArchivesBody.setBirthday(birthday);
        csvDate.setText(birthday);
        presnenter.setBtnOK();
    }

    @Override
    public void backEducation(String education,String hint,int posEducation) {
        // Each back* callback stores the value in the body, shows the hint, re-evaluates the
        // button and remembers the position for the next dialog's preselection.
        userArchivesBody.setEducation(education);
        csvEducation.setText(hint);
        presnenter.setBtnOK();
        this.posEducation = posEducation;
    }


    @Override
    public void backSex(String sex,String hint,int posSex) {
        userArchivesBody.setSex(sex);
        this.posSex = posSex;
        csvSex.setText(hint);
        presnenter.setBtnOK();
    }

    @Override
    public void backSexualOri(String sexualOri,String hint,int posSexOri) {
        userArchivesBody.setSexual_orientation(sexualOri);
        this.posSexOri = posSexOri;
        csvSexOrientation.setText(hint);
        presnenter.setBtnOK();
    }

    @Override
    public void backEmotion(String emotion,String hint,int posEmotional) {
        userArchivesBody.setEmotion(emotion);
        this.posEmotional = posEmotional;
        csvEmotionalState.setText(hint);
        presnenter.setBtnOK();
    }


    //****************↑↑↑↑↑↑回调↑↑↑↑↑↑***********************

    @Override
    public void onBackPressed() {

        // The cancel event goes to the default EventBus before the presenter compares the body.
        // super.onBackPressed is not called, so this method never closes the screen itself.
        EventBus.getDefault().post(new Event.CancelToProcessEvent());
        presnenter.isJudgeSame(userArchivesBody);

    }
}
