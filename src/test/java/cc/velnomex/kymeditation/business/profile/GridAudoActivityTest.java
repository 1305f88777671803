// Practice records: the pendant screen lays out its courses in alternating small and big items, each with its title.
package cc.velnomex.kymeditation.business.profile;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.Shots;
import cc.velnomex.kymeditation.bean.courses.Course;
import cc.velnomex.kymeditation.view.PendantView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GridAudoActivityTest {
    @Test
    public void everyCourseShowsItsTitle() {
        GridAudoActivity activity = Robolectric.buildActivity(GridAudoActivity.class).setup().get();
        LinearLayout root = activity.findViewById(R.id.ll_root_view);
        // The pendant view is taken as the last child of the root layout, so a view added after it
        // would break this lookup.
        ViewGroup pendant = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        // Four items appear right after setup, titled "挂件 " followed by 0 to 3 in order, as the
        // loop below checks.
        assertEquals(4, pendant.getChildCount());
        Shots.save(activity, "GridAudoActivityTest");
        for (int i = 0; i < 4; i++) {
            TextView title = pendant.getChildAt(i).findViewById(R.id.tv_course_title);
            assertEquals("挂件 " + i, title.getText().toString());
        }
    }

    @Test
    public void aNewListReplacesTheShownCourses() {
        GridAudoActivity activity = Robolectric.buildActivity(GridAudoActivity.class).setup().get();
        LinearLayout root = activity.findViewById(R.id.ll_root_view);
        // The cast to PendantView lets the test call setDatas directly.
        PendantView pendant = (PendantView) root.getChildAt(root.getChildCount() - 1);
        Course course = new Course();
        course.setTitle("新课");
        // A one-course list passed to setDatas must replace the four earlier children rather than
        // add to them, leaving one item titled from the course.
        pendant.setDatas(Collections.singletonList(course));
        assertEquals(1, pendant.getChildCount());
        assertEquals("新课", ((TextView) pendant.getChildAt(0).findViewById(R.id.tv_course_title)).getText().toString());
    }
}
