package com.solsato.mystore.ui.fragments.home

import androidx.fragment.app.Fragment

/**
 * The deals tab. HomeActivity adds it hidden under the "deals" tag and never shows it: the bottom
 * bar has no deals item and the app's API serves no deals list, so it has no view of its own.
 */
class DealsFragment : Fragment()
