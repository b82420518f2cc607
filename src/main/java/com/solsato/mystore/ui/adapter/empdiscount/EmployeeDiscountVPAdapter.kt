/*
 * Supplies ViewPager2 with employee-discount and installment pages, one page for each eligibility
 * flag that is true. The page count and the page chosen for each position both derive from the two
 * flags, with the discount page placed first, and each page receives the same products and
 * selected plan.
 */
package com.solsato.mystore.ui.adapter.empdiscount

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.fragments.eds.DiscountFragment
import com.solsato.mystore.ui.fragments.eds.InstallmentFragment

import java.util.ArrayList

class EmployeeDiscountVPAdapter(
    fragmentActivity: FragmentActivity,
    private val products: ArrayList<Product>?,
    private val installmentEligible: Boolean,
    private val employeeDiscountEligible: Boolean,
    private val selectedPlan: String?
) : FragmentStateAdapter(fragmentActivity) {


    // One page per eligible option: discount first, then installment
    override fun getItemCount(): Int {
        val discountPages = if (employeeDiscountEligible) 1 else 0
        return if (installmentEligible) discountPages + 1 else discountPages
    }

    override fun createFragment(position: Int): Fragment {
        return when {
            employeeDiscountEligible && position == 0 -> DiscountFragment.newInstance(
                position,
                products,
                employeeDiscountEligible,
                selectedPlan
            )
            // The installment page follows the discount page when that page exists. With both
            // flags true the count is 2, position 0 is discount and 1 is installment; with only
            // installmentEligible the count is 1 and position 0 is installment.
            installmentEligible && position == (if (employeeDiscountEligible) 1 else 0) ->
                InstallmentFragment.newInstance(position, products, installmentEligible, selectedPlan)
            else -> throw IllegalStateException("Unexpected position $position")
        }
    }

}
