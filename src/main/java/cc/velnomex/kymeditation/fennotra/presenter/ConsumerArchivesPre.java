/*
 * Drives a profile questionnaire screen. It loads question entries from a JSON cache in shared
 * preferences or, when no list comes back, from the network, then copies each entry's answer into
 * a UserArchivesBody and sends title, options and current answer to the view by question key. The
 * view edits that body through the date, city and option pickers opened here, and postJudge checks
 * four required fields before submitting it. On leaving, isJudgeSame compares the edited body with
 * the loaded entries and either finishes, drops the draft, or writes the edits back into the
 * entries and caches them as a draft. Most methods read the questionBeans and userArchivesBody
 * that getData fills, so getData runs first.
 */
package cc.velnomex.kymeditation.fennotra.presenter;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.friends.helper.FriendsDialogHelper;
import cc.velnomex.kymeditation.fennotra.http.NetControl;
import cc.velnomex.kymeditation.fennotra.http.NetObserver;
import cc.velnomex.kymeditation.fennotra.iview.IConsumerArchivesView;
import cc.velnomex.kymeditation.fennotra.model.ConsultModel;
import cc.velnomex.kymeditation.fennotra.model.bean.BaseBean;
import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import cc.velnomex.kymeditation.fennotra.model.body.UserArchivesBody;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.utils.eventbus.Event;
import cc.velnomex.kymeditation.fennotra.view.activities.ConsumerArchivesAct;
import cc.velnomex.kymeditation.fennotra.widgets.ChooseDialog;
import cc.velnomex.kymeditation.utils.CollectionUtil;
import cc.velnomex.kymeditation.utils.ThreadUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SimpleObserver;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.utils.CityListLoader;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConsumerArchivesPre extends BasePresenter<IConsumerArchivesView> {

    /**
     * Question keys as returned by each QuestionBean's getKey(); every switch below routes entries
     * by these values, so an entry whose key matches none of them is ignored.
     */
    public final String AREA = "area_code", BIRTHDAY = "birthday", EDUCATION
            = "education", SEX = "sex", SEXUAL_ORI = "sexual_orientation",
            EMOTION = "emotion", WORK = "work", HELP = "help";

    private final ConsultModel model;

    private final ConsumerArchivesAct act;
    private final NetControl.TaskListener listener;

    /**
     * Built lazily by showTimePicker and reused afterwards, so its starting date comes from
     * birthday as it was at the first show.
     */
    private TimePickerView pvTime;

    public ConsumerArchivesPre(ConsumerArchivesAct activity,
                               NetControl.TaskListener taskListener) {
        model = new ConsultModel();
        act = activity;
        listener = taskListener;
    }

    /**
     * Entries last loaded from cache or network; setData, saveUserArchivesCache and isJudgeSame
     * all treat them as the baseline answers.
     */
    private List<UserArchivesBean.ResultBean.QuestionBean> questionBeans;

    /**
     * Answers being edited; each setData call builds a fresh instance and hands it to the view
     * through getBody.
     */
    private UserArchivesBody userArchivesBody;

    public UserArchivesBody getUserArchivesBody() {
        return userArchivesBody;
    }

    /**
     * Reads the cached JSON under the per-user key from CUtils.getCacheKey and deserializes it
     * into questionBeans, overwriting the field; a null result makes initUIdata fall back to the
     * network.
     */
    public List<UserArchivesBean.ResultBean.QuestionBean> getUserArchivesCache() {
        String json = SPreferencesUtils.getString(CUtils.getCacheKey("userArchives"));
        questionBeans = GsonUtils.getInstance().gson().fromJson(json,
                new TypeToken<List<UserArchivesBean.ResultBean.QuestionBean>>() {
                }.getType());
        return questionBeans;
    }

    /**
     * Writes the edited answers back into questionBeans, then stores the whole list as JSON under
     * the same cache key, so the next getData restores the draft instead of fetching.
     */
    public void saveUserArchivesCache() {
        // Observable.range without a scheduler emits synchronously on subscribe, so every entry is
        // updated before the putString call below serializes the list.
        Observable.range(0, questionBeans.size())
                .subscribe(new SimpleObserver<Integer>() {
                    @Override
                    public void onNext(Integer index) {
                        UserArchivesBean.ResultBean.QuestionBean model =
                                questionBeans.get(index);
                        String key = model.getKey();
                        switch (key) {
                            // The area entry keeps the code in value and the display name in
                            // params, matching how setData reads them.
                            case AREA:
                                model.setValue(userArchivesBody.getArea_code());
                                model.setParams(userArchivesBody.getArea_name());
                                break;

                            case BIRTHDAY:
                                model.setValue(userArchivesBody.getBirthday());
                                break;

                            case SEX:
                                model.setValue(userArchivesBody.getSex());
                                break;

                            case SEXUAL_ORI:
                                model.setValue(userArchivesBody.getSexual_orientation());
                                break;

                            case EDUCATION:
                                model.setValue(userArchivesBody.getEducation());
                                break;

                            case HELP:
                                model.setValue(userArchivesBody.getHelp());
                                break;

                            case EMOTION:
                                model.setValue(userArchivesBody.getEmotion());
                                break;

                            case WORK:
                                model.setValue(userArchivesBody.getWork());
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
        SPreferencesUtils.putString(CUtils.getCacheKey("userArchives"),
                GsonUtils.getInstance().gson().toJson(questionBeans));
    }

    /**
     * A null list (nothing cached) triggers the network request, whose success path calls setData
     * itself; otherwise the cached list is shown directly.
     */
    private void initUIdata() {
        if (questionBeans == null) {
            getUserArchivesData();
        } else {
            setData();
        }
    }

    public void getData() {
        getUserArchivesCache();
        initUIdata();
    }

    public void getUserArchivesData() {
        // Returns silently when the response has no result or no question list, so the view is not
        // filled and userArchivesBody stays unset.
        model.getUserArchivesData().subscribe(new NetObserver<UserArchivesBean>(listener) {
            @Override
            public void onComplete(UserArchivesBean t) {
                super.onComplete(t);
                UserArchivesBean.ResultBean result = t.getResult();
                if (result == null) return;
                questionBeans = result.getQuestion();
                if (questionBeans == null) return;

                setData();
            }
        });
    }

    /**
     * Birthday from the loaded entries, later split on hyphens by initTimePicker as year, month
     * and day.
     */
    private String birthday;

    /**
     * Rebuilds userArchivesBody from questionBeans and calls one view method per recognised key,
     * skipping null entries. Option questions pass the option list, the matching option text from
     * getValue and the index from getPos, while help passes its raw value and params. getBody runs
     * even for an empty list, so the view always receives a body.
     */
    private void setData() {
        userArchivesBody = new UserArchivesBody();
        if (!CollectionUtil.isEmpty(questionBeans)) {
            UserArchivesBean.ResultBean.QuestionBean questionBean;
            String value;
            String key;
            int len = questionBeans.size();
            for (int i = 0; i < len; i++) {
                questionBean = questionBeans.get(i);
                if (questionBean == null) continue;
                value = questionBean.getValue();
                key = questionBean.getKey();
                switch (key) {
                    case AREA:
                        userArchivesBody.setArea_name(questionBean.getParams());
                        userArchivesBody.setArea_code(questionBean.getValue());
                        pre.get().dataArea(questionBean.getTitle(),
                                questionBean.getParams());
                        break;

                    case BIRTHDAY:
                        birthday = questionBean.getValue();
                        userArchivesBody.setBirthday(value);
                        pre.get().dataBirthday(questionBean.getTitle(), birthday);
                        break;

                    case SEX:
                        userArchivesBody.setSex(value);
                        pre.get().dataSex(questionBean.getTitle(),
                                questionBean.getOption(),
                                getValue(questionBean.getOption(), questionBean.getValue()),
                                getPos(questionBean));
                        break;

                    case SEXUAL_ORI:
                        userArchivesBody.setSexual_orientation(value);
                        pre.get().dataSexualOri(questionBean.getTitle(),
                                questionBean.getOption(),
                                getValue(questionBean.getOption(), questionBean.getValue()),
                                getPos(questionBean));
                        break;

                    case EDUCATION:
                        userArchivesBody.setEducation(value);
                        pre.get().dataEducation(questionBean.getTitle(),
                                questionBean.getOption(),
                                getValue(questionBean.getOption(), questionBean.getValue()),
                                getPos(questionBean));
                        break;

                    case HELP:
                        userArchivesBody.setHelp(value);
                        pre.get().dataHelp(questionBean.getTitle(),
                                questionBean.getOption(),
                                value, questionBean.getParams());
                        break;

                    case EMOTION:
                        userArchivesBody.setEmotion(value);
                        pre.get().dataEmotion(questionBean.getTitle(),
                                questionBean.getOption(),
                                getValue(questionBean.getOption(), questionBean.getValue()),
                                getPos(questionBean));
                        break;

                    case WORK:
                        userArchivesBody.setWork(questionBean.getValue());
                        pre.get().dataWork(questionBean.getTitle(), questionBean.getValue());
                        break;
                }
            }
        }

        pre.get().getBody(userArchivesBody);
    }

    /**
     * Returns the text of the option whose key, as a string, equals value; for example value "2"
     * with options {1:"A", 2:"B"} gives "B". A null or empty list, an empty value or no match
     * gives an empty string.
     */
    private String getValue(List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> list,
                            String value) {
        String str = "";
        if (list == null || list.size() <= 0) {
            return str;
        }
        int len = list.size();
        for (int i = 0; i < len; i++) {
            UserArchivesBean.ResultBean.QuestionBean.OptionBean item = list.get(i);
            if (!TextUtils.isEmpty(value) && TextUtils.equals(value, item.getKey() + "")) {
                return item.getValue() + "";
            }
        }
        return str;
    }

    /**
     * Index given to the view for option questions: only entries of type "select" use their value
     * parsed as an int, e.g. value "3" gives 3; other types and empty values give 0.
     */
    private int getPos(UserArchivesBean.ResultBean.QuestionBean questionBean) {
        String type = questionBean.getType();
        if (!TextUtils.equals(type, "select")) {
            return 0;
        }
        String value = questionBean.getValue();
        if (TextUtils.isEmpty(value)) {
            return 0;
        } else {
            return Integer.valueOf(value);
        }
    }

    /**
     * Loads city and province data on a single-thread pool so the parsing runs off the calling
     * thread.
     */
    public void initCityData() {
        ThreadUtils.getSinglePool().execute(() -> {
            CityListLoader.getInstance().loadCityData(act);
            CityListLoader.getInstance().loadProData(act);
        });
    }

    /**
     * Builds the bottom-sheet date picker. The starting date is the stored birthday split on
     * hyphens, e.g. "1990-05-20" sets year 1990, month index 4 and day 20 because Calendar months
     * start at zero; with no birthday it starts at 1 January 1995.
     */
    private void initTimePicker() {
        //控制时间范围，系统时间
        Calendar mCalendar;
        mCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            String[] arrays = birthday.split("-");
            mCalendar.set(Integer.valueOf(arrays[0]), Integer.valueOf(arrays[1]) - 1,
                    Integer.valueOf(arrays[2]));
        } else {
            mCalendar.set(1995, 0, 1);
        }

        // The selectable range runs from 1 January 1900 to the current moment, so future dates
        // cannot be picked.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerBuilder(act, (date, view) -> {
            if (act == null || date == null) return;
            pre.get().setBirthdayBack(date);
        })
                .setTimeSelectChangeListener(date -> {
                    Log.i("pvTime", "onTimeSelectChanged");
                })
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();

        pvTime.setDate(mCalendar);
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {

            // In dialog mode the picker content is laid out full width at the bottom, and the
            // window gets the slide animation and bottom gravity.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }

        }
    }

    /**
     * The picker is created on first use only, then reused.
     */
    public void showTimePicker() {
        if (pvTime == null) {
            initTimePicker();
        }
        pvTime.show();//弹出时间选择器
    }

    /**
     * Preselected index for the choose dialog, reset and recomputed on each call.
     */
    private int pos = 0;

    /**
     * Opens the shared option dialog for one question: key decides which view callback receives
     * the result, and s is the current option key used for preselection. An empty or null list
     * shows a toast and returns.
     */
    public void showChooseDialog(List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> list,
                                 String key, int s) {
        if (list == null || list.size() == 0) {
            ToastUtils.showShort("没有数据");
            return;
        }
        pos = 0;
        // Synchronous scan; the last option whose key equals s wins, and 0 stays if none matches.
        Observable.range(0, list.size()).subscribe(integer -> {
            if (list.get(integer).getKey() == s) {
                pos = integer;
            }
        });
        // One ChooseDialog is built and reused; its result listener is replaced on every call, so
        // the latest key decides the callback.
        if (chooseDialog == null) {
            chooseDialog = new ChooseDialog(act).builder();
        }
        chooseDialog.setPos(pos);
        chooseDialog.setData(list);
        chooseDialog.show();
        chooseDialog.setOnResultListener((value, result, position) -> {
            switch (key) {
                case SEX:
                    pre.get().backSex(value, result, position);
                    break;
                case SEXUAL_ORI:
                    pre.get().backSexualOri(value, result, position);
                    break;
                case EDUCATION:
                    pre.get().backEducation(value, result, position);
                    break;
                case EMOTION:
                    pre.get().backEmotion(value, result, position);
                    break;
            }
        });
    }

    private ChooseDialog chooseDialog;

    /**
     * Each hint call shows that field's hint as a toast and clears isJudgeSuccess when the value
     * is empty; only the first empty field is reported because hint returns early once the flag is
     * false. A successful post broadcasts ArchivesSuccessEvent, removes the cached draft, sets
     * result code 333 and finishes the activity.
     */
    public void postJudge(ConsumerArchivesAct act,
                          UserArchivesBody userArchivesBody) {
        hint(userArchivesBody.getBirthday(), act.csvDate.getHint());
        hint(userArchivesBody.getSex(), act.csvSex.getHint());
        hint(userArchivesBody.getSexual_orientation(), act.csvSexOrientation.getHint());
        hint(userArchivesBody.getHelp(), act.ccv.getHint());
        if (isJudgeSuccess)
            model.postUserArchivesData(userArchivesBody)
                    .subscribe(new NetObserver<BaseBean>(listener) {
                        @Override
                        public void onComplete(BaseBean t) {
                            super.onComplete(t);
                            EventBus.getDefault().post(new Event.ArchivesSuccessEvent());
                            SPreferencesUtils.removeByKey(CUtils.getCacheKey("userArchives"));
                            act.setResult(333);
                            act.finish();
                        }
                    });

        // Reset after the check so the next attempt validates from scratch; the request above has
        // already been subscribed by this point.
        isJudgeSuccess = true;
    }

    /**
     * isJudgeSuccess is the validation flag used inside postJudge; isJudgeSame carries the
     * comparison result across the emissions in the isJudgeSame method.
     */
    private boolean isJudgeSuccess = true, isJudgeSame = true;

    private void hint(String str, String hint) {
        if (!isJudgeSuccess) return;
        if (TextUtils.isEmpty(str)) {
            ToastUtils.showShort(hint);
            isJudgeSuccess = false;
        }
    }

    /**
     * Selects the OK button only when the body exists and isSingleEmpty reports false.
     */
    public void setBtnOK() {
        if (userArchivesBody == null || userArchivesBody.isSingleEmpty()) {
            act.btnOK.unSelect();
        } else
            act.btnOK.selected();
    }

    /**
     * Runs when leaving the screen. When the body has content and entries are loaded, each entry
     * is compared with the matching body field, and later entries are skipped after the first
     * difference. If nothing changed the activity finishes; otherwise a dialog asks about a draft,
     * where the left button removes the cached draft and the right one saves it, and both then
     * finish. An empty body or no entries finishes at once.
     */
    public void isJudgeSame(UserArchivesBody body) {
        if (!body.isEmpty() && !CollectionUtil.isEmpty(questionBeans)) {
            isJudgeSame = true;
            Observable.range(0, questionBeans.size())
                    .subscribe(new SimpleObserver<Integer>() {
                        @Override
                        public void onNext(Integer index) {
                            if (!isJudgeSame) return;

                            UserArchivesBean.ResultBean.QuestionBean model =
                                    questionBeans.get(index);

                            switch (model.getKey()) {
                                case EDUCATION:
                                    isJudgeSame = judgeStr(body.getEducation(),
                                            model.getValue());
                                    break;

                                case SEXUAL_ORI:
                                    isJudgeSame = judgeStr(body.getSexual_orientation(),
                                            model.getValue());
                                    break;

                                case BIRTHDAY:
                                    isJudgeSame = judgeStr(body.getBirthday(),
                                            model.getValue());
                                    break;

                                case HELP:
                                    isJudgeSame = judgeStr(body.getHelp(), model.getValue());
                                    break;

                                case SEX:
                                    isJudgeSame = judgeStr(body.getSex(), model.getValue());
                                    break;

                                case EMOTION:
                                    isJudgeSame = judgeStr(body.getEmotion(), model.getValue());
                                    break;

                                case WORK:
                                    isJudgeSame = judgeStr(body.getWork(), model.getValue());
                                    break;

                                case AREA:
                                    // Area compares the display name against params, not the code,
                                    // matching where setData stored the name.
                                    isJudgeSame = judgeStr(body.getArea_name(), model.getParams());
                                    break;
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            if (isJudgeSame) {
                                act.finish();
                            } else {
                                FriendsDialogHelper.showDialog(act, "是否保存草稿？", "否", "是",
                                        new FriendsDialogHelper.OnListener() {
                                            @Override
                                            public void onClickLeft() {
                                                SPreferencesUtils.removeByKey(CUtils.getCacheKey("userArchives"));
                                                act.finish();
                                            }

                                            @Override
                                            public void onClickRight() {
                                                saveUserArchivesCache();
                                                act.finish();
                                            }
                                        });
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
        } else {
            act.finish();
        }
    }

    /**
     * 将旧数据与新修改数据进行比对
     *
     * @param newsStr 新值
     * @param oldStr  旧值
     */
    private boolean judgeStr(String newsStr, String oldStr) {
        // Null and empty are both treated as "", so a cleared field counts as equal to an
        // unanswered one.
        if (TextUtils.isEmpty(newsStr)) newsStr = "";
        if (TextUtils.isEmpty(oldStr)) oldStr = "";
        return TextUtils.equals(newsStr, oldStr);
    }
}
