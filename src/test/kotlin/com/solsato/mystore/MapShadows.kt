package com.solsato.mystore

// Test stand-ins for Google Maps and its reverse geocoding, which Robolectric lacks, used by the map screen's tests.

import android.location.Address
import android.location.Geocoder
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Proxy
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The map's reverse geocoding (a Google service) answers with the place a test set. */
@Implements(Geocoder::class)
class PlaceGeocoder {
    companion object { var place: Address? = null }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = listOfNotNull(place)
}

/** Google Maps (a Play service, absent here) as the map screen uses it: ready at once; a test taps it through [tap]. */
@Implements(SupportMapFragment::class)
class ReadyMap {
    companion object {
        var tap: ((LatLng) -> Unit)? = null

        /** One of the map's remote interfaces: it keeps the last position it is given and answers with it. */
        fun <T> remote(type: Class<T>, at: LatLng? = null): T {
            var position = at
            return type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
                val given = args.orEmpty()
                given.filterIsInstance<LatLng>().firstOrNull()?.let { position = it }
                if (method.name == "setOnMapClickListener") given.firstOrNull()?.let { l ->
                    val onClick = l.javaClass.methods.first { it.parameterTypes.contentEquals(arrayOf(LatLng::class.java)) }
                    tap = { onClick.apply { isAccessible = true }.invoke(l, it) }
                }
                val r = method.returnType
                when {
                    r == LatLng::class.java -> position
                    r == String::class.java -> ""
                    r.isPrimitive && r != Void.TYPE -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(r, 1), 0)
                    r.isInterface -> remote(r, given.filterIsInstance<MarkerOptions>().firstOrNull()?.position)
                    else -> null
                }
            })
        }
    }

    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        CameraUpdateFactory::class.java.declaredFields.first { it.type == ICameraUpdateFactoryDelegate::class.java }
            .apply { isAccessible = true }.set(null, remote(ICameraUpdateFactoryDelegate::class.java))
        callback.onMapReady(GoogleMap(remote(IGoogleMapDelegate::class.java)))
    }
}
