/*
 * Looks for a RecyclerView, HorizontalScrollView or ViewPager in a view tree and returns the
 * shallowest match.
 */
package cc.velnomex.ky.common.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewUtils {
    // Breadth-first search for the first scrollable child view.
    public static View getChildRecyclerView(View view) {
        ArrayList<View> arrayList = new ArrayList<>();
        arrayList.add(view);
        while (!arrayList.isEmpty()) {
            // Taking from the front while appending children at the back makes the list a FIFO
            // queue, so shallower views win; the starting view itself is checked first and can be
            // returned.
            View v = arrayList.remove(0);
            if (v instanceof RecyclerView){
                return v;
            }
            if (v instanceof HorizontalScrollView) {
                return v;
            }
            if (v instanceof ViewPager){
                return v;
            }
            // Only ViewGroups queue their children, and a matching ViewGroup such as a
            // RecyclerView returns before its own children are queued.
            if (v instanceof ViewGroup){
                ViewGroup currentGroup = (ViewGroup) v;
                for (int i = 0; i < currentGroup.getChildCount(); i++) {
                    arrayList.add(currentGroup.getChildAt(i));
                }
            }
        }
        // Null when no view in the tree is one of the three types.
        return null;
    }
}
