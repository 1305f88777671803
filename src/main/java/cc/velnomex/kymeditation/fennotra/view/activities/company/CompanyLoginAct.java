/*
 * Lets a user join a company by entering a company name and a phone number. Edits to the name run
 * a company search through CompanyLoginPre, and the results fill a suggestion list; picking a
 * suggestion fills in the name and closes the list. The submit button sends the name and phone for
 * verification. The presenter then calls toCompanyInfo, which opens CompanyInfoAct and closes this
 * screen. The button's style shows whether both fields hold text.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.company;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.iview.ICompanyLoginView;
import cc.velnomex.kymeditation.fennotra.model.bean.CompanySearchBean;
import cc.velnomex.kymeditation.fennotra.presenter.CompanyLoginPre;
import cc.velnomex.kymeditation.fennotra.widgets.EditChangedUtil;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.PopCompanyList;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CompanyLoginAct extends CBaseAct<ICompanyLoginView, CompanyLoginPre> implements ICompanyLoginView {

    @BindView(R.id.ivCompany)
    AppCompatImageView ivCompany;
    @BindView(R.id.etName)
    EditText etName;
    @BindView(R.id.etPhone)
    EditText etPhone;
    @BindView(R.id.tvInfo)
    AppCompatTextView tvInfo;
    @BindView(R.id.tvBtn)
    TextView tvBtn;
    @BindView(R.id.rv)
    MRecyclerView rv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    /**
     * The latest phone text, copied on each phone edit and sent on submit; it stays null until the
     * phone field is first edited.
     */
    private String mobile;
    private PopCompanyList popCompanyList;
    /**
     * Holds the search suggestions. An empty list means nothing is shown, which the background tap
     * and onBackPressed rely on.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    protected int bindLayout() {
        return R.layout.act_company_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    protected void initView() {
        cToolbar.initWhiteHead("企业用户");
        ImageLoader.load(act, R.mipmap.company_login, ivCompany);
        popCompanyList = new PopCompanyList();
        popCompanyList.initPop(cxt);
        adapter = new BaseRecyclerAdapter<CompanySearchBean.ResultBean>(cxt) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.item_company;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                holder.setText(R.id.tv, mList.get(position).getName());
                // Picking a suggestion sets isClick before setText, so the next backData skips a
                // search for the chosen name. The suggestions are then removed and the cursor
                // moves to the end of the name.
                holder.getConvertView().setOnClickListener(view -> {
                    isClick = true;
                    String name = mList.get(position).getName();
                    etName.setText(name);
                    adapter.removeAll();
                    etName.setSelection(name.length());
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            }
        };
        rv.setAdapter(adapter);
    }
    @Override
    protected CompanyLoginPre createPresenter() {
        return new CompanyLoginPre(this, this);
    }
    @Override
    protected void loadData() {


    }
    @Override
    protected void initListener() {
        // Tapping the surrounding layout dismisses the suggestions by emptying the list.
        rl.setOnClickListener(view -> {
            adapter.removeAll();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // backUI refreshes the button style, and backData starts a search for the current name
        // text.
        etName.addTextChangedListener(new EditChangedUtil().getTextWatcher(new EditChangedUtil.EditChangedBack() {

            @Override
            public void backUI() {
                onCheckStatus();
            }

            @Override
            public void backData() {
                // The flag is used up once, so the next typed change searches again.
                if (isClick) {
                    isClick = false;
                    return;
                }
                presnenter.companySearch(etName.getText().toString());
            }
        }));

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                mobile = etPhone.getText().toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The button style is refreshed here for phone edits and in backUI for name
                // edits.
                onCheckStatus();
            }
        });
        tvBtn.setOnClickListener(view -> {
            // Only the name is checked before submitting. An empty name shows the field's hint as
            // a toast, while the phone may still be null or empty.
            if (TextUtils.isEmpty(etName.getText().toString())) {
                ToastUtils.showShort(etName.getHint().toString());
            } else {

                presnenter.companyVerify(etName.getText().toString(), mobile);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    /**
     * The button is dark with white text when both fields have text and light grey otherwise; it
     * stays clickable either way.
     */
    private void onCheckStatus() {
        if (!TextUtils.isEmpty(etName.getText().toString()) && !TextUtils.isEmpty(etPhone.getText().toString())) {
            tvBtn.setBackgroundResource(R.drawable.rect_r8_1a1a1a);
            tvBtn.setTextColor(ContextCompat.getColor(cxt, R.color.cffffff));
        } else {
            tvBtn.setBackgroundResource(R.drawable.rect_r8_f6f6f6);
            tvBtn.setTextColor(ContextCompat.getColor(cxt, R.color.c9D9D9D));
        }
    }

    /**
     * Each response replaces the list rather than adding to it, so only its own matches are shown;
     * an empty response hides the suggestions.
     */
    @Override
    public void getCompanySearch(List<CompanySearchBean.ResultBean> companySearch) {
        adapter.replaceList(companySearch);
    }

    @Override
    public void toCompanyInfo() {
        ToActUtils.toAct(act, CompanyInfoAct.class);
        finish();
    }
    /**
     * Set by a suggestion click and cleared by the next backData.
     */
    private boolean isClick = false;
    @Override
    public void onBackPressed() {
        // Back first closes an open suggestion list and leaves the screen only when the list is
        // already empty.
        if (adapter.getList().size()>0){
            adapter.removeAll();
            return;
        }
        super.onBackPressed();
    }
}
