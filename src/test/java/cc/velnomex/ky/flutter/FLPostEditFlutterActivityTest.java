// Mutual-help posts: the native entries open the Flutter post editor (logged in only) and a post's detail page.
package cc.velnomex.ky.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;

@RunWith(RobolectricTestRunner.class)
public class FLPostEditFlutterActivityTest {

    /**
     * Login data lives in shared objects, so releasing it after each test keeps a token cached
     * here from carrying into the next test.
     */
    @After
    public void logOut() {
        LoginModule.INSTANCE.releaseLoginData();
    }

    @Test
    public void askingForHelpOpensThePostEditorWhenLoggedIn() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A cached alias id and token are what this test counts as logged in, and both are set
        // before addQuestionAct runs.
        LoginCacheUtils.INSTANCE.cacheUserAliasId("7");
        LoginCacheUtils.INSTANCE.cacheToken("tk");

        ToActUtils.addQuestionAct(host);
        // The editor is started for a result, so it is read from the for-result list rather than
        // getNextStartedActivity, together with its request code.
        ShadowActivity.IntentForResult editor = shadowOf(host).getNextStartedActivityForResult();
        assertNotNull("no post editor opened", editor);
        assertEquals(FLPostEditFlutterActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(10001, editor.requestCode);

        // The editor is built from the very intent addQuestionAct produced, and idling lets its
        // content appear.
        FLPostEditFlutterActivity page = Robolectric.buildActivity(FLPostEditFlutterActivity.class, editor.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The test expects the content's first child to be a TextView whose text includes the
        // route fl/post/edit.
        TextView shown = (TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shown.getText().toString(), shown.getText().toString().contains("fl/post/edit"));
        assertTrue(page.getUrlParams().isEmpty());

        // The post id passed in comes back as the "id" URL parameter of route fl/post, through a
        // plain start with no result.
        ToActUtils.toHelpDetailAct(host, "42");
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertNotNull("no post detail opened", detail);
        assertEquals(FLPostFlutterActivity.class.getName(), detail.getComponent().getClassName());
        FLPostFlutterActivity post = Robolectric.buildActivity(FLPostFlutterActivity.class, detail).setup().get();
        assertEquals("fl/post", post.getUrl());
        assertEquals("42", post.getUrlParams().get("id"));
    }

    @Test
    public void askingForHelpLoggedOutOpensNoEditor() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Login data is cleared here as well, so this test does not depend on what ran before it.
        LoginModule.INSTANCE.releaseLoginData();
        ToActUtils.addQuestionAct(host);
        shadowOf(Looper.getMainLooper()).idle();
        // The login may open instead (it does once consent is stored); the editor does not.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(host).getNextStartedActivityForResult();
        // This passes when nothing was started for a result, or when the page that was started is
        // not the editor.
        assertTrue(opened == null || !FLPostEditFlutterActivity.class.getName().equals(opened.intent.getComponent().getClassName()));
    }
}
