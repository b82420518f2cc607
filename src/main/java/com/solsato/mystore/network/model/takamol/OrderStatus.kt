/*
 * Four fixed order states; the ordinal of each follows declaration order, so reordering changes
 * the ordinals.
 */
package com.solsato.mystore.network.model.takamol

enum class OrderStatus {
    WAITING,
    ACTIVE,
    INACTIVE,
    CANCELLED
}
