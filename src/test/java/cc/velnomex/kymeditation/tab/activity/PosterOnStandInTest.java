// Job 15 on the stand-in: the poster maker (route PostActivity) takes a picked and cropped photo, uploads it, has it
// checked (moon/poster/audit) and makes its poster (poster/share/v2): the poster's share panel shows.
package cc.velnomex.kymeditation.tab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;

import com.dalnotra.kotlin.utils.imageselector.ImageSelectorUtils;
import com.velnomex.bridge.router.RouterUtils;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class PosterOnStandInTest {

    @Test
    public void aPickedPhotoBecomesAPoster() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PosterOnStandIn")) {
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
            // A login may open Home, which binds the services Robolectric doesn't create.
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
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
            run.shoot(post, "PostActivity-poster");
        }
    }
}
