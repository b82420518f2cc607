/*
 * Four constants, each carrying a fixed index from 1 to 4.
 */
package com.solsato.mystore.ui.activity.quickLinks

enum class CommonFragments ( val index : Int) {
    FAQ(1),
    WARRANTY(2),
    RETURN(3),
    COMMON(4);
}
