/*
 * Popup for a web activity. builder() inflates an image dialog for one activity id, and show()
 * records an exposure event and displays it. Tapping the image acknowledges the activity on the
 * server, records a click event, routes to the given url and closes the dialog. Tapping the close
 * icon acknowledges, records a close event and closes. builder() must be called before show(),
 * because show() does nothing and isShow() returns false while the dialog is null.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.business.helper.KYRouter;
import cc.velnomex.kymeditation.fennotra.model.UserModel;
import cc.velnomex.kymeditation.fennotra.model.bean.MResultBean;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ImageLoader;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;

import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.kotlin.login.AppCache;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CH5ActDialog {
    private final Activity cxt;
    private final int w;
    private ImageView iv;
    private RelativeLayout rl;
    private AppCompatImageView ivClose;
    private Dialog dialog;
    private final AntiShake shake;
    private String id;

    /**
     * The screen width is captured once here and reused as the minimum width of every dialog this
     * object builds.
     */
    public CH5ActDialog(Activity context, AntiShake shake) {
        this.cxt = context;
        this.w = DeviceUtils.getWindowWidth(cxt);
        this.shake = shake;
    }

    /**
     * Each call replaces the dialog, the views and the id. The method returns this, so show() can
     * be chained onto it.
     */
    public CH5ActDialog builder(String image, String url, String id) {
        this.id = id;
        View inflate = LayoutInflater.from(cxt).inflate(R.layout.view_h5_act_hint_dialog, null);
        iv = inflate.findViewById(R.id.iv);
        ImageLoader.load(cxt, image, iv, 12);
        rl = inflate.findViewById(R.id.rl);
        ivClose = inflate.findViewById(R.id.ivClose);
        inflate.setMinimumWidth(w);
        dialog = new Dialog(cxt, R.style.AlertDialogStyle);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The window fills the screen over a transparent background, with its content centred.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.CENTER);
        init(url);
        return this;
    }

    private void init(String url) {
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ack();
                UMUtils.event(new RecordUtils.V3ClkH5PopupClose(AppCache.getInstance().getUserId()));
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // This listener only reports the tap to analytics. Because a click listener makes rl
        // clickable, it consumes taps on the container so they do not reach views behind it.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        iv.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View view) {
                // The acknowledgement request is not awaited, so routing and dismissal go ahead
                // right away, whatever its outcome.
                ack();
                UMUtils.event(new RecordUtils.V3ClkH5Popup(AppCache.getInstance().getUserId()));
                KYRouter.getInstance().onUniversityRouterJump(cxt, url);
                dialog.dismiss();
            }
        });
    }

    private UserModel userModel;

    /**
     * The model is created on the first acknowledgement and reused after that. Both observer
     * callbacks are empty, so neither an error nor a result changes the popup flow.
     */
    private void ack() {
        if (userModel == null){
            userModel = new UserModel();
        }
        userModel.activityAck(id).subscribe(new KYBaseObserver<MResultBean>() {
            @Override
            public void onHandleError(Throwable e, boolean callback) {

            }

            @Override
            public void onNext(MResultBean h5ActBean) {

            }
        });
    }

    /**
     * The exposure event is recorded on every call, even when the dialog is already showing.
     */
    public void show() {
        if (dialog != null) {
            UMUtils.event(new RecordUtils.V3ExpoH5Popup(AppCache.getInstance().getUserId()));
            dialog.show();
        }
    }

    public boolean isShow() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

}
