// On the stand-in: the poster maker (route PostActivity) takes a picked and cropped photo, uploads it, has it
// checked (moon/poster/audit) and makes its poster (poster/share/v2): the poster's share panel shows, with the poster's
// picture, which 微信 hands WeChat and 保存图片 saves.
package cc.velnomex.kymeditation.tab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.velnomex.bridge.router.RouterUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PosterOnStandInTest {

    /** The picture a page of the poster pager shows once it has loaded, or null. */
    private static Bitmap poster(PostActivity post) {
        for (int i = 0; i < post.binding.pager.getChildCount(); i++) {
            Drawable shown = ((ImageView) post.binding.pager.getChildAt(i).findViewById(R.id.img)).getDrawable();
            if (shown instanceof BitmapDrawable) return ((BitmapDrawable) shown).getBitmap();
        }
        return null;
    }

    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.kotlin.net.R.id.textview)).getText().toString();
    }

    @Test
    public void aPickedPhotoBecomesAPoster() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PosterOnStandIn")) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
            // A login may open Home, which binds the services Robolectric doesn't create.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            StandInRun.installWeChat();
            run.logIn("13900000015");
            // The upload client is built once per process, with the token server of its time: it is built again here,
            // as the app's start builds it, for the stand-in's.
            ImageSelectorUtils.getInstance().getUpload().initOssService();
            RouterUtils.INSTANCE.route("PostActivity");
            PostActivity post = run.follow(PostActivity.class);

            // The photo picked in the picker, then cropped by the crop page.
            File photo = new File(app.getCacheDir(), "moon.png");
            try (FileOutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            post.binding.postImageView.performClick();
            StandInRun.settle(2);
            ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
            assertNotNull("no picker opened", pick);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photo.getPath());
            shadowOf(post).receiveResult(pick.intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
            ShadowActivity.IntentForResult crop = shadowOf(post).getNextStartedActivityForResult();
            assertNotNull("no crop page opened", crop);
            shadowOf(post).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("cropImagePath", photo.getPath()));

            StandInRun.runUntil(() -> post.binding.shareView.getVisibility() == View.VISIBLE);
            assertEquals("no poster made; log: " + run.server.log, View.VISIBLE, post.binding.shareView.getVisibility());
            assertEquals(View.GONE, post.binding.postImageViewError.getVisibility());
            StandInRun.runUntil(() -> poster(post) != null);
            assertNotNull("the poster's picture doesn't show", poster(post));
            run.shoot(post, "PostActivity-poster");

            shadowOf(app).clearNextStartedActivities();
            post.binding.shareItem1.performClick();
            StandInRun.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
            Intent toWeChat = shadowOf(app).getNextStartedActivity();
            assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
            SendMessageToWX.Req sent = new SendMessageToWX.Req();
            sent.fromBundle(toWeChat.getExtras());
            assertTrue(((WXImageObject) sent.message.mediaObject).imageData.length > 0);
            post.binding.shareItem3.performClick();
            StandInRun.runUntil(() -> "保存成功".equals(toast()));
            assertEquals("保存成功", toast());
        }
    }
}
