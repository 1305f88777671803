// One-tap carrier login refuses here, and the login falls back to the phone/SMS login screen.
package com.kotlin.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cc.velnomex.kymeditation.App;
import com.dalnotra.kotlin.utils.SPUtils;
import com.kotlin.login.activity.MobileLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoginModuleTest {

    @Test
    public void oneTapLoginRefusedOpensMobileLogin() {
        Application app = RuntimeEnvironment.getApplication();
        // The user agrees on the agreement screen, as AgreeAct records it.
        SPUtils.INSTANCE.putBoolean("fis_is_agree", true);
        App.getApplication().initData();
        LoginModule.INSTANCE.login(true);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen after the refused one-tap login", next);
        assertEquals(MobileLoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
