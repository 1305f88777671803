/*
 * Lets the user pick a country calling code from a list fetched from the server, with a letter
 * side bar for quick scrolling. The common entries from the response come first under a '#'
 * header. After them come the other entries, each given a first spell from its name and sorted
 * with PinyinComparator into lettered sections. One shared map from adapter position to letter
 * drives both the section headers in the rows and the side bar's jumps. Tapping an entry returns
 * it as the activity result and through any registered route callback, then closes the screen.
 */
package cc.velnomex.kymeditation.fennotra.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.profile.Country;
import cc.velnomex.kymeditation.bean.profile.CountryModel;
import cc.velnomex.kymeditation.fennotra.presenter.BasePresenter;
import cc.velnomex.kymeditation.fennotra.utils.PinYinUtil;
import cc.velnomex.kymeditation.fennotra.utils.PinyinComparator;
import cc.velnomex.kymeditation.fennotra.view.CBaseAct;
import cc.velnomex.kymeditation.fennotra.widgets.WaveSideBar;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter;
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.KeyboardUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.velnomex.bridge.router.RouteCallBack;
import com.velnomex.bridge.router.RouteResult;
import com.velnomex.bridge.router.Router;
import com.velnomex.bridge.router.RouterUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@Router(path = "choose/city")
public class ChooseCityAct extends CBaseAct {

    @BindView(R.id.rv)
    MRecyclerView rv;

    @BindView(R.id.waveSideBar)
    WaveSideBar waveSideBar;

    private BaseRecyclerAdapter<Country> adapter;

    // adapter position -> first letter of the section that starts there
    private final HashMap<Integer, String> hashMap = new HashMap<>();
    /**
     * Holds the rows in the order the adapter shows them, with the common entries first and then
     * the sorted rest, so a click position indexes it directly.
     */
    private final List<Country> mCountryList = new ArrayList<>();


    /**
     * Letter of the previous sorted entry while headers are built. A header is recorded only where
     * the letter differs from it.
     */
    private String fstLast = "";

    @Override
    protected int bindLayout() {
        return R.layout.act_choose_city;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {
        toolbarF8F8FA("选择区号");
        initAdapter();
        // Hides the soft keyboard by posting to the list's queue with a 200 ms delay, not at once.
        rv.postDelayed(() -> KeyboardUtils.hideSoftInput(rv), 200);
    }

    @Override
    protected void initListener() {
        waveSideBar.setOnSelectIndexItemListener(index -> {
            // Turns the side-bar letter into an adapter position. Null means no section starts
            // with that letter, so the tap does nothing.
            Integer position = getKeyList(hashMap, index);
            if (position == null) {
                return;
            }
            rv.smoothMoveToPosition(position);
        });

        adapter.setOnItemClickListener((parent, view, position, id) -> {
            Country item = mCountryList.get(position);
            Intent intent = new Intent();
            intent.putExtra("country", item);
            // The caller reads back result code 123, with the chosen Country under the extra
            // "country".
            setResult(123, intent);
            routeCallBack(item);
            finish();
            SensorsDataAutoTrackHelper.trackListView(parent, view, position);
        });

    }

    /**
     * Does something only when a route callback is registered for this activity. The result
     * carries the fixed value 1 and the country's code.
     */
    private void routeCallBack(Country item) {
        RouteCallBack routeCallBack = RouterUtils.INSTANCE.findRouteCallBack(this);
        if (routeCallBack == null) return;
        RouteResult result = new RouteResult(1, item.getCode());
        routeCallBack.addResult(result);
    }

    @Override
    protected void loadData() {
        requestCountryCode();
    }

    /**
     * Searches the map one entry at a time for a value equal to the letter, ignoring case, and
     * returns the first matching position it reaches, or null. For example, "a" finds a position
     * stored under "A".
     */
    private Integer getKeyList(HashMap<Integer, String> hashMap, String value) {
        Integer key = null;
        for (Integer index : hashMap.keySet()) {
            String s = hashMap.get(index);
            if (s.equalsIgnoreCase(value)) {
                key = index;
                break;
            }
        }
        return key;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The progress dialog is dismissed on both success and error. A null response leaves the list
     * as it was. Only business errors show a toast; other failures end without a message.
     */
    public void requestCountryCode() {
        showProgressDialog();
        ApiTransformer.getCountryCode(CountryModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<CountryModel>>() {
                    @Override
                    public void onNext(BaseEntity<CountryModel> result) {
                        dismissProgressDialog();
                        if (result == null) {
                            return;
                        }
                        CountryModel countryModel = result.getEntity();
                        onRequestCountrySucc(countryModel);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean isBusinessError) {
                        dismissProgressDialog();
                        if (isBusinessError) {
                            ToastUtils.showShort(e.getMessage());
                        }
                    }
                });
    }

    /**
     * Rebuilds the rows and the header map from scratch. Example on a first load: with 2 common
     * entries and sorted first spells "Aa", "Ab" and "Ba", the map holds 0 -> "#", 2 -> "A" and 4
     * -> "B", and mCountryList has 5 entries.
     */
    public void onRequestCountrySucc(CountryModel countryModel) {
        mCountryList.clear();
        hashMap.clear();
        List<Country> common = countryModel.getCommon();
        List<Country> list = countryModel.getList();
        mCountryList.addAll(common);
        hashMap.put(0, "#");
        int size = common.size();
        PinyinComparator comparator = new PinyinComparator();
        for (int i = 0; i < list.size(); i++) {
            Country item = list.get(i);
            item.setFirst(PinYinUtil.getFirstSpell(item.getDesc()));
            // Sorting and header building run only on the last pass, after every entry has its
            // first spell. With an empty list this block never runs and the adapter is not
            // updated.
            if (i == list.size() - 1) {
                Collections.sort(list, comparator);
                for (int j = 0; j < list.size(); j++) {
                    String fstLetter = list.get(j).getFirst().substring(0, 1);
                    if (!TextUtils.equals(fstLetter, fstLast)) {
                        // Only the first character of the spell is used as the section key. It is
                        // offset by the number of common entries, which sit above the sorted part.
                        hashMap.put(j + size, fstLetter);
                    }
                    fstLast = fstLetter;
                    if (j == list.size() - 1) {
                        mCountryList.addAll(list);
                        adapter.replaceList(mCountryList);
                    }
                }
            }
        }
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<Country>(this) {
            @Override
            public int onCreateViewLayoutID(int viewType) {
                return R.layout.layout_item_choose_city;
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                Country item = mList.get(position);
                // A row reads as the name followed by the code; code "44" gives "name (+44)".
                holder.setText(R.id.tvStr, String.format("%s (+%s)", item.getDesc(), item.getCode()));
                String title = hashMap.get(position);
                // Only positions recorded as section starts show a title. Other rows set the title
                // to GONE, so a reused row does not keep an old header.
                if (title != null) {
                    holder.setVisible(R.id.tvTitle, View.VISIBLE);
                    holder.setText(R.id.tvTitle, title);
                } else {
                    holder.setVisible(R.id.tvTitle, View.GONE);
                }

            }
        };
        rv.setAdapter(adapter);
    }
}
