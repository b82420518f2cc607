/*
 * Shows a list of information links. The back row returns to the support list through
 * HomeActivity. Each of the seven other rows opens the same CMSContentActivity and differs only in
 * the string put under the "title" extra.
 */
package com.solsato.mystore.ui.fragments.more

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solsato.mystore.R
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.activity.quickLinks.CMSContentActivity

class QuickLinksFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would add it twice.
        var view = inflater.inflate(R.layout.fragment_quicklinks_list, container, false)
        setUpUI(view)
        return view
    }

    /**
     * Wiring happens once, on the freshly inflated view, before onCreateView returns it.
     */
    private fun setUpUI(view: View) {


        // Back goes to the support list and not to the more menu, because this screen is opened
        // from SupportListFragment's quick links row.
        view.findViewById<TextView>(R.id.tvBack).setOnClickListener {
            (activity as HomeActivity).showSupportListFragment()
        }
        view.findViewById<TextView>(R.id.tvAboutUs).setOnClickListener {
            // The intent uses the fragment's context. This is null once the fragment is detached,
            // but a click can only reach this listener while the view is shown.
            var intent = Intent(context, CMSContentActivity::class.java)
            // The "title" key and its value are the only inputs that pick the page, so any rename
            // must match whatever CMSContentActivity reads from its extras.
            intent.putExtra("title", "aboutus")
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.tvTermsConditions).setOnClickListener {
            var intent = Intent(context, CMSContentActivity::class.java)
            // The same pattern as about-us, with only the extra value changed.
            intent.putExtra("title", "terms")
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.tvPrivacyPolicy).setOnClickListener {
            var intent = Intent(context, CMSContentActivity::class.java)
            intent.putExtra("title", "privacy")
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.tvWarrantyPolicy).setOnClickListener {
            var intent = Intent(context, CMSContentActivity::class.java)
            intent.putExtra("title", "warranty")
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.tvReturnExchange).setOnClickListener {
            var intent = Intent(context, CMSContentActivity::class.java)
            intent.putExtra("title", "returnexchange")
            startActivity(intent)
        }

        view.findViewById<TextView>(R.id.tvStepstoRecharge).setOnClickListener {
            var intent = Intent(context, CMSContentActivity::class.java)
            intent.putExtra("title", "stepstorecharge")
            startActivity(intent)
        }

        // The FAQ row follows the same pattern. Adding a new page here needs only a new row id and
        // a new "title" value.
        view.findViewById<TextView>(R.id.tvFaqs).setOnClickListener {
            var intent = Intent(context, CMSContentActivity::class.java)
            intent.putExtra("title", "faqs")
            startActivity(intent)
        }
    }
}
