/*
 * Renders a multiple-choice question whose options come from a list of option beans, with a title,
 * an optional divider and a free-text help field. setQuestions inflates one row per option and
 * keeps keyArr, one Boolean per row, in step with the children of llQuestions, so a row's tag, its
 * index in keyArr and its child position are the same number. Each click updates keyArr and the
 * row icons, then setOkBtn reports through Back whether at least one option is selected. The first
 * option excludes all others, and getKeys and setChoose turn the selection into and out of a
 * comma-separated index string.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.model.bean.UserArchivesBean;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;

import com.dalnotra.kotlin.utils.SimpleObserver;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CSelectArchivesMulView extends LinearLayout {

    private final Context cxt;

    private TextView tvQuestion;
    private LinearLayout llQuestions;

    private boolean isHideLine;
    private int selectColor;
    private int selectedColor;
    private String str;
    private EditText etHelp;
    /**
     * One flag per option row, indexed like the rows in llQuestions; setQuestions clears and
     * refills it.
     */
    private final ArrayList<Boolean> keyArr = new ArrayList<>();

    public CSelectArchivesMulView(Context context) {
        this(context, null, 0);
    }

    public CSelectArchivesMulView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CSelectArchivesMulView(Context cxt, AttributeSet attrs, int defStyle) {
        super(cxt, attrs, defStyle);
        // Attributes are read only when the view is inflated from XML; init runs afterwards
        // because it reads str and isHideLine, so a view built in code gets a null title and a
        // visible divider.
        this.cxt = cxt;

        if (attrs != null) {
            TypedArray taa = cxt.obtainStyledAttributes(attrs, R.styleable.cSelectView);

            str = taa.getString(R.styleable.cSelectView_cSelectView_03_str);
            isHideLine = taa.getBoolean(R.styleable.cSelectView_cSelectView_02_isHideLine, false);

            selectColor = taa.getColor(R.styleable.cSelectView_cSelectView_00_selectColor, ContextCompat.getColor(cxt, R.color.cDEE1E7));
            selectedColor = taa.getColor(R.styleable.cSelectView_cSelectView_01_selectedColor, ContextCompat.getColor(cxt, R.color.cDEB8AA));

            taa.recycle();
        }

        init();
    }

    private Back back;

    public void setBack(Back back) {
        this.back = back;
    }

    /**
     * Shows the help field with msg when key occurs in list; the test is String.contains, so key
     * "4" matches list "1,4". A null or empty list returns early, and a list without the key
     * leaves the field as it was.
     */
    public void setEtHelp(String list , String msg , String key){

        if(TextUtils.isEmpty(list)){
            return;
        }

        if(list.contains(key)){
            etHelp.setText(msg);
            etHelp.setVisibility(View.VISIBLE);
        }


    }

    private void init() {
        // Inflated without attaching and added at the end; etHelp and llQuestions are looked up
        // here and must exist before setQuestions, setEtHelp or getMsg use them.
        View v = LayoutInflater.from(cxt).inflate(R.layout.view_c_select, this, false);

        tvQuestion = v.findViewById(R.id.tvQuestion);
        etHelp = v.findViewById(R.id.etHelp);
        LinearLayout llLine = v.findViewById(R.id.llLine);
        llQuestions = v.findViewById(R.id.llQuestions);

        tvQuestion.setText(str);
        if (isHideLine) {
            llLine.setVisibility(View.GONE);
        }

        addView(v);

    }

    public String getMsg(){
       return etHelp.getText().toString();
    }

    public void setQuestions(List<UserArchivesBean.ResultBean.QuestionBean.OptionBean> list) {
        // Clearing both the flags and the rows keeps their sizes equal, which the click handlers
        // rely on when they walk keyArr and call getChildAt with the same index.
        keyArr.clear();
        llQuestions.removeAllViews();
        for (int i = 0, n = list.size(); i < n; i++) {
            keyArr.add(false);
            UserArchivesBean.ResultBean.QuestionBean.OptionBean optionBean = list.get(i);

            View vItem = LayoutInflater.from(cxt).inflate(R.layout.layout_c_select_item, null);

            LinearLayout llChoose = vItem.findViewById(R.id.llChoose);
            // The row index is stored as a string tag and parsed back in the listeners to find the
            // row's flag.
            llChoose.setTag(i + "");
            AppCompatImageView ivChoose = vItem.findViewById(R.id.ivChoose);
            ImageLoader.load(cxt, R.mipmap.sel, ivChoose);

            TextView tvTitle = vItem.findViewById(R.id.tvQuestion);
            tvTitle.setText(optionBean.getValue());

            if(i == 0){
                // the first option toggles itself and clears every other option
                llChoose.setOnClickListener(v -> {
                    // The help field is hidden on every click of the first option, whatever its
                    // new state.
                    etHelp.setVisibility(INVISIBLE);
                    int title = Integer.valueOf(v.getTag() + "");
                    for(int k = 0 , m = keyArr.size() ; k < m ; k++){
                        if(k == 0){
                            // title is always 0 in this listener, so this toggles the first flag:
                            // true becomes false with the plain icon, false becomes true with the
                            // selected icon.
                            if(keyArr.get(title)){
                                ImageLoader.load(cxt , R.mipmap.sel , v.findViewById(R.id.ivChoose));
                                keyArr.set(k , false);
                            }else{
                                ImageLoader.load(cxt , R.mipmap.seled , v.findViewById(R.id.ivChoose));
                                keyArr.set(k , true);
                            }
                        }else{
                            // Every other row is forced off, so after this click at most the first
                            // option is selected.
                            keyArr.set(k , false);
                            ImageLoader.load(cxt , R.mipmap.sel , llQuestions.getChildAt(k).findViewById(R.id.ivChoose));
                        }
                    }
                    setOkBtn();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }else{
                // other options toggle themselves and clear the first option
                llChoose.setOnClickListener(v -> {
                    int title = Integer.valueOf(v.getTag() + "");
                    if(keyArr.get(title)){
                        // Only the row at index 4 drives the help field: deselecting it hides the
                        // field, selecting it shows it, and other rows leave the field alone.
                        if(title == 4 ){
                            etHelp.setVisibility(INVISIBLE);
                        }
                        ImageLoader.load(cxt, R.mipmap.sel, v.findViewById(R.id.ivChoose));
                        keyArr.set(title, false);
                    }else {
                        if(title == 4 ){
                            etHelp.setVisibility(VISIBLE);
                        }
                        ImageLoader.load(cxt, R.mipmap.seled, v.findViewById(R.id.ivChoose));
                        keyArr.set(title ,true);
                    }
                    // The first option is cleared after every toggle here, e.g. flags
                    // [true,false,false] become [false,true,false] when row 1 is clicked.
                    ImageLoader.load(cxt , R.mipmap.sel , llQuestions.getChildAt(0).findViewById(R.id.ivChoose));
                    keyArr.set(0 ,false);
                    setOkBtn();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            llQuestions.addView(vItem);
        }
    }

    /**
     * Scratch flag for setOkBtn, set once a selected entry has been seen.
     */
    private boolean bool = false;

    private void setOkBtn(){
        // fromIterable with no scheduler emits synchronously during subscribe, so Back has been
        // notified before setOkBtn returns. Only true entries pass the filter, so onNext runs once
        // per selected option.
        Observable
                .fromIterable(keyArr)
                .filter(selected -> selected)
                .subscribe(new SimpleObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Reset on each subscription so a result from an earlier call cannot carry
                        // over.
                        bool = false;
                    }

                    @Override
                    public void onNext(Boolean selected) {
                        bool = true;
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Any selected option enables the OK button and none disables it; with
                        // back null nothing is sent.
                        if(bool){
                            if (back != null) {
                                back.enableOkBtn();
                            }
                        }else{
                            if (back != null) {
                                back.disableOkBtn();
                            }
                        }
                    }
                });
    }

    public void setTitle(String title) {
        tvQuestion.setText(title);
    }

    public String getHint() {
        // Prefixes the current title with a fixed prompt string.
        return "请选择" + tvQuestion.getText().toString();
    }

    /**
     * Parses comma-separated row indices, e.g. "1,3" sets flags and selected icons on rows 1 and
     * 3. Empty tokens and the tokens "true" and "false" are skipped. Earlier selections are not
     * cleared and setOkBtn is not called, so Back hears nothing; setQuestions must have run so the
     * indices exist.
     */
    public void setChoose(String index) {
        if(TextUtils.isEmpty(index)){
            return;
        }
        String[] all = index.split(",");
        if(all != null && all.length > 0){
            for(String el : all){
                if(!TextUtils.isEmpty(el)){
                    if(TextUtils.equals("true" , el) || TextUtils.equals("false" , el)){
                        continue;
                    }
                    int pos = Integer.valueOf(el);
                    keyArr.set(pos , true);
                    ImageLoader.load(cxt, R.mipmap.seled, llQuestions.getChildAt(pos).findViewById(R.id.ivChoose));
                }
            }
        }
    }

    /**
     * Joins the indices of selected rows, putting a comma after each selected index except on the
     * last row: flags [false,true,false,true] give "1,3", [false,true,false] give "1,", and no
     * selection gives an empty string.
     */
    public String getKeys(){
        String keys = "";
        for(int i = 0 , n = keyArr.size() ; i < n ; i++){
            if(i == keyArr.size() - 1){
                keys += keyArr.get(i) ? i : "";
            }else{
                keys += keyArr.get(i) ? i + "," : "";
            }
        }
        return keys;
    }

    /**
     * Callbacks fired by setOkBtn after each option click.
     */
    public interface Back {
        void enableOkBtn();
        void disableOkBtn();
    }

}
