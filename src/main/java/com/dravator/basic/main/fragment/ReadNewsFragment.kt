package com.dravator.basic.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.dravator.basic.main.R

/**
 * The e-paper page of an e-paper tab. Until the e-paper reader joins it names the paper and its address, and has no
 * pages of its own to go back through.
 */
@Route(path = "/main/paperFragment")
class ReadNewsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_read_news, container, false) as TextView
        view.text = getString(R.string.epaper_page, arguments?.getString(KEY_NAME), arguments?.getString(KEY_URL))
        return view
    }

    /** False: the back press goes on to the home page. */
    fun onBackPressed(): Boolean = false

    companion object {
        private const val KEY_NAME = "name"
        private const val KEY_URL = "url"

        fun newInstance(name: String?, url: String?): ReadNewsFragment {
            val fragment = ReadNewsFragment()
            fragment.arguments = Bundle().apply {
                putString(KEY_NAME, name)
                putString(KEY_URL, url)
            }
            return fragment
        }
    }
}
