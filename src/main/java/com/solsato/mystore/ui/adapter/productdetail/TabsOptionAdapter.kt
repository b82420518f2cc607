/*
 * Builds the product-detail tab pages for a FragmentStatePagerAdapter, creating the overview,
 * specifications and warranty fragments from the product id. The page count comes from totalTabs.
 * The base class saves and destroys pages, so getItem is called again whenever a page must be
 * recreated.
 */
package com.solsato.mystore.ui.adapter.productdetail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.solsato.mystore.ui.activity.productdetail.ProductDetailActivity
import com.solsato.mystore.ui.fragments.productdetail.OverviewFragment
import com.solsato.mystore.ui.fragments.productdetail.SpecificationsFragment
import com.solsato.mystore.ui.fragments.productdetail.WarrantyInfoFragment

class TabsOptionAdapter(
    var context: ProductDetailActivity,

    var productid: String,
    fm: FragmentManager,
    var totalTabs: Int,
    val mfragment: MutableList<Fragment> = ArrayList<Fragment>(),
    private val mFragmentTitleList: MutableList<String> = ArrayList<String>(),
) : FragmentStatePagerAdapter(fm) {
    private var getImageValue: ImageWarrantyReload? = null

    interface getProductId {
        fun getProductId(productid: String)

    }
    interface ReloadTab {
        fun ReloadTab()

    }
    interface SpecReload {
        fun SpecReload()

    }


    interface ImageWarrantyReload {
         fun ImageWarrantyReload()
     }





    /**
     * Each call returns a new fragment built from productid, with positions 0, 1 and 2 mapping to
     * the three tabs.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> OverviewFragment(productid)
            1 -> SpecificationsFragment(productid)
            2 ->  WarrantyInfoFragment(productid)


        else -> getItem(position)
        }
    }

    override fun getCount(): Int {
        return totalTabs
    }

    /**
     * Null arguments are skipped independently, so addFrag(fragment, null) grows mfragment while
     * the title list keeps its size.
     */
    fun addFrag(fragment: Fragment?, title: String?) {
        if (fragment != null) {
            mfragment.add(fragment)
        }
        if (title != null) {
            mFragmentTitleList.add(title)
        }
    }

}
