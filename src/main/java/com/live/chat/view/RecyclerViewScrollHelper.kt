package com.live.chat.view

import androidx.recyclerview.widget.RecyclerView

/**
 * Reports a RecyclerView's vertical scrolling: reaching the top, and each move upward.
 */
class RecyclerViewScrollHelper {

    fun attachRecyclerView(recyclerView: RecyclerView, callback: CallbackAdapter) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(-1)) {
                    callback.onScrolledToTop()
                } else if (dy > 0) {
                    // The content moves up as the list is scrolled toward its end.
                    callback.onScrolledToUp()
                }
            }
        })
    }

    open class CallbackAdapter {
        open fun onScrolledToTop() {}

        open fun onScrolledToUp() {}
    }
}
