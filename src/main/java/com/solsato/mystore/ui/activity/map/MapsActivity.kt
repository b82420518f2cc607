/*
 * Lets the user pick a location on a map inside the selected city's delivery polygon, then returns
 * it either as bare coordinates or, in the checkout flow, as a guest address built from a form.
 * The geofencing request started in onCreate stores the polygons in preferences; its success
 * triggers the location-permission check, then map loading, then onMapReady. drawPolan reads the
 * polygon for selectedCity, places any initial marker and only then installs the tap and button
 * listeners. Taps move a single shared marker, isPointInPolygon gates every confirmation, and the
 * checkout path reverse-geocodes the tap into addressItem before a guest-cart check decides
 * whether to return it.
 */
package com.solsato.mystore.ui.activity.map

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.solsato.mystore.R
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.address.response.AddressItem
import com.solsato.mystore.network.model.profile.GuestUserInfoDetail
import com.solsato.mystore.ui.activity.BaseActivity
import com.solsato.mystore.ui.activity.cityList.CitiesListActivity
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.map.MapViewModel
import com.solsato.mystore.utils.SharedPrefrenceManager
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.LANGUAGE
import com.solsato.mystore.utils.helper.showShortToast
import java.util.Locale
import kotlinx.android.synthetic.main.activity_map_address.*
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements OnMapReadyCallback so that initializeMap can pass this activity to getMapAsync and
 * receive onMapReady.
 */
class MapsActivity : BaseActivity(), OnMapReadyCallback  {
    /**
     * declare google map
     */
    private lateinit var googleMap: GoogleMap

    /**
     * default city when the screen opens
     */
    var initialCity =""

    /**
     * view model variable
     */
    private lateinit var viewModel: MapViewModel

    /**
     * The one marker on the map; null until an initial position or the first tap, after which
     * later taps move it instead of adding another.
     */
    private var marker: Marker? = null

    /**
     * address obj
     */
    var addressItem = AddressItem()

    /**
     * Filled only from the "guest_info" extra; setAddress copies its names and mobile into
     * addressItem.
     */
    var guestuserInfoDetail = GuestUserInfoDetail()

    /**
     * latitude and longitude
     */
    var longitude :String =""
    /**
     * Coordinates from the intent as strings; if either stays empty, drawPolan places no initial
     * marker.
     */
    var latitude :String = ""

    /**
     * list of lat and lng of the selected city
     * selected city
     */
    var mlist: List<LatLng> = emptyList()
    /**
     * Key passed to getCitiesMap to pick this city's polygon; it is assigned only from the
     * "selected_city" extra.
     */
    lateinit var selectedCity: String

    /**
     * log tag
     */
    private var TAG = "mystore"



    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_map_address)

        initialCity=SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue

        // Each extra is optional; an absent one leaves the field at its default.
        intent.getStringExtra("longitude")?.let {
            this.longitude=
                it
        }

        intent.getStringExtra("latitude")?.let {
            this.latitude=
                it
        }

        intent.getStringExtra("selected_city")?.let {
            this.selectedCity=
                it
        }

        // The synthetic view references used by setupUI need setContentView first; setupViewModel
        // starts the geofencing request, whose success leads to the map, so nothing on the map
        // exists at this point.
        setupViewModel()
        setupUI()
        navigateToCitiesList()
    }

    /**
     * Observes the geofencing request; on HTTP 200 it stores the polygon config and only then
     * checks permissions, so drawPolan can read the polygons from preferences. A 400 shows the
     * server's "message"; other codes do nothing.
     */
    private fun getGeoFencingAPI() {
        viewModel.getGeoFencingAPI().observe(this, { it ->
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data?.code() == 400) {
                            showShortToast(
                                this,
                                "" + JSONObject(resource.data?.errorBody()?.string()).getString("message")
                            )
                        }
                        // Expects a JSON array body whose first element holds config.geo_fencing,
                        // for example [{"config":{"geo_fencing":...}}]; that inner value is saved
                        // as its string form.
                        if (resource.data?.code() == 200) {

                            /**
                             * save geo fencing of cities in preference
                             */
                            SharedPrefrenceManager.getSharedPrefInstance()
                                .saveCitiesMap(
                                    JSONArray(resource.data?.body()?.string()).get(0)
                                        .let { it as JSONObject }.get("config")
                                        .let { it as JSONObject }.get("geo_fencing")
                                        .toString()
                                )
                            Log.v("mystore", "geofencing Saved")
                            // The map is loaded only after the polygons are stored.
                            checkMapPermission()
                        }
                    }
                    Status.LOADING -> {

                    }
                    Status.ERROR -> {
                        showShortToast(this, "" + resource.message)
                    }
                }
            }
        })
    }

    /**
     * In the checkout flow, shows the profile form and hides the map confirm button, then fills
     * the form from any "guest_info" and "address_item" extras; otherwise only the confirm button
     * shows.
     */
    private fun setupUI() {
        /**
         *From checkout - ensure to get user's details data to set in EditText if they are exist
         */
        if (intent.getBooleanExtra("from_checkout", false)) {
            llProfile.visibility = View.VISIBLE
            googlemap_confirm.visibility = View.GONE

            if(intent.hasExtra("guest_info")) {
                // The extra must hold a GuestUserInfoDetail, or the cast throws.
                guestuserInfoDetail = intent.getSerializableExtra("guest_info") as GuestUserInfoDetail
                etFirstName.setText(guestuserInfoDetail.firstname)
                etLastName.setText(guestuserInfoDetail.lastname)
                etMobile.setText(guestuserInfoDetail.mobile)
            }

            if(intent.hasExtra("address_item")) {
                addressItem = intent.getSerializableExtra("address_item") as AddressItem
                etCity.setText(addressItem.city)
                etAddress.setText(addressItem.fullAddress())
                etZipCode.setText(addressItem.postcode)
                etBuildingno.setText(addressItem.buildingNo())
            }
        }
        else {
            llProfile.visibility = View.GONE
            googlemap_confirm.visibility = View.VISIBLE
        }

        //set pre fix in edit text hint
        val preFix = SharedPrefrenceManager.getSharedPrefInstance().defaultMobilePrefix
        // The hint is the stored mobile prefix after one leading space.
        mobilelbl.hint = " $preFix"

        /**
         * check country to set actual length of each country (mobile ana zip code)
         */
        when(SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL){
            "bh" -> {
                // Each limit equals the exact length that validateMobile and validateZipCode
                // demand for the country, so the user cannot type past it; any other country code
                // gets no length filter.
                setEditTextMaxLength(etMobile, 8)
                setEditTextMaxLength(etZipCode, 4)
            }
            "om" -> {
                setEditTextMaxLength(etMobile, 8)
                setEditTextMaxLength(etZipCode, 3)
            }
            "sa" -> {
                setEditTextMaxLength(etMobile, 9)
                setEditTextMaxLength(etZipCode, 5)
            }
        }
    }

    /**
     * Replaces every input filter on the field with one LengthFilter.
     */
    private fun setEditTextMaxLength(editText: EditText, length: Int) {
        val filterArray = arrayOfNulls<InputFilter>(1)
        filterArray[0] = InputFilter.LengthFilter(length)
        editText.filters = filterArray
    }


    /**
     *  //*check permission for google map for allow location*//
     */
    private fun checkMapPermission() {
        // Both coarse and fine location must already be granted to load the map; otherwise both
        // are requested with code 100, and the answer arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED) {
                initializeMap()
            } else {
                ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ), 100
                )
            }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // Every requested permission must be granted; a denial, or an empty result from a
            // cancelled dialog, closes the screen.
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                initializeMap()
            } else {
                finish()
            }
        }
    }

    private fun setupViewModel() {
        // The factory hands MapViewModel an ApiHelper over the Retrofit service.
        viewModel = ViewModelProviders.of( this,
                ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
            ).get(MapViewModel::class.java)
        getGeoFencingAPI()
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on each return from CitiesListActivity, so the city shown always
        // comes from preferences, replacing any city that setupUI filled in from "address_item".
        etCity.text = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValueText
    }

    private fun navigateToCitiesList() {
        etCity.setOnClickListener {
            // No result is read back; the chosen city reaches this screen through preferences in
            // onResume.
            startActivity(Intent(this, CitiesListActivity::class.java))
        }
    }

    /**
     * The R.id.fragment_map fragment must be a SupportMapFragment; getMapAsync later calls
     * onMapReady on this activity.
     */
    private fun initializeMap() {
        (supportFragmentManager.findFragmentById(R.id.fragment_map) as SupportMapFragment).getMapAsync(
            this
        )
    }


    /**
     * Every path to initializeMap passes checkMapPermission or a full grant first, so the
     * my-location layer is enabled only with both location permissions.
     */
    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap)
    {
        if (googleMap != null)
        {
            this.googleMap = googleMap
            googleMap!!.isMyLocationEnabled = true
            // drawPolan uses the lateinit googleMap, so it must run after this assignment.
            drawPolan()
        }

    }

    /**
     * Installs the map tap listener and both confirm buttons; because this runs from drawPolan,
     * the buttons do nothing until the map is ready.
     */
    private fun googleMapClickListener() {
        googleMap.setOnMapClickListener {
            // The first tap adds the marker; later taps move it. In the checkout flow the map
            // confirm button stays hidden, otherwise it is shown.
            if (marker == null) {

                marker = googleMap.addMarker(MarkerOptions().position(it)
                        .title("Your Address"))

                if (intent.getBooleanExtra("from_checkout", false)) {
                    googlemap_confirm.visibility = View.GONE
                }
                else{
                    googlemap_confirm.visibility = View.VISIBLE
                }

            } else {
                marker?.position = it
                if (intent.getBooleanExtra("from_checkout", false)) {
                    googlemap_confirm.visibility = View.GONE
                }
                else{
                    googlemap_confirm.visibility = View.VISIBLE
                }
            }

            // Only in the checkout flow, and only for taps inside the polygon, is the address
            // reverse-geocoded; a tap outside moves the marker but leaves the form and addressItem
            // unchanged.
            if(marker != null) {
                if (intent.getBooleanExtra("from_checkout", false)) {
                    if (isPointInPolygon(marker!!.position, mlist)) {
                        setAddress(marker!!.position.latitude, marker!!.position.longitude)
                    }
                }
            }
        }

        googlemap_confirm.setOnClickListener {
            if (marker != null && isPointInPolygon(marker!!.position, mlist)) {
                // Returns result code 200, not RESULT_OK, with the marker's latitude and longitude
                // as doubles under "lat" and "lng".
                setResult(200, Intent().putExtra("lat",marker!!.position.latitude)
                    .putExtra("lng",marker!!.position.longitude))
                finish()
            } else {
                showShortToast(this, getString(R.string.please_choose_within_polygon))
            }
        }

        // Acts only when the form is valid and the user is not a customer; the street list is the
        // building number followed by the address text, and the guest-cart check decides whether
        // to finish.
        btn_confirm.setOnClickListener {
            if(validateAddress()) {
                if(!SharedPrefrenceManager.getSharedPrefInstance().isCustomer) {
                    addressItem.postcode = etZipCode.text.toString()
                    addressItem.street = listOf(
                        etBuildingno.text.toString(),
                        etAddress.text.toString()
                    )
                    validateGuestCartWithNewCityAPI()
                }
            }
        }

    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so at most one toast
     * shows. Names need at least 2 characters and the building number at least 4; for example a
     * last name "A" fails at once and the later fields are not checked.
     */
    private fun validateAddress(): Boolean {
        var isValid = true

        val lastName = etLastName.text.toString()
        val firstName = etFirstName.text.toString()
        val mobileNo = etMobile.text.toString()
        val buildingNo = etBuildingno.text.toString()
        val zipCode = etZipCode.text.toString()
        val address = etAddress.text.toString()

        if(lastName.isEmpty() || lastName.length < 2){
            // The message language follows the stored device language: English when it matches
            // LANGUAGE.EN, otherwise Arabic.
            if(SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) {
                showShortToast(this, "You must have at least 2 character")
            }
            else{
                showShortToast(this, "يجب أن يتكون الاسم الأول من حرفين على الأقل")
            }
            isValid = false
        }
        else if(firstName.isEmpty() || firstName.length < 2){
            if(SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) {
                showShortToast(this, "You must have at least 2 character")
            }
            else{
                showShortToast(this, "يجب أن يتكون الاسم الأول من حرفين على الأقل")
            }
            isValid = false
        }
        else if(!validateMobile(mobileNo)){
            isValid = false
        }
        else if(address.isEmpty()){
            if(SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) {
                showShortToast(this, "Please Enter a valid street address")
            }
            else{
                showShortToast(this, "الرجاء ادخال العنوان")
            }
            isValid = false
        }
        else if(buildingNo.isEmpty() || buildingNo.length < 4){
            if(SharedPrefrenceManager.getSharedPrefInstance().getDeviceLanguage() == LANGUAGE.EN.savedName) {
                showShortToast(this, "Please Enter a valid building number")
            }
            else{
                showShortToast(this, "الرجاء التحقق رقم المبنى")
            }
            isValid = false
        }
        else if(!validateZipCode(zipCode)){
            isValid = false
        }

        return isValid
    }

    /**
     * Per country, the number must have an exact length and a fixed leading digit: bh needs 8
     * digits starting with 3 or 6, om 8 starting with 7 or 9, sa 9 starting with 5. For example
     * "51234567" under bh has the right length but starts with 5, so it fails. An unknown country
     * fails with no toast.
     */
    private fun validateMobile(mobileNo: String): Boolean {
        var validate = true
        when(SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL){
            "bh" -> {
                if(mobileNo.length != 8 || (!mobileNo.startsWith("3") && !mobileNo.startsWith("6"))){
                    showShortToast(this, "${getString(R.string.please_enter_valid_mobile)} 3 ${getString(R.string.or)} 6")
                    validate = false
                }
            }
            "om" -> {
                if(mobileNo.length != 8 || (!mobileNo.startsWith("7") && !mobileNo.startsWith("9"))){
                    showShortToast(this, "${getString(R.string.please_enter_valid_mobile)} 7 ${getString(R.string.or)} 9")
                    validate = false
                }
            }
            "sa" -> {
                if(mobileNo.length != 9 || !mobileNo.startsWith("5")){
                    showShortToast(this, "${getString(R.string.please_enter_valid_mobile)} 5")
                    validate = false
                }
            }
            else -> validate = false
        }
        return validate
    }

    /**
     * Zip codes need exactly 4 digits for bh, 3 for om and 5 for sa; an unknown country fails with
     * no toast.
     */
    private fun validateZipCode(zipCode: String): Boolean {
        var validate = true
        when(SharedPrefrenceManager.getSharedPrefInstance().countryCodeForURL){
            "bh" -> {
                if(zipCode.length != 4){
                    showShortToast(this, getString(R.string.please_enter_valid_zip_code))
                    validate = false
                }
            }
            "om" -> {
                if(zipCode.length != 3){
                    showShortToast(this, getString(R.string.please_enter_valid_zip_code))
                    validate = false
                }
            }
            "sa" -> {
                if(zipCode.length != 5){
                    showShortToast(this, getString(R.string.please_enter_valid_zip_code))
                    validate = false
                }
            }
            else -> validate = false
        }
        return validate
    }

    /**
     * Reverse-geocodes the tap to one address and fills the form. The city field changes only when
     * a locality is found, and the building number is kept only when it is all digits.
     * addressItem.city comes from preferences, not from the geocoder.
     */
    private fun setAddress(lat: Double, longi: Double) {
        val geocoder = Geocoder(this, Locale.getDefault())
        try {
            val addresses = geocoder.getFromLocation(lat, longi, 1)
            var address = addresses[0].getAddressLine(0)
            val city = addresses[0].locality
            val zipCode = addresses[0].postalCode
            val buildingNo = addresses[0].featureName

            if (city != null && city.isNotEmpty()) {
                etCity.text = city
            }

            etAddress.setText(address)
            etZipCode.setText(zipCode)

            if(TextUtils.isDigitsOnly(buildingNo)){
                etBuildingno.setText(buildingNo)
            }
            else{
                etBuildingno.setText("")
            }

            addressItem.city = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
            addressItem.firstname= guestuserInfoDetail.firstname!!
            addressItem.lastname = guestuserInfoDetail.lastname!!
            addressItem.telephone = guestuserInfoDetail.mobile!!
            addressItem.latitude = lat.toString()
            addressItem.longitude = longi.toString()
            addressItem.defaultBilling = true
            addressItem.defaultShipping = true

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * function to draw polan
     */

    private fun drawPolan() {
        // Loads this city's vertices and, if there are any, draws the polygon and zooms to its
        // first vertex at level 9. With initial coordinates it clears the map, redraws the polygon
        // and centres a draggable marker titled "lat : lng" at zoom 9. Listeners are installed
        // last, in both cases.
        mlist = SharedPrefrenceManager.getSharedPrefInstance()
            .getCitiesMap(selectedCity)
        /**
         * set coordinates for each city
         */
        val polygOpt :PolygonOptions = PolygonOptions().apply {
            fillColor(ContextCompat.getColor(this@MapsActivity, R.color.green_blue))
            isClickable
            strokeWidth(0.5f)
        }

        if(!mlist.isEmpty()) {
            // set location from cities list
            for(l in mlist)
            // The loop body is only this add, so the vertices go into the polygon in list order.
            polygOpt
                .add(l)


            //draw Polygon
            googleMap!!.addPolygon(polygOpt)
            //move camera
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(mlist.get(0), 9f)
            )

        }



        if (longitude.isNotEmpty() && latitude.isNotEmpty() ) {
            /**
             * set lat and lng
             */
            val markerOpt :MarkerOptions =MarkerOptions().apply {
                position(LatLng(latitude.toDouble(), longitude.toDouble()))
                title(latitude + " : " + longitude)
                draggable(true)
            }
            // clear() also removes the polygon added above, hence the redraw just after.
            googleMap.clear()
            if (!mlist.isEmpty()) {
                googleMap.addPolygon(polygOpt)
            }
            //location animte
            googleMap.animateCamera(
                CameraUpdateFactory.newLatLng(
                    LatLng(
                        latitude!!.toDouble(),
                        longitude!!.toDouble()
                    )
                )
            )
            //move camera
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latitude!!.toDouble(),
                        longitude!!.toDouble()
                    ), 9f
                )
            )
            //add marker
            marker = googleMap.addMarker(markerOpt)
        }
        googleMapClickListener()
    }

    /**
     * function to check is tapped location in polygon or not
     */

    private fun isPointInPolygon(tap: LatLng, vertices: List<LatLng>): Boolean {
        // Ray casting: counts the edges crossed by a ray going east from the tap and treats an odd
        // count as inside. Only pairs i and i+1 are tested, so the closing edge counts only when
        // the list repeats its first vertex at the end. An empty or one-point list gives 0, which
        // means outside.
        var intersectCount = 0
        var i = 0
        while (i < (vertices.size - 1)) {
            if (rayCastIntersect(tap, vertices.get(i), vertices.get(i + 1))) {
                intersectCount++
            }
            i++
        }

        return ((intersectCount % 2) == 1) // odd = inside, even = outside;
    }

    /**
     * Lat is used as y and lng as x. Edges with both ends north, both south or both west of the
     * tap are skipped; otherwise the edge line is solved for x at the tap's latitude. Example:
     * triangle (lat,lng) A(0,0), B(1,2), C(2,1), closed back to A, with the tap at (0.5,0.5). A→B
     * crosses at lng 1, east of the tap; B→C lies north; C→A crosses at lng 0.25, west of it. The
     * count is 1, so the tap is inside.
     */
    private fun rayCastIntersect(
        tap: LatLng,
        vertA: LatLng,
        vertB: LatLng
    ): Boolean {
        val aY = vertA.latitude
        val bY = vertB.latitude
        val aX = vertA.longitude
        val bX = vertB.longitude
        val pY = tap.latitude
        val pX = tap.longitude
        if ((aY > pY && bY > pY)
            || (aY < pY && bY < pY)
            || (aX < pX && bX < pX)
        ) {
            return false // a and b can't both be above or below pt.y, and a or b must be east of pt.x
        }
        val m =  (aY - bY) / (aX - bX) // Rise over run
        val bee = (-aX) * m + aY // y = mx + b
        val x = (pY - bee) / m // algebra is neat!
        return x > pX
    }

    /**
     * Checks the guest cart against the selected city from preferences. Loading shows the overlay
     * and any outcome hides it. On 200 with type "success", the screen finishes with RESULT_OK and
     * addressItem only if its latitude is non-empty, which setAddress supplies; any other type
     * does nothing.
     */
    private fun validateGuestCartWithNewCityAPI() {
        val selectedCityValue = SharedPrefrenceManager.getSharedPrefInstance().selectedCityValue
        val guestCartId = SharedPrefrenceManager.getSharedPrefInstance().getGuestCartID()
        viewModel.validateGuestCartWithNewCity(guestCartId, selectedCityValue)
            .observe(this, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.LOADING -> {
                            loading_map_screen.visibility = View.VISIBLE
                        }
                        Status.SUCCESS -> {
                            loading_map_screen.visibility = View.GONE
                            // A 400 shows the server's "message" from the error body.
                            if (resource.data!!.code() == 400) {

                                Toast.makeText(
                                    this,
                                    (JSONObject(resource.data.errorBody()?.string()).getString("message")),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            if (resource.data!!.code() == 200) {
                                Log.v(TAG, resource.data.body()?.get(0)?.message)
                                val type =resource.data.body()?.get(0)?.type
                                if (type.equals("success"))
                                {
                                    if(addressItem.latitude.length > 0)
                                    {
                                        setResult(Activity.RESULT_OK, Intent().putExtra("address_item", addressItem))
                                        finish()
                                    }
                                    else{
                                        showShortToast(this, getString(R.string.please_enter_address))
                                    }

                                }
                            }

                        }
                        Status.ERROR -> {
                            loading_map_screen.visibility = View.GONE
                            showShortToast(this, "" + resource.message)
                        }
                    }

                }
            })
    }

}
