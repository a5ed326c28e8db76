package com.calratix.stylishtext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calratix.stylishtext.R

/**
 * The home screen: one button per screen, whose android:onClick names the activity's open*
 * method for it.
 */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_home, container, false)

    companion object {
        fun newInstance(): Fragment {
            return HomeFragment()
        }
    }
}
