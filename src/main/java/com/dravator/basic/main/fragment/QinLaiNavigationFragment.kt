package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dravator.basic.main.R

/**
 * The QinLai start page, shown in the drawer before the home page; its button opens the home page once for the run.
 */
class QinLaiNavigationFragment(private val onEnterHome: () -> Unit = {}) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_qinlai_navigation, container, false)
        view.findViewById<View>(R.id.tv_enter_home).setOnClickListener {
            isHomePageOpened = true
            onEnterHome()
        }
        return view
    }

    companion object {
        /** The home page was opened from this page in this run. */
        var isHomePageOpened = false
    }
}
