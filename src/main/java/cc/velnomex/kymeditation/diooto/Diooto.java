/*
 * Builds an image preview step by step: each setter stores a value in a DiootoConfig and returns
 * this for chaining. start() makes one ContentViewOriginModel per URL from the source view's
 * screen position and size, then passes the config to PreviewActivity. Source views come from the
 * first of these that is set: the fixed view, the view array, then the RecyclerView item's child.
 * The listeners are static, so every Diooto instance shares them. PreviewFragment reads them, and
 * each stays set after a preview until it is replaced.
 */
package cc.velnomex.kymeditation.diooto;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import cc.velnomex.kymeditation.diooto.config.ContentViewOriginModel;
import cc.velnomex.kymeditation.diooto.config.DiootoConfig;

/**
 * 大图预览的入口：配好图片地址和缩略图，start() 打开 PreviewActivity
 */
public class Diooto {

    /**
     * Static, not per instance: a later builder's setter replaces the listener for every preview,
     * and nothing here clears it.
     */
    static OnLoadPhotoBeforeShowBigImageListener onLoadPhotoBeforeShowBigImageListener;
    static OnShowToMaxFinishListener onShowToMaxFinishListener;
    static OnProvideViewListener onProvideViewListener;
    static OnFinishListener onFinishListener;

    private final Context mContext;
    private final DiootoConfig diootoConfig = new DiootoConfig();
    private View[] views;
    private RecyclerView recyclerView;
    private int itemViewId;
    private View fixedView;

    public Diooto(Context context) {
        mContext = context;
    }

    public Diooto indicatorVisibility(int visibility) {
        diootoConfig.setIndicatorVisibility(visibility);
        return this;
    }

    public Diooto urls(String[] urls) {
        diootoConfig.setImageUrls(urls);
        return this;
    }

    public Diooto type(int type) {
        diootoConfig.setType(type);
        return this;
    }

    public Diooto immersive(boolean immersive) {
        diootoConfig.setFullScreen(immersive);
        return this;
    }

    public Diooto position(int position) {
        diootoConfig.setPosition(position);
        return this;
    }

    public Diooto views(View[] views) {
        this.views = views;
        return this;
    }

    public Diooto views(RecyclerView recyclerView, int itemViewId) {
        this.recyclerView = recyclerView;
        this.itemViewId = itemViewId;
        return this;
    }

    public Diooto viewsFixed(View view) {
        this.fixedView = view;
        return this;
    }

    public Diooto loadPhotoBeforeShowBigImage(OnLoadPhotoBeforeShowBigImageListener listener) {
        onLoadPhotoBeforeShowBigImageListener = listener;
        return this;
    }

    public Diooto onFinish(OnFinishListener listener) {
        onFinishListener = listener;
        return this;
    }

    public void start() {
        String[] urls = diootoConfig.getImageUrls();
        // Null URLs give zero models, but the preview is still launched.
        int count = urls == null ? 0 : urls.length;
        List<ContentViewOriginModel> models = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Builds exactly one origin per URL, so the model list and the URL array are the same
            // length.
            models.add(originOf(viewAt(i)));
        }
        diootoConfig.setContentViewOriginModels(models);
        // The cast requires that the Context given to the constructor is an Activity. Any other
        // Context throws ClassCastException here.
        PreviewActivity.startActivity((Activity) mContext, diootoConfig);
    }

    private View viewAt(int position) {
        // A fixed view wins over everything else and is used as the origin for every position.
        if (fixedView != null) {
            return fixedView;
        }
        if (views != null) {
            // If the array is shorter than the URL list, later positions get null. Their origin
            // then stays all zeros.
            return position < views.length ? views[position] : null;
        }
        if (recyclerView != null && recyclerView.getLayoutManager() != null) {
            // findViewByPosition returns null for items that are not laid out, such as items
            // scrolled off screen. Those positions also end up with a zero origin.
            View item = recyclerView.getLayoutManager().findViewByPosition(position);
            return item == null ? null : item.findViewById(itemViewId);
        }
        return null;
    }

    private static ContentViewOriginModel originOf(View view) {
        ContentViewOriginModel model = new ContentViewOriginModel();
        // A null view leaves left, top, width and height at 0.
        if (view != null) {
            int[] location = new int[2];
            // getLocationOnScreen fills [x, y] in screen coordinates, so the origin is independent
            // of any parent's scroll.
            view.getLocationOnScreen(location);
            model.left = location[0];
            model.top = location[1];
            model.width = view.getWidth();
            model.height = view.getHeight();
        }
        return model;
    }

    public interface OnLoadPhotoBeforeShowBigImageListener {
        void loadView(DragDiootoView dragDiootoView, int position);
    }

    public interface OnShowToMaxFinishListener {
        void onShowToMax(DragDiootoView dragDiootoView, int position);
    }

    public interface OnProvideViewListener {
        View provideView(int position);
    }

    public interface OnFinishListener {
        void finish(DragDiootoView dragDiootoView);
    }
}
