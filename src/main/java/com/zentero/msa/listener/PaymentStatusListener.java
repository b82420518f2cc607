/*
 * Single-method callback reporting a success flag along with a resource path and a checkout id.
 */
package com.zentero.msa.listener;

@FunctionalInterface
public interface PaymentStatusListener {
    void onResult(boolean success, String resourcePath, String checkoutId);
}
