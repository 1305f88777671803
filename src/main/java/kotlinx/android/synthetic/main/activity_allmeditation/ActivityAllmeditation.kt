/*
 * Lets code on an Activity, Dialog, Fragment or View read rv and xCFlowLayout as properties. Each
 * read calls findViewById again, and the result is cast to the declared type.
 */
@file:JvmName("ActivityAllmeditationKt")

package kotlinx.android.synthetic.main.activity_allmeditation

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cc.velnomex.ky.R

// Views of layout activity_allmeditation, looked up by id.

val Activity.rv: RecyclerView
    get() = findViewById(R.id.rv)

val Dialog.rv: RecyclerView
    get() = findViewById(R.id.rv)

/**
 * requireView() throws when the fragment has no view, so these work only between onCreateView and
 * onDestroyView.
 */
val Fragment.rv: RecyclerView
    get() = requireView().findViewById(R.id.rv)

val View.rv: RecyclerView
    get() = findViewById(R.id.rv)

val Activity.xCFlowLayout: LinearLayout
    get() = findViewById(R.id.xCFlowLayout)

val Dialog.xCFlowLayout: LinearLayout
    get() = findViewById(R.id.xCFlowLayout)

val Fragment.xCFlowLayout: LinearLayout
    get() = requireView().findViewById(R.id.xCFlowLayout)

val View.xCFlowLayout: LinearLayout
    get() = findViewById(R.id.xCFlowLayout)
