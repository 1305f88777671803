// The moon poster maker (route PostActivity) opens with its share panel hidden and a tap on the image picks a
// photo; a photo the check refuses shows the error and lifts the loading, and once a photo is uploaded and passes the
// check, the poster shows with its share panel and the loading goes.
package cc.velnomex.kymeditation.tab.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cc.velnomex.ky.JobServer;
import cc.velnomex.kymeditation.Shots;

import com.velnomex.bridge.router.RouterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PostActivityTest {

    @Test
    public void posterScreenOpensAndTheImageTapPicksOnePhoto() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        RouterUtils.INSTANCE.route("PostActivity");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PostActivity.class.getName(), intent.getComponent().getClassName());

        PostActivity post = Robolectric.buildActivity(PostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, post.binding.shareView.getVisibility());
        assertEquals("制作海报", ((TextView) post.binding.titleBar.getTitleText()).getText().toString());
        Shots.save(post, "PostActivityTest");

        post.binding.postImageView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(post).getNextStartedActivityForResult();
        assertNotNull(pick);
        assertEquals(3, pick.requestCode);

        try (JobServer server = new JobServer()) {
            // A photo the check refuses shows the error view and takes the loading away, so another can be picked.
            server.answer("poster/audit", "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"result\":false}}");
            post.showLoading();
            post.onComplete("moon/p0.png");
            JobServer.runUntil(() -> post.binding.postImageViewError.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, post.binding.postImageViewError.getVisibility());
            assertEquals(View.GONE, post.binding.loading.getVisibility());
            assertEquals(View.GONE, post.binding.shadow.getVisibility());
            server.answer("poster/audit", "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"result\":true}}");
            server.answer("share/v2", "{\"code\":0,\"message\":\"\",\"domain\":\"\",\"data\":{\"height\":640,"
                    + "\"type\":\"white\",\"url\":\"http://127.0.0.1:9/poster/white.png\",\"width\":360}}");
            // Swiping to the second page asks no poster for the refused photo.
            post.binding.pager.setCurrentItem(1);
            // The cropped photo is being uploaded under the loading overlay; the upload hands back its key.
            post.showLoading();
            post.onComplete("moon/p1.png");
            JobServer.runUntil(() -> post.binding.shareView.getVisibility() == View.VISIBLE);
            assertNotNull(server.request("poster/audit"));
            assertTrue(server.request("share/v2").contains("p1.png"));
            assertEquals(View.VISIBLE, post.binding.shareView.getVisibility());
            assertEquals(View.GONE, post.binding.loading.getVisibility());
            assertEquals(View.GONE, post.binding.shadow.getVisibility());
        }
    }
}
