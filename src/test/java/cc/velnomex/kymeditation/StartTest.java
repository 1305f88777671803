package cc.velnomex.kymeditation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.mvp.ui.activity.community.view.activity.NewCommunityActivity;

import cc.velnomex.kymeditation.business.home.HomeActivity;
import cc.velnomex.kymeditation.fennotra.utils.Params;
import cc.velnomex.kymeditation.fennotra.utils.SPreferencesUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.AgreeAct;
import cc.velnomex.kymeditation.fennotra.view.activities.community.AddDynamicAct;
import cc.velnomex.kymeditation.services.DownloadService;
import cc.velnomex.kymeditation.tab.MoonBackTabFragment;

import com.dalnotra.kotlin.user.UserUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.activity.MessageCodeCheckedActivity;
import com.kotlin.login.activity.MobileLoginActivity;
import com.kotlin.login.widget.VerifyCodeView;
import com.velnomex.lib_base.socket.SocketClientService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.IOException;
import java.time.Duration;


/**
 * The start: the backend stand-in (stubs/server) runs on 127.0.0.1 and every address the app uses points at it. App is
 * created from the manifest as Android would, the launcher activity is launched and the app is used as a person would:
 * the agreement, agree, login by SMS with the code the stand-in printed, then Home and its four tabs. Each screen shown
 * is written as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class StartTest {
    private static final String PHONE = "13912345678";
    private StandInRun run;

    @Before
    public void startTheStandInAndPointTheAppAtIt() throws IOException, ReflectiveOperationException {
        // A first run: no consent and no launch ad stored (tests share one JVM, and so SPUtils' store).
        SPUtils.INSTANCE.putBoolean("fis_is_agree", false);
        SPreferencesUtils.putString(Params.OPEN_SCREEN, "");
        run = new StandInRun("");
    }

    @After
    public void stop() throws ReflectiveOperationException {
        run.close();
    }

    @Test
    public void agreeLogInBySmsAndUseHome() throws IOException, InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof App);
        bindTheServicesHomeUses(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        run.show(launch);

        // The splash waits on an Rx timer, which runs on its own thread in real time, then asks for the agreement.
        Activity agree = run.follow(AgreeAct.class);
        agree.findViewById(R.id.tvRightBtn).performClick();
        // The consent starts the crash reporter, whose handler would end the JVM on a crash: a crash fails the start.
        StandInRun.failOnCrash();

        // Agreed: Home opens and, as no one is logged in, asks for a login; the carrier's one-tap login refuses, so
        // the SMS login opens.
        Activity login = run.follow(MobileLoginActivity.class);
        ((EditText) login.findViewById(R.id.mobileEdit)).setText(PHONE);
        login.findViewById(R.id.checkBoxImg).performClick();
        login.findViewById(R.id.checkAndLoginBtn).performClick();
        Activity codePage = run.follow(MessageCodeCheckedActivity.class);
        String code = run.server.lastLogged("SMS code for " + PHONE + ":");
        assertNotNull("the stand-in sent no code", code);
        // A wrong code is refused and logs no one in; the code the stand-in printed does.
        EditText codeEdit = ((VerifyCodeView) codePage.findViewById(R.id.vertifyCodeView)).getEditText();
        codeEdit.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10_000));
        StandInRun.settle(10);
        assertFalse("a wrong code logged in", UserUtils.INSTANCE.isLogin());
        assertNull(run.server.lastLogged("login " + PHONE + " as"));
        codeEdit.setText(code);

        // The login closes the login pages and Home, under them, shows the user's content.
        StandInRun.runUntil(() -> LoginModule.INSTANCE.currentAccount() != null);
        assertTrue("logged in", UserUtils.INSTANCE.isLogin());
        assertEquals(run.server.lastLogged("login " + PHONE + " as"), LoginModule.INSTANCE.currentAccount().getId());
        run.drain();
        run.back();
        assertTrue("Home is shown", run.top().get() instanceof HomeActivity);
        HomeActivity home = (HomeActivity) run.top().get();
        StandInRun.settle(20);
        run.shoot(home, "HomeActivity-logged-in");

        // The avatar on the MOON tab opens the drawer with the user's alias and counts.
        home.findViewById(R.id.avatar).performClick();
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        for (int i = 0; i < 50 && !drawer.isOpen(); i++) {
            // no window draws here, so each frame's scroll step is run by hand
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
        StandInRun.settle(10);
        assertTrue("the drawer opened", drawer.isOpen());
        assertEquals(LoginModule.INSTANCE.currentAccount().getName(),
                ((TextView) home.findViewById(R.id.drawer_name)).getText().toString());
        run.shoot(home, "HomeActivity-drawer");
        drawer.closeDrawers();
        for (int i = 0; i < 50 && drawer.isOpen(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }

        ViewGroup tabs = home.findViewById(R.id.custom_tab_container);
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            tabs.getChildAt(i).findViewById(R.id.ll).performClick();
            StandInRun.settle(20);
            Fragment tab = visibleTab(home);
            assertNotNull("tab " + i, tab);
            run.shoot(home, "Home-tab" + i + "-" + tab.getClass().getSimpleName());
        }

        // MOONBACK's tools (the stand-in's MoonBackPsyToolsV2): the first opens the community, the second the post editor.
        assertTrue(visibleTab(home) instanceof MoonBackTabFragment);
        ViewGroup tools = home.findViewById(R.id.toolsgroup1);
        tools.getChildAt(0).performClick();
        Activity community = run.follow(NewCommunityActivity.class);
        RecyclerView feed = feedOf(community);
        int before = feed.getAdapter().getItemCount();
        assertTrue("the community lists the stand-in's posts", Shots.shows(feed, "Four in, seven hold"));
        community.finish();
        run.back();

        Thread.sleep(1000);
        tools.getChildAt(1).performClick();
        Activity editor = run.follow(AddDynamicAct.class);
        ((EditText) editor.findViewById(R.id.etTitle)).setText("Tonight's walk");
        ((EditText) editor.findViewById(R.id.etContent)).setText("A slow walk by the river before bed.");
        run.shoot(editor, "AddDynamicAct-written");
        editor.findViewById(R.id.llSend).performClick();
        StandInRun.runUntil(editor::isFinishing);
        assertTrue("the post was sent", editor.isFinishing());
        run.back();

        Thread.sleep(1000);
        tools.getChildAt(0).performClick();
        community = run.follow(NewCommunityActivity.class);
        feed = feedOf(community);
        assertEquals(before + 1, feed.getAdapter().getItemCount());
        assertTrue("the post published shows in the community's list", Shots.shows(feed, "A slow walk by the river"));
        run.shoot(community, "NewCommunityActivity-with-the-new-post");
    }

    /** The community's feed once its posts are in, laid out at the screen's size. */
    private static RecyclerView feedOf(Activity community) throws InterruptedException {
        StandInRun.runUntil(() -> {
            RecyclerView rv = community.findViewById(R.id.rv);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0;
        });
        RecyclerView feed = community.findViewById(R.id.rv);
        assertNotNull("the community shows no feed", feed);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 1920);
        return feed;
    }

    /** Robolectric doesn't create the services Home binds: as Android would, they are created and their binders handed over. */
    public static void bindTheServicesHomeUses(Application app) {
        DownloadService download = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, DownloadService.class),
                new ComponentName(app, DownloadService.class), download.onBind(null));
        SocketClientService socket = Robolectric.buildService(SocketClientService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, SocketClientService.class),
                new ComponentName(app, SocketClientService.class), socket.onBind(null));
    }

    private static Fragment visibleTab(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fl_fragment_container && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }
}
