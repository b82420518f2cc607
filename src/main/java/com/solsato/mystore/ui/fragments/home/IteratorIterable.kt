/*
 * Wraps one iterator as an Iterable. Every iterator() call returns that same object, so it can be
 * looped over only once.
 */
package com.solsato.mystore.ui.fragments.home

class IteratorIterable(private val it: Iterator<Any>):Iterable<Any> {
    override fun iterator(): Iterator<Any> {
        return it
    }

}
