/*
 * Shows and manages one minimized-player bar floating over the app, built from PlayHelper's
 * current playback state. showFloatWindow inflates the bar, fills its title and cover, wires the
 * play/pause, close and open-player clicks, and builds a FloatWindow stored under TAG_PLAY. It
 * also registers this instance on EventBus so onAudioPlayStatus can keep the button icon in step,
 * and destroyFloatWindow removes the window and unregisters. show, hide and isShow look the window
 * up by the same tag. viewHolder is the state shared by the event handler and the icon and title
 * setters.
 */
package cc.velnomex.ky.mvp.ui.activity.audio;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayHelper;
import cc.velnomex.ky.mvp.ui.activity.audio.helper.PlayInfo;

import com.dalnotra.kotlin.base.BaseKotlinApp;
import com.dalnotra.kotlin.commom.eventbus.Event;
import com.dalnotra.kotlin.utils.CutilsKt;
import com.dalnotra.kotlin.utils.JLog;
import com.dalnotra.kotlin.utils.JumpUtil;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.UIUtils;
import com.dalnotra.kotlin.widget.floatwindow.PlayWindowManager;
import com.dalnotra.kotlin.widget.img.ImageLoader;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.yhao.floatwindow.FloatWindow;
import com.yhao.floatwindow.PermissionListener;
import com.yhao.floatwindow.ViewStateListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlayAudioWindowManager {

    /**
     * Created lazily by getInstance, so every caller shares one window manager and one viewHolder.
     */
    private static PlayAudioWindowManager mInstance;
    private static final String TAG = PlayAudioWindowManager.class.getSimpleName();
    private Context mContext;
    /**
     * FloatWindow keys the bar by this tag, and every lookup, show, hide and destroy call uses it,
     * so all of them must agree on it.
     */
    private final String TAG_PLAY = "PlayAudioWindowManager";
    /**
     * Views of the bar most recently built; replaced on each showFloatWindow that gets past the
     * early return.
     */
    private PlayWindowManager.ViewHolder viewHolder;

    private PlayAudioWindowManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each creating one.
     */
    public static PlayAudioWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (PlayAudioWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new PlayAudioWindowManager();
                }
            }
        }
        return mInstance;
    }

    public void showFloatWindow(Context context) {

        // Keeps the application context rather than the caller's, because this singleton outlives
        // any single activity.
        mContext = context.getApplicationContext();
        // Posted before the early return, so listeners hear that the bar is shown even when it
        // already exists.
        EventBus.getDefault().post(new Event.PlayMinStatusEvent(true));
        // Returning here also skips a second EventBus.register of the same subscriber, which
        // EventBus rejects.
        if (FloatWindow.get(TAG_PLAY) != null) {
            JLog.e("悬浮窗已经显示");
            return;
        }

        EventBus.getDefault().register(this);

        if(mContext == null) return;

        View view = LayoutInflater.from(mContext).inflate(R.layout.view_play_min, null);
        viewHolder = new PlayWindowManager.ViewHolder(view);

        String title = "";
        String image = "";

        // Take the first available title and cover image from the playing items
        HashMap<String, PlayInfo> playInfoMap = PlayHelper.INSTANCE.getPlayInfoMap();
        // Fills title and image independently from the first item that has each. Example: item A
        // has title "X" and no image, item B has title "Y" and image "p", giving title "X" and
        // image "p". An empty map leaves both empty.
        for (String key : playInfoMap.keySet()) {
            PlayInfo playInfo = playInfoMap.get(key);
            String itemTitle = playInfo.getSoundInfo().getTitle();

            if (TextUtils.isEmpty(title)) {
                title = itemTitle;
            }

            if (TextUtils.isEmpty(image)) {
                image = playInfo.getSoundInfo().getImage();
            }

            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(image)) {
                break;
            }
        }

        ImageLoader.INSTANCE.load(mContext, image, viewHolder.iv);
        // A non-empty group name takes precedence over the item title.
        if (!TextUtils.isEmpty(PlayHelper.INSTANCE.getAudioGroupName())) {
            viewHolder.tvTitle.setText(PlayHelper.INSTANCE.getAudioGroupName());
        } else {
            viewHolder.tvTitle.setText(title);
        }
        // The button shows the next action: pause while any audio is playing, play otherwise.
        if (PlayHelper.INSTANCE.hasPlayItem()) {
            ImageLoader.INSTANCE.load(mContext, com.dalnotra.kotlin.R.mipmap.ic_play_min_pause, viewHolder.ivBtn);
        } else {
            ImageLoader.INSTANCE.load(mContext, com.dalnotra.kotlin.R.mipmap.ic_play_min_play, viewHolder.ivBtn);
        }

        viewHolder.ivBtn.setOnClickListener(v -> {
            // The toggle runs 400 ms after the click and reads isPlay only then, so it acts on the
            // state at that moment.
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (PlayHelper.INSTANCE.isPlay()) {
                        PlayHelper.INSTANCE.pauseAllAudio();
                        ImageLoader.INSTANCE.load(mContext, com.dalnotra.kotlin.R.mipmap.ic_play_min_play, viewHolder.ivBtn);
                    } else {
                        PlayHelper.INSTANCE.playAllAudio();
                        ImageLoader.INSTANCE.load(mContext, com.dalnotra.kotlin.R.mipmap.ic_play_min_pause, viewHolder.ivBtn);
                    }
                }
            }, 400);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Close order: announce the destroy, remove the window and unregister, then cache and
        // release the player. Clearing the group name lets the next bar fall back to an item
        // title.
        viewHolder.llClose.setOnClickListener(v -> {
            EventBus.getDefault().post(new Event.PlayWindowDestory());
            getInstance().destroyFloatWindow();
            PlayHelper.INSTANCE.cacheAudio();
            PlayHelper.INSTANCE.release();
            PlayHelper.INSTANCE.setAudioGroupName("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewHolder.root.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("KEY_COME_FROM", 3);
                JumpUtil.jump(mContext, "cc.velnomex.ky.mvp.ui.activity.audio.AudioControlActivity", bundle);
                // The bar is destroyed 500 ms after the jump rather than at once.
                viewHolder.root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PlayAudioWindowManager.getInstance().destroyFloatWindow();
                    }
                }, 500);
            }
        });

        // Full screen width, 44 dp high, at x 0, and dp_48 above the bottom edge. setFilter with
        // true and the two activity classes controls where the bar appears. The tag lets later
        // calls find it.
        FloatWindow.with(mContext)
                .setView(view)
                .setWidth(UIUtils.INSTANCE.getScreenWidth(mContext))//屏幕宽度
                .setHeight(UIUtils.INSTANCE.dip2px(context, 44.0F))
                .setX(0)
                .setY(mContext.getResources().getDimensionPixelSize(R.dimen.dp_48))
                .setGravityBottom()
                .setMoveType(1)
                .setViewStateListener(mViewStateListener)
                .setPermissionListener(mPermissionListener)
                .setFilter(true,
                        CutilsKt.getLocalClass("cc.velnomex.ky.psycho.featHome.view.activity.PsychoFeatHomeAct"),
                        CutilsKt.getLocalClass("cc.velnomex.kymeditation.business.home.HomeActivity")
                )
                .setDesktopShow(false)
                .setCountStartAct(BaseKotlinApp.Companion.getStartCount())
                .setResumeStartAct(BaseKotlinApp.Companion.getResumeCount())
                .setTag(TAG_PLAY)
                .build();

    }





    /**
     * Delivered on the main thread so the ImageView can be touched. A playing state shows the
     * pause icon, because the button shows the next action.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioPlayStatus(Event.AudioPlayStatus event) {
        if (event.isPlay) {
            viewHolder.ivBtn.setImageResource(com.dalnotra.kotlin.R.mipmap.ic_play_min_pause);
        } else {
            viewHolder.ivBtn.setImageResource(com.dalnotra.kotlin.R.mipmap.ic_play_min_play);
        }
    }

    /**
     * The catch swallows a failed destroy, so the unregister and status post below still run.
     * TAG_PLAY is a non-empty constant, so the tagged destroy is the branch taken.
     */
    public void destroyFloatWindow() {
        try {
            if (TextUtils.isEmpty(TAG_PLAY)) {
                FloatWindow.destroy();
            } else {
                FloatWindow.destroy(TAG_PLAY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pairs with the register in showFloatWindow, so a later show can register again.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new Event.PlayMinStatusEvent(false));
    }

    public void show() {
        if (FloatWindow.get(TAG_PLAY) != null) {
            FloatWindow.get(TAG_PLAY).show();
        }
    }

    public void hide() {
        if (FloatWindow.get(TAG_PLAY) != null) {
            FloatWindow.get(TAG_PLAY).hide();
        }
    }

    /**
     * False when no window is stored under the tag.
     */
    public boolean isShow() {
        if (FloatWindow.get(TAG_PLAY) != null) {
            return FloatWindow.get(TAG_PLAY).isShowing();
        }
        return false;
    }

    /**
     * Mapping is the reverse of onAudioPlayStatus: isPause true means audio is paused, so the play
     * icon is shown.
     */
    public void changeIcon(boolean isPause) {
        try {
            if (viewHolder != null) {
                viewHolder.ivBtn.setImageResource(isPause ? com.dalnotra.kotlin.R.mipmap.ic_play_min_play : com.dalnotra.kotlin.R.mipmap.ic_play_min_pause);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the current group name into the title, even when it is empty.
     */
    public void setAudioGroupName() {
        if (viewHolder != null && viewHolder.tvTitle != null) {
            viewHolder.tvTitle.setText(PlayHelper.INSTANCE.getAudioGroupName());
        }
    }

    /**
     * Only logs the overlay permission result; it takes no other action.
     */
    private final PermissionListener mPermissionListener = new PermissionListener() {
        @Override
        public void onSuccess() {
            Log.d(TAG, "onSuccess");
        }

        @Override
        public void onFail() {
            Log.d(TAG, "onFail");
        }
    };

    /**
     * Only logs window state changes. onClick is empty because clicks are handled by the listeners
     * set on viewHolder.
     */
    private final ViewStateListener mViewStateListener = new ViewStateListener() {
        @Override
        public void onPositionUpdate(int x, int y) {
            Log.d(TAG, "onPositionUpdate: x=" + x + " y=" + y);
        }

        @Override
        public void onShow() {
            Log.d(TAG, "onShow");
        }

        @Override
        public void onHide() {
            Log.d(TAG, "onHide");
        }

        @Override
        public void onDismiss() {
            Log.d(TAG, "onDismiss");
        }

        @Override
        public void onMoveAnimStart() {
            Log.d(TAG, "onMoveAnimStart");
        }

        @Override
        public void onMoveAnimEnd() {
            Log.d(TAG, "onMoveAnimEnd");
        }

        @Override
        public void onBackToDesktop() {
            Log.d(TAG, "onBackToDesktop");
        }

        @Override
        public void onClick() {

        }
    };
}
