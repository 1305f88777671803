/*
 * A list of CacheInfoItem with its own type name; each override only calls the ArrayList version,
 * so lookups, removal and size behave as in ArrayList, matching elements by data-class equality.
 */
package cc.velnomex.ky.mvp.ui.activity.audio.helper

class CacheInfo : ArrayList<CacheInfoItem>() {
    override fun contains(element: CacheInfoItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: CacheInfoItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: CacheInfoItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: CacheInfoItem): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): CacheInfoItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size


}
