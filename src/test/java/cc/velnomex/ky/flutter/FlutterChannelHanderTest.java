// The Flutter bridge answers getAuthToken with the session's token and opens an fl/ link as a Flutter page.
package cc.velnomex.ky.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.kotlin.login.LoginCacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

@RunWith(RobolectricTestRunner.class)
public class FlutterChannelHanderTest {

    @Test
    public void answersTheTokenAndOpensFlutterLinks() {
        Application app = RuntimeEnvironment.getApplication();
        // Only the old token is cached, and getAuthToken called with isLogin true must answer with
        // exactly that value.
        LoginCacheUtils.INSTANCE.cacheOldToken("otk");
        List<Object> answers = new ArrayList<>();
        // Each reply is recorded in order, so one success shows as [otk], while an error or an
        // unknown method would put its own text in the list instead.
        MethodChannel.Result result = new MethodChannel.Result() {
            @Override
            public void success(Object value) {
                answers.add(value);
            }

            @Override
            public void error(String code, String message, Object details) {
                answers.add("error " + code);
            }

            @Override
            public void notImplemented() {
                answers.add("not implemented");
            }
        };
        // The handler gets the application, so the page it opens is read back from the
        // application's shadow.
        FlutterChannelHander handler = FlutterChannelHander.getInstance(app);
        HashMap<String, Object> token = new HashMap<>();
        token.put("isLogin", true);
        handler.onMethodCall(new MethodCall("getAuthToken", token), result);
        assertEquals("[otk]", answers.toString());

        HashMap<String, Object> link = new HashMap<>();
        // The link is an fl/ path under the kycc scheme with a query; only the class of the
        // started page is checked.
        link.put("url", "kycc://app.example/fl/search?from=moon");
        handler.onMethodCall(new MethodCall("openURL", link), result);
        // Idling runs any work openURL posted to the main looper before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertNotNull(page);
        assertEquals(MFlutterAct.class.getName(), page.getComponent().getClassName());
    }
}
