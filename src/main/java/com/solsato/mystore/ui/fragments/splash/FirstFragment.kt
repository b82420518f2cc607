/*
 * Shows one onboarding slide whose title, description and image are chosen by a page index read
 * from the fragment's arguments, while page 3 instead opens CurrentShippingCity and closes the
 * host activity. newInstance stores the index in a bundle under "someInt", onCreate reads it into
 * page, and onCreateView inflates the slide layout and passes its three views to
 * processByPageNumber. newInstance is a member function, so calling it needs an existing instance.
 */
package com.solsato.mystore.ui.fragments.splash

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.newsplash.CurrentShippingCity

class FirstFragment : Fragment() {
    private var page = 0

    /**
     * The key "someInt" must match the one onCreate reads; a FirstFragment created without this
     * bundle throws on the !! in onCreate.
     */
    fun newInstance(page: Int): FirstFragment {
        val fragmentFirst = FirstFragment()
        val args = Bundle()
        args.putInt("someInt", page)
        fragmentFirst.arguments = args
        return fragmentFirst
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle lacking the key gives 0, so the welcome slide shows.
        page = arguments!!.getInt("someInt", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.slides_layout, container, false)
        val tvLabel = view.findViewById<View>(R.id.splash_title) as TextView
        val tvDesc = view.findViewById<View>(R.id.splash_descriptiom) as TextView
        val tvImage = view.findViewById<View>(R.id.img_center_bg) as ImageView
        processByPageNumber(tvLabel, tvDesc, tvImage)
        return view
    }

    private fun processByPageNumber(tvLabel: TextView, tvDesc: TextView, tvImage: ImageView) {
        // Pages 0, 1 and 2 use the first, third and fourth slide resources in that order; any
        // other value but 3 leaves the layout's own defaults.
        when (page) {
            0 -> {
                tvLabel.text =
                    activity?.resources?.getString(R.string.first_slide_title)
                tvDesc.text =
                    activity?.resources?.getString(R.string.first_slide_desc)
                tvImage.setImageResource(R.drawable.bg_splash_welcome)
            }
            1 -> {
                tvLabel.text =
                    activity?.resources?.getString(R.string.third_slide_title)
                tvDesc.text =
                    activity?.resources?.getString(R.string.third_slide_desc)
                tvImage.setImageResource(R.drawable.bg_splash_discover)
            }
            2 -> {
                tvLabel.text =
                    activity?.resources?.getString(R.string.fourth_slide_title)
                tvDesc.text =
                    activity?.resources?.getString(R.string.fourth_slide_desc)
                tvImage.setImageResource(R.drawable.bg_splash_deals)
            }
            3->{
                // This runs inside onCreateView, so the inflated view is still returned after the
                // activity is started and finished.
                startActivity(Intent(activity, CurrentShippingCity::class.java))
                activity?.finish()

            }
        }
    }
}
