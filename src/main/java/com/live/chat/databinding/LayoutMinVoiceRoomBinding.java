/*
 * Holds the single avatar image view of the layout_min_voice_room layout. Static factories either
 * inflate that resource or wrap a view already inflated from it. The constructor stores avatar
 * once, for a subclass that has located it. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout id.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public abstract class LayoutMinVoiceRoomBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;

    /**
     * _localFieldCount is the number of observable fields a subclass will watch; it goes straight
     * to ViewDataBinding.
     */
    protected LayoutMinVoiceRoomBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

    @NonNull
    public static LayoutMinVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // Passes the default component from DataBindingUtil, which is null unless the app set one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMinVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only provides layout parameters and the new view is not
        // added to it.
        return ViewDataBinding.<LayoutMinVoiceRoomBinding>inflateInternal(inflater, R.layout.layout_min_voice_room, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMinVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMinVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
             @Nullable Object component) {
        // A null parent and no attach give a detached view without parent layout parameters.
        return ViewDataBinding.<LayoutMinVoiceRoomBinding>inflateInternal(inflater, R.layout.layout_min_voice_room, null, false, component);
    }

    public static LayoutMinVoiceRoomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
   }

    @Deprecated
    public static LayoutMinVoiceRoomBinding bind(View view, Object component) {
        return (LayoutMinVoiceRoomBinding)bind(component, view, R.layout.layout_min_voice_room);
    }
}
