/*
 * Shows one preview page. newInstance packs the page's URL, position, flags and origin into the
 * fragment's arguments. onCreateView creates a DragDiootoView, and tapping it closes the preview.
 * onViewCreated reads the arguments back, starts the image load, calls Diooto's static load and
 * show-to-max listeners in that order, and then tells the host activity. Closing and the notice
 * happen only when the host is a PreviewActivity; under any other activity, both are skipped.
 */
package cc.velnomex.kymeditation.diooto;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cc.velnomex.kymeditation.diooto.config.ContentViewOriginModel;

/**
 * PreviewActivity 的一页：显示一张图，点击或返回时关闭预览
 */
public class PreviewFragment extends Fragment {

    /**
     * The same keys are used to write the Bundle in newInstance and to read it in onViewCreated.
     * Renaming one means renaming both uses.
     */
    private static final String KEY_URL = "url";
    private static final String KEY_POSITION = "position";
    private static final String KEY_ORIGIN_VISIBLE = "isOriginVisible";
    private static final String KEY_TYPE = "type";
    private static final String KEY_ORIGIN = "contentViewOriginModel";

    private DragDiootoView dragDiootoView;

    public static PreviewFragment newInstance(String url, int position, boolean isOriginVisible, int type,
                                              ContentViewOriginModel contentViewOriginModel) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putInt(KEY_POSITION, position);
        args.putBoolean(KEY_ORIGIN_VISIBLE, isOriginVisible);
        args.putInt(KEY_TYPE, type);
        // The origin is stored as a Parcelable. Of the arguments, only the URL and position are
        // read back in onViewCreated.
        args.putParcelable(KEY_ORIGIN, contentViewOriginModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dragDiootoView = new DragDiootoView(inflater.getContext());
        // A tap anywhere on the page closes the whole preview.
        dragDiootoView.setOnClickListener(v -> backToMin());
        return dragDiootoView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when no arguments were set, for example
        // when the fragment was built without newInstance.
        Bundle args = requireArguments();
        int position = args.getInt(KEY_POSITION);
        dragDiootoView.displayImage(args.getString(KEY_URL));
        // Runs after the Glide load has been started. Because the image arrives asynchronously,
        // the listener can touch the view before the image shows.
        if (Diooto.onLoadPhotoBeforeShowBigImageListener != null) {
            Diooto.onLoadPhotoBeforeShowBigImageListener.loadView(dragDiootoView, position);
        }
        if (Diooto.onShowToMaxFinishListener != null) {
            Diooto.onShowToMaxFinishListener.onShowToMax(dragDiootoView, position);
        }
        // Tells the activity once this page's view is ready.
        if (getActivity() instanceof PreviewActivity) {
            ((PreviewActivity) getActivity()).refreshNeedAnimationForClickPosition();
        }
    }

    public DragDiootoView getDragDiootoView() {
        return dragDiootoView;
    }

    public void backToMin() {
        if (getActivity() instanceof PreviewActivity) {
            ((PreviewActivity) getActivity()).finishView();
        }
    }
}
