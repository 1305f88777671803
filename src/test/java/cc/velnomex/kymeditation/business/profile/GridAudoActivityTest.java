// Job 107 (practice records): the pendant screen lays out its courses in alternating small and big items, each with its title.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridAudoActivityTest {
    @Test
    public void everyCourseShowsItsTitle() {
        GridAudoActivity activity = Robolectric.buildActivity(GridAudoActivity.class).setup().get();
        LinearLayout root = activity.findViewById(R.id.ll_root_view);
        ViewGroup pendant = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        assertEquals(4, pendant.getChildCount());
        Shots.save(activity, "GridAudoActivityTest");
        for (int i = 0; i < 4; i++) {
            TextView title = pendant.getChildAt(i).findViewById(R.id.tv_course_title);
            assertEquals("挂件 " + i, title.getText().toString());
        }
    }
}
