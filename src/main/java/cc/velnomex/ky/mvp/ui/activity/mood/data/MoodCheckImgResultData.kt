/*
 * Holds a status string and a boolean result; as a plain class it gets no generated equals,
 * hashCode or copy.
 */
package cc.velnomex.ky.mvp.ui.activity.mood.data

class MoodCheckImgResultData(val status:String,val result:Boolean)
