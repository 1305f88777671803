// Job 19: an article link (route /article/detail) opens the topic detail screen in its news form for that article.
package cc.velnomex.kymeditation.business.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import cc.velnomex.kymeditation.business.community_new.TopicDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KYRouterTest {

    @Test
    public void articleLinkOpensTheNewsDetailOfThatArticle() {
        Activity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        KYRouter.getInstance().onUniversityRouterJump(from, "kycc://app.example/article/detail?id=57");
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(TopicDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("57", intent.getStringExtra("topic_id"));
        assertEquals(31, intent.getIntExtra("ky_page_type", -1));
    }
}
