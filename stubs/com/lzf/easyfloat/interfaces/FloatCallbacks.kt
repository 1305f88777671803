// Stand-in for EasyFloat (com.lzf.easyfloat.interfaces.FloatCallbacks): the callbacks set up in EasyFloat.Builder.registerCallback.
package com.lzf.easyfloat.interfaces

import android.view.View

class FloatCallbacks {
    internal var createResult: ((Boolean, String?, View?) -> Unit)? = null

    inner class Builder {
        /** Told whether the float was created, why not, and its view. */
        fun createResult(action: (isCreated: Boolean, msg: String?, view: View?) -> Unit) {
            createResult = action
        }
    }
}
