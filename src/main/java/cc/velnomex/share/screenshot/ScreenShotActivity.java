/*
 * Base activity for screens that react to screenshots. From onResume to onPause, a ContentObserver
 * watches the external images store on the main looper. Each change triggers a query for the
 * newest image. If that image was added within MAX_INTERVAL and its display name contains one of
 * KEYWORDS, onScreenShot receives its content uri. Subclasses override onScreenShot, which does
 * nothing by default.
 */
package cc.velnomex.share.screenshot;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 监听截屏：页面在前台时，系统图库里新增的截图交给 onScreenShot
 */
public abstract class ScreenShotActivity extends AppCompatActivity {
    /**
     * 只认这个时间以内新增的图片（毫秒）
     */
    private static final long MAX_INTERVAL = 10 * 1000;

    /**
     * Matching uses the lowercased display name, so "Screenshot_1.png" matches through
     * "screenshot".
     */
    private static final String[] KEYWORDS = {"screenshot", "screen_shot", "screen-shot", "screen shot", "截屏", "截图"};

    private ContentObserver screenShotObserver;

    /**
     * 用户截屏了
     *
     * @param path 截图在图库中的 uri
     */
    public void onScreenShot(Uri path) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenShotObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);
                checkScreenShot(uri);
            }
        };
        // If registration is refused, the observer is dropped and the page sees no screenshots
        // until the next onResume tries again.
        try {
            getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, screenShotObserver);
        } catch (SecurityException e) {
            screenShotObserver = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume creates a new observer each time, so unregistering here keeps observers from
        // piling up across resumes.
        if (screenShotObserver != null) {
            getContentResolver().unregisterContentObserver(screenShotObserver);
            screenShotObserver = null;
        }
    }

    private void checkScreenShot(Uri uri) {
        if (uri == null) {
            return;
        }
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // The changed uri is only checked for null; the row that gets examined is the newest
            // one in the whole store.
            if (cursor == null || !cursor.moveToFirst()) {
                return;
            }
            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
            // DATE_ADDED is in seconds, so it is scaled to milliseconds before the 10 000 ms
            // window test.
            long dateAdded = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)) * 1000;
            if (System.currentTimeMillis() - dateAdded > MAX_INTERVAL || name == null) {
                return;
            }
            String lower = name.toLowerCase();
            for (String keyword : KEYWORDS) {
                if (lower.contains(keyword)) {
                    onScreenShot(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id)));
                    return;
                }
            }
        } catch (SecurityException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
