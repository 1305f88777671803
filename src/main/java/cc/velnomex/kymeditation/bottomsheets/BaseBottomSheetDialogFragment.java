/*
 * Gives bottom sheet subclasses a fixed lifecycle. The host activity is kept from onCreate, the
 * content is inflated and bound in onCreateView, and the three subclass hooks run from
 * onViewCreated.
 */
package cc.velnomex.kymeditation.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet whose content is the layout from bindLayout, bound with ButterKnife. Once the view
 * exists, initView, initData and doBusiness run in that order.
 */
public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreate, so it is null before that point, and it is null if the fragment is not
     * attached then.
     */
    protected FragmentActivity mActivity;

    public abstract int bindLayout();

    protected abstract void initView();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract void doBusiness();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to its dialog itself.
        View contentView = inflater.inflate(bindLayout(), container, false);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super, so the view hierarchy and the ButterKnife fields are ready before
        // initView uses them.
        initView();
        initData(savedInstanceState);
        doBusiness();
    }
}
