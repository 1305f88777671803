// An article link (route /article/detail) opens the topic detail screen in its news form for that article;
// a login hands the article's page the user's values as strings; a web link the page follows loads with the login
// token only when it is one of the app's own pages; the meditation and white-noise tools open their screens; a
// redirect link without its target and a link without a path open nothing.
package cc.velnomex.kymeditation.business.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.ky.mvp.ui.activity.audio.AudioUtilActivity;
import cc.velnomex.ky.mvp.ui.activity.meditation.NewMeditationActivity;
import cc.velnomex.kymeditation.business.community_new.TopicDetailActivity;

import com.kotlin.login.LoginCacheUtils;
import com.kotlin.login.LoginModule;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KYRouterTest {
    @After
    public void logOut() {
        LoginModule.INSTANCE.releaseLoginData();
    }

    @Test
    public void articleLinkOpensTheNewsDetailOfThatArticle() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The link uses the kycc scheme, with the article id in the id query parameter.
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/article/detail?id=57");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(TopicDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("57", intent.getStringExtra("topic_id"));
        // A default of -1 makes a missing extra fail instead of matching.
        assertEquals(31, intent.getIntExtra("ky_page_type", -1));
    }

    @Test
    public void aLoginHandsTheArticlesPageItsValuesAsStrings() throws Exception {
        LoginCacheUtils.INSTANCE.cacheUserAliasId("12");
        LoginCacheUtils.INSTANCE.cacheOldToken("tk7");
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/article/detail?id=57");
        // The detail screen is built from the intent the router recorded, so it starts with
        // topic_id 57 just as the router set it.
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        // Here onLoginSuccess is declared on TopicDetailActivity itself and made accessible to be
        // called.
        Method login = TopicDetailActivity.class.getDeclaredMethod("onLoginSuccess", String.class);
        login.setAccessible(true);
        login.invoke(topic, "exam");
        // The expected call has the same form as on the chat page: alias id, token and argument,
        // all quoted.
        assertEquals("javascript:setAppAuthToken(\"12\",\"tk7\",\"exam\")",
                shadowOf((WebView) topic.findViewById(cc.velnomex.kymeditation.R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aWebLinkCarriesTheLoginTokenOnlyToTheAppsOwnPages() {
        // Only the old token is cached. It is the value the header is expected to carry.
        LoginCacheUtils.INSTANCE.cacheOldToken("tk7");
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // A WebView made in the caller for the router to load links into.
        WebView view = new WebView(from);
        // The first link opens the web container; a page that moves on at once loads the next link in place.
        KYRouter.getInstance().onWebRouterJump(from, view, "https://app.service.example/plan/recommend", null);
        KYRouter.getInstance().onWebRouterJump(from, view, "https://www.example.com/help", null);
        // The outside link loads in the same view, and the headers sent with it must lack
        // KY-AUTH-TOKEN.
        assertEquals("https://www.example.com/help", shadowOf(view).getLastLoadedUrl());
        assertFalse(shadowOf(view).getLastAdditionalHttpHeaders().containsKey("KY-AUTH-TOKEN"));

        // The app's own host again, now in a view already open. The header carries the cached
        // token tk7.
        KYRouter.getInstance().onWebRouterJump(from, view, "https://app.service.example/plan/recommend", null);
        assertEquals("tk7", shadowOf(view).getLastAdditionalHttpHeaders().get("KY-AUTH-TOKEN"));
    }

    @Test
    public void aRedirectLinkWithoutItsTargetOpensNothing() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Without its target the jump returns false and no activity is started.
        assertFalse(KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/redirect"));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void aLinkWithoutAPathOpensNothing() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // tel:4000000000 is an opaque URI with no path, so the jump returns false and starts
        // nothing.
        assertFalse(KYRouter.getInstance().onUniversityRouterJump(from, "tel:4000000000"));
        assertNull(shadowOf(from).getNextStartedActivity());
    }

    @Test
    public void theMeditationAndWhiteNoiseToolsOpenTheirScreens() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/tools/meditation");
        Intent meditation = shadowOf(from).getNextStartedActivity();
        assertNotNull(meditation);
        assertEquals(NewMeditationActivity.class.getName(), meditation.getComponent().getClassName());

        // A second caller is used, so the noise jump is not counted as a repeat from the same
        // screen.
        Activity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(home, "kycc://app.example/tools/noise?selectedIndex=1");
        Intent noise = shadowOf(home).getNextStartedActivity();
        assertNotNull(noise);
        assertEquals(AudioUtilActivity.class.getName(), noise.getComponent().getClassName());
        // selectedIndex comes through from the link's query as the string "1".
        assertEquals("1", noise.getStringExtra("selectedIndex"));
    }
}
