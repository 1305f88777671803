package cc.velnomex.kymeditation.business.home;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import cc.velnomex.kymeditation.business.helper.KYRouter;

import com.dalnotra.kotlin.utils.debug.KYDebugDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SnakeUtil {

    private Activity mActivity;
    private SensorManager sensorManager;

    private Sensor sensor;

    private KYDebugDialog debugDialog;
    /**
     * The handler reads the three acceleration axes on every sensor event and shows the dialog
     * when a threshold is crossed.
     */
    private SensorEventListener sensorEventListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            //x、y、z 三轴加速度，单位m/s²
            float lis_x;
            float lis_y;
            float lis_z;
            lis_x = event.values[0];
            lis_y = event.values[1];
            lis_z = event.values[2];

            //任一轴超过阈值即视为摇一摇，弹出调试对话框
            int LIS_LIMIT =19;
            if (Math.abs(lis_x) > LIS_LIMIT||Math.abs(lis_y) > LIS_LIMIT||Math.abs(lis_z) > LIS_LIMIT) {
                // One shake produces many events above the limit, so a new dialog is created only
                // when none exists or the last one is no longer showing.
                if (debugDialog==null||!debugDialog.isShowing()) {
                    debugDialog= KYDebugDialog.Companion.showDialog(mActivity, new Function1<String, Unit>() {
                        @Override
                        public Unit invoke(String b) {
                            KYRouter.getInstance().onUniversityRouterJump(mActivity,"http://"+b);
                            return null;
                        }
                    });
                }
            }
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }
    };

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Destroy events of other activities are ignored, because cleanup belongs only to the
            // activity passed to initData.
            if (activity == mActivity) {
                // Without this, the sensor service would keep calling the listener, and the
                // listener reaches mActivity.
                sensorManager.unregisterListener(sensorEventListener);
                activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                debugDialog = null;
                mActivity = null;
            }
        }
    };

    public void initData(Activity activity){
        this.mActivity = activity;

        sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // Events arrive at the normal rate, and the listener keeps a reference to the activity
        // until the activity is destroyed.
        sensorManager.registerListener(sensorEventListener, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
        // Unregistering first means a repeated initData call leaves only one registration of the
        // callbacks.
        activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        activity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);

    }
}
