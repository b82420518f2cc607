/*
 * Holds a top-level JSON array of SuccessValidation items as an ArrayList; each override only
 * calls the ArrayList version, so list behaviour is unchanged.
 */
package com.solsato.mystore.network.model.cityChangeAPI

/**
 * Extending ArrayList lets Gson fill this type straight from a bare JSON array.
 */
class CityValidationSuccessResponse : ArrayList<SuccessValidation>(){
    override fun contains(element: SuccessValidation): Boolean {
        return super.contains(element)
    }

    override val size: Int
        get() = super.size

    override fun indexOf(element: SuccessValidation): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SuccessValidation): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SuccessValidation): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SuccessValidation {
        return super.removeAt(index)
    }
}
