/*
 * Exposes the two views of activity_mood_select as extension properties on Activity, Dialog,
 * Fragment and View, each found by id in cc.velnomex.ky.R on every read.
 */
@file:JvmName("ActivityMoodSelectKt")

package kotlinx.android.synthetic.main.activity_mood_select

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R

// Views of layout activity_mood_select, looked up by id.

val Activity.moodSelectBack: AppCompatImageView
    get() = findViewById(R.id.moodSelectBack)

val Dialog.moodSelectBack: AppCompatImageView
    get() = findViewById(R.id.moodSelectBack)

/**
 * Fails with IllegalStateException when the fragment currently has no view, since requireView() is
 * called first.
 */
val Fragment.moodSelectBack: AppCompatImageView
    get() = requireView().findViewById(R.id.moodSelectBack)

val View.moodSelectBack: AppCompatImageView
    get() = findViewById(R.id.moodSelectBack)

/**
 * No items appear until the RecyclerView has a LayoutManager and an adapter.
 */
val Activity.moodSelectRecycleView: RecyclerView
    get() = findViewById(R.id.moodSelectRecycleView)

val Dialog.moodSelectRecycleView: RecyclerView
    get() = findViewById(R.id.moodSelectRecycleView)

val Fragment.moodSelectRecycleView: RecyclerView
    get() = requireView().findViewById(R.id.moodSelectRecycleView)

val View.moodSelectRecycleView: RecyclerView
    get() = findViewById(R.id.moodSelectRecycleView)
