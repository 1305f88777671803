/*
 * Inflates a single tag chip. showAsType reveals either the description text, the add icon or the
 * visibility icon, according to the requested kind.
 */
package cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import cc.velnomex.kymeditation.R

class UserDetailTagItemView : FrameLayout {
    constructor(context: Context) : super(context){
        LayoutInflater.from(context).inflate(R.layout.view_user_detail_tag, this)
    }


    enum class TagType{
        Text,Add,Visibility
    }

    /**
     * This only ever sets one view to VISIBLE and never hides the others. Whatever the layout
     * declares decides their state, and calling it with two types leaves both visible.
     */
    fun showAsType(tagType: TagType){
        when(tagType){
            TagType.Text -> findViewById<AppCompatTextView>(R.id.userDetailTagDesc).visibility = View.VISIBLE
            TagType.Add -> findViewById<AppCompatImageView>(R.id.userDetailTagAdd).visibility = View.VISIBLE
            TagType.Visibility -> findViewById<AppCompatImageView>(R.id.userDetailTagVisibility).visibility = View.VISIBLE
        }
    }

}
