package com.solsato.mystore.utils.helper

/**
 * Enum of the supported languages with their locale name and saved name
 */
enum class LANGUAGE(val langName: String, val savedName: String) {
    /**
     * English is saved as "default", not as its locale name "en".
     */
    EN("en", "default"),
    AR("ar", "ar"), ;

    /** savedName, for callers that read it as getSavedName(). */
    @JvmName("savedNameOf")
    fun getSavedName() = savedName
}
