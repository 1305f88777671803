// Job 61 on the stand-in with its own data: Maple Light likes River Stone's post, and River Stone's likes tab lists it
// above the like the stand-in starts with.
package cc.velnomex.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.mvp.ui.activity.community.view.activity.KYDynamicActivity;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.StandInRun;
import cc.velnomex.kymeditation.StartTest;
import cc.velnomex.message.fragment.like.MessageListLikeFragment;

import com.dalnotra.kotlin.user.UserUtils;
import com.kotlin.login.LoginModule;
import com.kotlin.net.HttpConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")
public class MessageActivityStandInTest {

    @Test
    public void theLikesTabListsALikeOnTheUsersPost() throws Exception {
        try (StandInRun run = new StandInRun("jobs/MessageActivity")) {
            StartTest.bindTheServicesHomeUses(RuntimeEnvironment.getApplication());
            run.logIn("13900000002");
            StandInRun.failOnCrash();
            KYDynamicActivity post = (KYDynamicActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    KYDynamicActivity.class).putExtra("KEY_DYNAMIC_ID", 101));
            StandInRun.runUntil(() -> post.getDetailResult() != null);
            post.binding.likeView.performClick();
            StandInRun.runUntil(() -> post.getDetailResult().isPraise());
            post.finish();
            run.back();

            // Maple Light goes; River Stone, whose post it is, logs in on the same phone.
            LoginModule.INSTANCE.releaseLoginData();
            UserUtils.INSTANCE.clearAll();
            HttpConfig.INSTANCE.emptyToken();
            Field last = LoginModule.class.getDeclaredField("preLoginTime");
            last.setAccessible(true);
            last.setLong(LoginModule.INSTANCE, 0L);
            run.logIn("13900000001");

            MessageActivity messages = (MessageActivity) run.show(new Intent(RuntimeEnvironment.getApplication(),
                    MessageActivity.class).putExtra("index", "2"));
            View page = messages.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof MessageListLikeFragment).findFirst().get().requireView();
            RecyclerView list = page.findViewById(R.id.recylerView);
            StandInRun.runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
            assertEquals(2, list.getAdapter().getItemCount());
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("Maple Light", ((TextView) list.getChildAt(0).findViewById(R.id.tvNickName)).getText().toString());
            assertTrue(Shots.shows(list.getChildAt(0), "Liked your post"));
            assertTrue(Shots.shows(list.getChildAt(0), "First night without the phone"));
            run.shoot(messages, "MessageActivity-likes");
        }
    }
}
