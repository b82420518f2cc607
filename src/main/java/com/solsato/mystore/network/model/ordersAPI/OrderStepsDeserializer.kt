/*
 * Accepts an order's status steps either as a JSON array or as an object keyed by strings, and
 * turns both into the same list type.
 */
package com.solsato.mystore.network.model.ordersAPI

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

class OrderStepsDeserializer: JsonDeserializer<OrderSteps> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): OrderSteps? {
        return when {
            json is JsonArray -> json.fromJson()
            json is JsonObject ->
                OrderSteps().apply {
                    // The keys are dropped and only the map values are kept. A null parse gives an
                    // empty list.
                    addAll(json.fromJson<HashMap<String, OrderStatus>>()?.values?.toList() ?: listOf())
                }

            else -> null
        }
    }

    inline fun <reified T> JsonElement.fromJson(): T? {
        val gson = Gson()
        // Because T is reified, the anonymous token keeps the full type arguments, such as the
        // map's key and value types.
        val type = object : TypeToken<T>(){}.type
        return gson.fromJson(this, type)
    }
}
