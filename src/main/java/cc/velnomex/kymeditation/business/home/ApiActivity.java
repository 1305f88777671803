/*
 * A debug screen with two buttons that each send a network request and print the raw result, or
 * the error, into one text view. ButterKnife binds the three views in onCreate before the click
 * listeners use them. Every request's Disposable goes into one shared CompositeDisposable.
 * onDestroy clears it, so no callback reaches the views after the screen is gone.
 */
package cc.velnomex.kymeditation.business.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.community.GroupPage;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.utils.LogUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

public class ApiActivity extends AppCompatActivity {

    @BindView(R.id.btn_second_level)
    Button btnSecondLevel;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.btn_group_list)
    Button btnGroupList;

    /**
     * Holds the subscription of each request started from this screen. clear() disposes all of
     * them but leaves the container usable for later adds.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_api);
        // bind must follow setContentView, because the ids are looked up in the inflated layout.
        // It must also come before initListener, which dereferences btnSecondLevel and
        // btnGroupList.
        ButterKnife.bind(this);

        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy means no pending onNext or onError will call
        // tvResult.setText on a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }

    private void initListener() {
        btnSecondLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetSecondLevelCategory();
                // The tracking call runs after the request has been started, so tracking never
                // delays the request.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        btnGroupList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onGetGroupList();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void onGetGroupList() {
        // An empty parameter map is sent. The result arrives typed as BaseEntity<GroupPage>,
        // matching the class passed in.
        ApiTransformer.getGroupList(new HashMap<>(), GroupPage.class).subscribe(new Observer<BaseEntity<GroupPage>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(BaseEntity<GroupPage> groupPageBaseEntity) {
                // A null entity leaves the previous text in tvResult unchanged.
                if (groupPageBaseEntity != null) {

                    LogUtils.e("groupPageBaseEntity >>  " + groupPageBaseEntity);
                    tvResult.setText(groupPageBaseEntity.toString());
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("groupList error >>  " + e);
                tvResult.setText(e.toString());
            }

            // Nothing to do here, because onNext or onError has already written the output.
            @Override
            public void onComplete() {

            }
        });
    }

    private void  onGetSecondLevelCategory() {
        // The fixed URL returns an untyped OkHttp ResponseBody, which onNext reads as text itself.
        ApiTransformer.get("https://api-test.example/v1/genre/3/child").subscribe(new Observer<ResponseBody>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                try {
                    // string() reads the whole body into memory and closes it, so it can be called
                    // only once per response. A read failure lands in the catch block and is shown
                    // like an error.
                    String result = responseBody.string();
                    LogUtils.e("responseBody >>  " +result);
                    tvResult.setText(result);
                } catch (IOException e) {
                    e.printStackTrace();
                    tvResult.setText(e.toString());
                }

            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("secondLevel error >>  " + e);
                tvResult.setText(e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Both hooks are called from onCreate but are empty.
     */
    private void initData() {
    }

    private void initView() {
    }
}
