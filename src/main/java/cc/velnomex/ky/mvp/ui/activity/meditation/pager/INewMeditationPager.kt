/*
 * A base fragment for the meditation pages. onCreateView hands view creation to the subclass's
 * addPagerView. Every lifecycle and visibility callback calls super and then reports the event to
 * the Sensors Data FragmentTrackHelper for page tracking. A subclass that overrides onResume must
 * still call super, as ConfigListPage does, or its resumes go unreported.
 */
package cc.velnomex.ky.mvp.ui.activity.meditation.pager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

abstract class INewMeditationPager : Fragment() {
    /**
     * savedInstanceState is dropped here, so subclasses build their views from the inflater and
     * container alone.
     */
    private fun inflateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View {
        return addPagerView(inflater,container)
    }

    abstract fun addPagerView(inflater:LayoutInflater,container:ViewGroup?):View

    override fun onCreateView(inflater:LayoutInflater,container:ViewGroup?,savedInstanceState:Bundle?):View?{
        return inflateView(inflater,container,savedInstanceState)
    }

    override fun onViewCreated(view:View,savedInstanceState:Bundle?){
        super.onViewCreated(view,savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this,view,savedInstanceState)
    }

    override fun onHiddenChanged(hidden:Boolean){
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this,hidden)
    }

    override fun onPause(){
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume(){
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    /**
     * Visibility hints are forwarded so that paged fragments are reported as they swipe in and out
     * of view.
     */
    override fun setUserVisibleHint(isVisibleToUser:Boolean){
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this,isVisibleToUser)
    }
}
