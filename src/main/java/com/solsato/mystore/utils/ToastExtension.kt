/*
 * Shows a short toast with the given message from any Context.
 */
package com.solsato.mystore.utils

import android.content.Context
import android.widget.Toast

fun Context.makeToast(message : CharSequence){
    Toast.makeText(this,message,Toast.LENGTH_SHORT).show()
}
