/*
 * A FragmentPagerAdapter that remembers the view of whichever page the pager last marked as
 * primary, so callers can reach the currently shown page through getPrimaryItem. Subclasses still
 * supply the pages and their count.
 */
package cc.velnomex.kymeditation.view;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class DragDetailFragmentPagerAdapter extends FragmentPagerAdapter {


    public DragDetailFragmentPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Null until the first setPrimaryItem call. For fragment pages it holds the fragment's view,
     * which may still be null.
     */
    private View mCurrentView;

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Pages may be plain views or fragments. Any other kind of object leaves the previous
        // value in place.
        if (object instanceof View) {
            mCurrentView = (View) object;
        } else if (object instanceof Fragment) {
            mCurrentView = ((Fragment) object).getView();
        }
    }

    public View getPrimaryItem() {
        return mCurrentView;
    }


}
