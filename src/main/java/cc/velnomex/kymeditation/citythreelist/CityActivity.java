/*
 * Lists the cities of one province and returns the picked one to the caller. initData reads the
 * province and the arrow flag from the intent, and initView titles the toolbar and prepares the
 * list. doBusiness then fills the adapter and sets the click handler. initView and doBusiness both
 * read provinceInfo, so initData must run before them.
 */
package cc.velnomex.kymeditation.citythreelist;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.utils.CollectionUtil;

import com.lljjcoder.style.citylist.bean.CityInfoBean;
import com.lljjcoder.widget.RecycleViewDividerForList;

import java.util.ArrayList;
import java.util.List;

/**
 * The cities of the province handed in as "bundata". The picked city goes back to
 * ProvinceActivity as "city"; this list is the last level, so it goes back as "area" too.
 */
public class CityActivity extends BaseToolbarActivity {

    private CityInfoBean provinceInfo;
    /**
     * Filled from the province's children in doBusiness; click positions index into it.
     */
    private final List<CityInfoBean> mCityList = new ArrayList<>();
    private boolean isShowArrow;
    private RecyclerView mCityRecyclerView;

    @Override
    public int bindLayout() {
        return R.layout.activity_city_three_list;
    }

    @Override
    protected void onSettingToolbar() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        provinceInfo = getIntent().getParcelableExtra("bundata");
        isShowArrow = getIntent().getBooleanExtra("IS_SHOW_ARROW", false);
    }

    @Override
    public void initView() {
        // Without a province the title falls back to 设置地区.
        this.toolbarF8F8FA(provinceInfo == null ? "设置地区" : provinceInfo.getName());
        mCityRecyclerView = findViewById(R.id.city_recyclerview);
        mCityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mCityRecyclerView.addItemDecoration(new RecycleViewDividerForList(this, LinearLayoutManager.HORIZONTAL, true));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void doBusiness() {
        // No province or no children leaves the list with no adapter, so no rows show.
        if (provinceInfo == null || CollectionUtil.isEmpty(provinceInfo.getChildren())) {
            return;
        }
        mCityList.addAll(provinceInfo.getChildren());
        CityAdapter adapter = new CityAdapter(this, mCityList);
        // The arrow flag picks adapter type 1, which shows arrows; otherwise type 0 hides them.
        adapter.setType(isShowArrow ? 1 : 0);
        mCityRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            CityInfoBean cityInfo = mCityList.get(position);
            CityBean cityBean = new CityBean();
            // The returned bean carries only the city's code, as its id, and its name.
            cityBean.setId(cityInfo.getCode());
            cityBean.setName(cityInfo.getName());
            Intent mIntent = new Intent();
            mIntent.putExtra("city", cityBean);
            mIntent.putExtra("area", cityBean);
            // RESULT_OK is set together with both extras before finish, so the caller's result
            // handler receives them.
            setResult(Activity.RESULT_OK, mIntent);
            finish();
        });
    }
}
