// On the stand-in: password login after a reset, WeChat login that binds a phone, the alias list and a new
// alias made from the gender and birthday picked and switched to, the security page (each word saying what it opens,
// the phone with the country code of its first login) with a changed phone and short id, an unregistering account
// restored, and the country codes of both pickers, the one picked sent with the phone.
package com.kotlin.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.App;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.kymeditation.business.profile.ThirdAccountBindActivity;
import cc.velnomex.kymeditation.fennotra.view.activities.ChooseCityAct;
import cc.velnomex.kymeditation.fennotra.view.activities.login.ModifyPhoneFinallyActivity;

import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.login.R;
import com.kotlin.login.data.WechatUserInfoData;
import com.kotlin.login.otherlogin.WeChatLogin;
import com.kotlin.login.widget.LoginRuleView;
import com.kotlin.login.widget.MobileEditView;
import com.kotlin.login.widget.VerifyCodeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class AccountOnStandInTest {
    /**
     * JUnit makes a new instance for each test, so each test reads the application of its own
     * Robolectric run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreeAndBindServices() {
        // the agreement given, as StandInRun.logIn gives it; each test logs in its own phone (a code is sent once a minute)
        if (!SPUtils.INSTANCE.getBoolean("fis_is_agree", false)) {
            // initData runs only when the agreement flag was not yet set.
            SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
            App.getApplication().initData();
        }
        // The services are bound before every test.
        StartTest.bindTheServicesHomeUses(app);
        // as on a device, unbinding a service doesn't report it disconnected
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    /**
     * The outer view id picks the field first, because several fields share the same inner edit
     * id: passwordEdit sits in both password views on the reset page.
     */
    private static void type(Activity page, int field, int edit, String text) {
        ((EditText) page.findViewById(field).findViewById(edit)).setText(text);
    }

    private static boolean loggedInAs(String name) {
        // No current account means nobody is logged in. Otherwise the account's name must match.
        return LoginModule.INSTANCE.currentAccount() != null && name.equals(LoginModule.INSTANCE.currentAccount().getName());
    }

    /** Confirms the picker dialog shown last with its OK, as a user does. */
    private static void pick() throws InterruptedException {
        ArrayList<View> ok = new ArrayList<>();
        // The latest dialog's window is searched for views whose text is the platform OK string.
        // Exactly one must match, so the click lands on the picker's confirm button.
        ShadowDialog.getLatestDialog().getWindow().getDecorView()
                .findViewsWithText(ok, RuntimeEnvironment.getApplication().getString(android.R.string.ok), View.FIND_VIEWS_WITH_TEXT);
        assertEquals("one OK in the picker", 1, ok.size());
        ok.get(0).performClick();
        StandInRun.settle(1);
    }

    /** Logs out as the app does, and drops the screens it opens for it. */
    private static void logOut() throws InterruptedException {
        // outLogin starts screens of its own. Clearing the recorded starts keeps later lookups of
        // the next started activity from finding them.
        App.getApplication().outLogin();
        StandInRun.settle(5);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    @Test
    public void passwordLoginTakesThePasswordTheResetKept() throws Exception {
        try (StandInRun run = new StandInRun("jobs/PasswordLogin")) {
            run.logIn("13900000021");
            // The same new password goes into both the password field and its confirmation.
            Activity reset = run.show(new Intent(app, RestPasswordActivity.class));
            type(reset, R.id.passwordView, R.id.passwordEdit, "moon2026");
            type(reset, R.id.passwordViewConfrim, R.id.passwordEdit, "moon2026");
            reset.findViewById(R.id.confirmBtn).performClick();
            // The reset page finishes once the new password is accepted.
            StandInRun.runUntil(reset::isFinishing);
            logOut();

            // The password login page is opened with the country code and the phone, and the test
            // then follows to it.
            LoginModule.INSTANCE.toPasswordLoginPage("+86", "13900000021");
            Activity login = run.follow(PasswordLoginActivity.class);
            ((LoginRuleView) login.findViewById(R.id.loginRuleView)).setChecked(true);
            // A wrong password is tried first. After settling, the user must still be logged out.
            type(login, R.id.passwordView, R.id.passwordEdit, "moon2025");
            login.findViewById(R.id.loginBtn).performClick();
            StandInRun.settle(10);
            assertFalse("a wrong password logged in", LoginModule.INSTANCE.isLogin());

            // The password the reset kept, typed on the same page, logs in as that phone's
            // account.
            type(login, R.id.passwordView, R.id.passwordEdit, "moon2026");
            login.findViewById(R.id.loginBtn).performClick();
            StandInRun.runUntil(() -> loggedInAs("User 0021"));
            assertTrue("logged in by password", loggedInAs("User 0021"));
        }
    }

    @Test
    public void weChatLoginBindsAPhoneAndThenLogsInByItself() throws Exception {
        try (StandInRun run = new StandInRun("jobs/WeChatLogin")) {
            // The SMS login page is the screen a refused one-tap login falls back to.
            LoginModule.INSTANCE.login(true);
            MobileLoginActivity login = run.follow(MobileLoginActivity.class);
            // what WeChat's authorisation hands back (its servers are not reached here)
            WechatUserInfoData weChat = new WechatUserInfoData("", "", "", "zh_CN", "Kite", "o-river", Collections.emptyList(), "", "1", "u-river");
            // The same user info is set on WeChatLogin and passed to the page's callback.
            WeChatLogin.INSTANCE.setUserInfo(weChat);
            login.onGetWechatUserInfoData(weChat);
            // A WeChat account with no phone is taken to the bind page to add one.
            Activity bind = run.follow(BindMobileActivity.class);
            type(bind, R.id.mobileView, R.id.mobileEdit, "13900000003");
            // Asking for a code opens the SMS code page.
            bind.findViewById(R.id.obtainMobileCode).performClick();
            Activity codePage = run.follow(MessageCodeCheckedActivity.class);
            // The code the server logged for this number is typed in. The test clicks nothing more
            // and waits for the login, so filling the code view submits it.
            String code = run.server.lastLogged("SMS code for 13900000003:");
            ((VerifyCodeView) codePage.findViewById(R.id.vertifyCodeView)).getEditText().setText(code);
            StandInRun.runUntil(() -> loggedInAs("Quiet Harbor"));
            assertTrue("logged in with the phone bound; log: " + run.server.log, loggedInAs("Quiet Harbor"));
            run.drain();
            logOut();

            // the WeChat now bound logs in without a phone
            login.onGetWechatUserInfoData(weChat);
            // After logging out, the same WeChat info logs in again with no bind page, because the
            // phone is now bound.
            StandInRun.runUntil(() -> loggedInAs("Quiet Harbor"));
            assertEquals("2003", run.server.lastLogged("login WeChat o-river as"));
        }
    }

    @Test
    public void aliasesAreListedAndANewOneIsCreatedAndSwitchedTo() throws Exception {
        try (StandInRun run = new StandInRun("jobs/Aliases")) {
            run.logIn("13900000022");
            Activity manage = run.show(new Intent(app, AliasManageActivity.class));
            // The adapter is set only once the aliases arrive, so the test waits for it before
            // reading the list.
            StandInRun.runUntil(() -> ((RecyclerView) manage.findViewById(R.id.rv)).getAdapter() != null);
            RecyclerView list = manage.findViewById(R.id.rv);
            assertNotNull("no alias listed", list.getAdapter());
            run.shoot(manage, "AliasManageActivity");
            // The list must include the logged-in account's own name.
            assertTrue(Shots.shows(list, "User 0022"));

            Activity create = run.show(new Intent(app, CreateAliasActivity.class));
            // The create page fills in a nickname from the server; the test waits until it shows.
            StandInRun.runUntil(() -> "Silver Fern".equals(((TextView) create.findViewById(R.id.tvNickEnter)).getText().toString()));
            // the button is off until a gender and a birthday are picked, each in its picker
            View button = create.findViewById(R.id.tvCreate);
            assertFalse("create is on before the gender and birthday", button.isEnabled());
            // The gender row opens a picker and pick confirms it with OK. The birthday is still
            // missing, so the button stays off.
            create.findViewById(R.id.llGender).performClick();
            pick();
            assertFalse("create is on before the birthday", button.isEnabled());
            // The birthday row opens the second picker. Once it is confirmed, both values are set
            // and the button turns on.
            create.findViewById(R.id.llBirthday).performClick();
            pick();
            // The birthday shown is read here so the exact value can be matched in the JSON the
            // server logged.
            String birthday = ((TextView) create.findViewById(R.id.tvBirthdayEnter)).getText().toString();
            assertTrue("create is off once both are picked", button.isEnabled());
            button.performClick();
            StandInRun.runUntil(() -> loggedInAs("Silver Fern"));
            assertTrue("switched to the new alias", loggedInAs("Silver Fern"));
            // The first space-separated word of the server's "new alias" line is the new alias's
            // id. Switching to the alias makes it the current account's id.
            assertEquals(run.server.lastLogged("new alias").split(" ")[0], LoginModule.INSTANCE.currentAccount().getId());
            assertTrue("the birthday picked is sent", run.server.log.toString().contains("\"birthday\":\"" + birthday + "\""));
        }
    }

    @Test
    public void securityPageShowsThePhoneAndKeepsANewPhoneAndShortId() throws Exception {
        try (StandInRun run = new StandInRun("jobs/AccountSecurity")) {
            run.logIn("13900000023");
            Activity security = run.show(new Intent(app, AccountSecurityActivity.class));
            // The short id is read from the current account. The page showing it means the account
            // details have loaded.
            String shortId = LoginModule.INSTANCE.currentAccount().getShortId();
            StandInRun.runUntil(() -> Shots.shows(security.getWindow().getDecorView(), shortId));
            // the phone with the country code it first logged in with
            assertEquals("+86 139****0023", ((TextView) security.findViewById(R.id.tvPhone)).getText().toString());
            // each word says what it opens: the binding's is the title of the page it opens, where WeChat is bound
            String bindWord = ((TextView) security.findViewById(R.id.tvBind)).getText().toString();
            // The binding row opens ThirdAccountBindActivity. Its title must equal the row's word,
            // and the page must mention WeChat.
            security.findViewById(R.id.tvBind).performClick();
            Activity bind = run.follow(ThirdAccountBindActivity.class);
            assertTrue(bindWord, Shots.shows(bind.findViewById(R.id.tv_title), bindWord) && Shots.shows(bind.getWindow().getDecorView(), "微信"));
            // The bind page is finished and the test goes back, so the security page is in front
            // again.
            bind.finish();
            run.back();

            // The llNo row opens the short id editor, and saving a new one finishes it.
            security.findViewById(R.id.llNo).performClick();
            Activity modify = run.follow(ModifyYueShiActivity.class);
            ((EditText) modify.findViewById(R.id.et)).setText("77777");
            modify.findViewById(R.id.tvSave).performClick();
            StandInRun.runUntil(modify::isFinishing);

            assertTrue("the phone row's word", Shots.shows(security.findViewById(R.id.llPhone), "更换"));
            // Changing the phone takes three pages: ModifyPhoneActivity, then
            // VerificationCodeActivity for the new number, then ModifyPhoneFinallyActivity for its
            // SMS code.
            security.findViewById(R.id.llPhone).performClick();
            Activity phone = run.follow(ModifyPhoneActivity.class);
            assertTrue(Shots.shows(phone.getWindow().getDecorView(), "更换手机号"));
            phone.findViewById(R.id.tvNext).performClick();
            Activity newPhone = run.follow(VerificationCodeActivity.class);
            ((EditText) newPhone.findViewById(R.id.etPhone)).setText("13900000099");
            newPhone.findViewById(R.id.tvNext).performClick();
            Activity code = run.follow(ModifyPhoneFinallyActivity.class);
            ((EditText) code.findViewById(R.id.etCode)).setText(run.server.lastLogged("SMS code for 13900000099:"));
            code.findViewById(R.id.tvSave).performClick();
            StandInRun.runUntil(code::isFinishing);
            run.back();

            // A fresh security page shows what the server now keeps: the new short id and the new
            // phone's last digits.
            Activity again = run.show(new Intent(app, AccountSecurityActivity.class));
            StandInRun.runUntil(() -> Shots.shows(again.getWindow().getDecorView(), "77777"));
            run.shoot(again, "AccountSecurityActivity-changed");
            assertTrue("the short id kept", Shots.shows(again.getWindow().getDecorView(), "77777"));
            assertTrue("the new phone kept", Shots.shows(again.getWindow().getDecorView(), "0099"));
        }
    }

    @Test
    public void bothCountryListsShowAndAPickedCodeIsSent() throws Exception {
        try (StandInRun run = new StandInRun("jobs/CountryCodes")) {
            // the new phone's code button lists the common countries, then all of them; the one picked goes with the phone
            run.logIn("13939100001");
            Activity security = run.show(new Intent(app, AccountSecurityActivity.class));
            StandInRun.runUntil(() -> Shots.shows(security.getWindow().getDecorView(), "0001"));
            security.findViewById(R.id.llPhone).performClick();
            run.follow(ModifyPhoneActivity.class).findViewById(R.id.tvNext).performClick();
            Activity newPhone = run.follow(VerificationCodeActivity.class);
            // The code button next to the new phone opens ChooseCityAct with the country list.
            newPhone.findViewById(R.id.tvCode).performClick();
            Activity cities = run.follow(ChooseCityAct.class);
            RecyclerView rows = cities.findViewById(cc.velnomex.kymeditation.R.id.rv);
            StandInRun.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
            // Nine rows: three common countries followed by all six.
            assertEquals("3 common and 6 in all", 9, rows.getAdapter().getItemCount());
            // Exact 1080 by 1920 measure specs and a layout make the rows exist as children, so
            // they can be scanned for the one to pick.
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            // Every laid-out row that shows the Japan entry is clicked. The picker then finishes,
            // and the new phone page's code reads "+81".
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (Shots.shows(rows.getChildAt(i), "日本 (+81)")) rows.getChildAt(i).performClick();
            }
            StandInRun.runUntil(cities::isFinishing);
            run.back();
            assertEquals("+81", ((TextView) newPhone.findViewById(R.id.tvCode)).getText().toString());
            ((EditText) newPhone.findViewById(R.id.etPhone)).setText("13939100099");
            newPhone.findViewById(R.id.tvNext).performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("SMS code for 13939100099:") != null);
            // The code goes into the change-phone request's query, URL-encoded: "+" becomes %2B,
            // so +81 is sent as %2B81.
            assertTrue(run.server.log.toString(), run.server.log.stream().anyMatch(l -> l.contains("changeMobileSendCode") && l.contains("countryCode=%2B81")));
            // The test logs out before checking the login page's own picker.
            logOut();

            // the login page's +86 lists them by letter, and its search finds one by its name
            LoginModule.INSTANCE.login(true);
            Activity login = run.follow(MobileLoginActivity.class);
            type(login, R.id.mobileView, R.id.mobileEdit, "13939100002");
            // Tapping the login page's country code opens CountryCodeActivity.
            login.findViewById(R.id.countryCodeText).performClick();
            Activity codes = run.follow(CountryCodeActivity.class);
            ExpandableListView letters = codes.findViewById(R.id.expandListView);
            StandInRun.runUntil(() -> letters.getExpandableListAdapter() != null);
            // The countries fall under five initial letters, one group each.
            assertEquals("M, R, X, Y, Z", 5, letters.getExpandableListAdapter().getGroupCount());
            EditText search = codes.findViewById(R.id.editText);
            search.setText("日本");
            // onEditorAction with IME_ACTION_SEARCH runs the search as the keyboard's search key
            // would. Results go to a separate RecyclerView with one match.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            RecyclerView found = codes.findViewById(R.id.recyclerView);
            assertEquals(1, found.getAdapter().getItemCount());
            found.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            found.layout(0, 0, 1080, 1920);
            assertTrue(Shots.shows(found.getChildAt(0), "+81"));
            // Clicking the match and going back sets the login page's code to "+81".
            found.getChildAt(0).performClick();
            run.back();
            assertEquals("+81", ((MobileEditView) login.findViewById(R.id.mobileView)).countryCodeText());
            // Ticking the agreement box and pressing login sends the login SMS.
            login.findViewById(R.id.checkBoxImg).performClick();
            login.findViewById(R.id.checkAndLoginBtn).performClick();
            StandInRun.runUntil(() -> run.server.lastLogged("SMS code for 13939100002:") != null);
            // Here the code travels in a JSON body, so "+81" appears unencoded, unlike the
            // change-phone query.
            assertTrue(run.server.log.toString(), run.server.log.stream().anyMatch(l -> l.contains("sendMobileCodeLogin") && l.contains("\"countryCode\":\"+81\"")));
        }
    }

    @Test
    public void anUnregisteringAccountIsRestoredAtLogin() throws Exception {
        try (StandInRun run = new StandInRun("jobs/Restore")) {
            LoginModule.INSTANCE.login(true);
            Activity login = run.follow(MobileLoginActivity.class);
            type(login, R.id.mobileView, R.id.mobileEdit, "13900000004");
            login.findViewById(R.id.checkBoxImg).performClick();
            login.findViewById(R.id.checkAndLoginBtn).performClick();
            // The code page is filled with the logged code, as in the WeChat test.
            Activity codePage = run.follow(MessageCodeCheckedActivity.class);
            ((VerifyCodeView) codePage.findViewById(R.id.vertifyCodeView)).getEditText()
                    .setText(run.server.lastLogged("SMS code for 13900000004:"));
            // An account being unregistered gets the restore page instead of a login, so nobody is
            // logged in yet.
            Activity restore = run.follow(UnRegisterPhoneActivity.class);
            assertFalse("logged in before the restore", LoginModule.INSTANCE.isLogin());
            // doLogin asks for confirmation, and the dialog's left button confirms the restore.
            restore.findViewById(R.id.doLogin).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.leftBtn).performClick();
            // the login goes on once the restore page is gone
            StandInRun.runUntil(restore::isFinishing);
            // After going back, the login completes as the restored account.
            run.back();
            StandInRun.runUntil(() -> loggedInAs("Paper Boat"));
            assertTrue("logged in once restored; log: " + run.server.log, loggedInAs("Paper Boat"));
        }
    }
}
