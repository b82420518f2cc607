/*
 * Lets the user attach four images for one serial of an order product and then submits a return
 * with them. When the fragment is shown, onHiddenChanged narrows the passed order body to the
 * chosen serial and gives it to the adapter, whose image callbacks open a picker through
 * doBrowseFile. Each picked image is copied into the app data directory under the name the adapter
 * supplied. Three parallel lists record the copy path, the source Uri and the name with extension,
 * one entry per distinct name. The return button sends the copies as multipart parts plus a JSON
 * description to the view model, and on a 200 response clears the lists and leaves the screen.
 */
package com.solsato.mystore.ui.fragments.orderlist

import android.app.Activity
import android.content.ContentResolver
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.solsato.mystore.databinding.FragmentReturnsListBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.Body
import com.solsato.mystore.network.model.takamol.OrderDetails.ReturnPlaceOrderBuilder
import com.solsato.mystore.network.model.takamol.OrderDetails.ReturnProducts
import com.solsato.mystore.network.model.takamol.OrderDetails.ReturnSerial
import com.solsato.mystore.network.model.takamol.ReservationDetail
import com.solsato.mystore.network.model.takamol.Serials
import com.solsato.mystore.network.model.takamol.eds.Product
import com.solsato.mystore.ui.activity.home.HomeActivity
import com.solsato.mystore.ui.adapter.orderlist.ReturnsListAdapterStep3
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.helper.showShortToast
import com.solsato.mystore.utils.onSuccessServerError

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.UUID

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ReturnsListFragmentStep3 : Fragment(), ReturnsListAdapterStep3.OnclickInterface {

    private val TAG = "ReturnsListFragmentStep"

    private var masterList = ArrayList<ReservationDetail>()

    private lateinit var binding: FragmentReturnsListBinding
    private lateinit var viewModel: OrderListViewModel
    private val MY_REQUEST_CODE_PERMISSION = 1000
    private val MY_RESULT_CODE_FRONT_IMAGE = 2000
    private val MY_RESULT_CODE_BACK_IMAGE = 2001
    private val MY_RESULT_CODE_TOP_IMAGE = 2002
    private val MY_RESULT_CODE_BOTTOM_IMAGE = 2003
    private lateinit var returnsListAdapter: ReturnsListAdapterStep3
    /**
     * pathList, uriList and mFileNameStorage are kept index-aligned: entry i of each describes the
     * same picked image, and callReturnApi relies on this to pair each copy with its Uri's MIME
     * type. They are cleared together on back and after a successful return.
     */
    private var pathList: ArrayList<String>? = ArrayList()
    private var uriList: ArrayList<Uri>? = ArrayList()
    private var mFileNameStorage: ArrayList<String>? = ArrayList()
    var filePath: String? = null
    var fileName: String? = null
    /**
     * Name of the slot being picked, set by doBrowseFile. It becomes both the copy's file name in
     * the data directory and the base of the image name sent to the server.
     */
    var fileNameServer: String? = null
    /**
     * Label of the slot being picked; the result callback writes the chosen name into it.
     */
    var mtextView: TextView? = null
    /**
     * selectedProducts and orderUUID are set only through selectedProduct from the adapter, and
     * mserialDTO only in onHiddenChanged. callReturnApi reads all three, so reaching it before
     * they are set throws UninitializedPropertyAccessException.
     */
    private lateinit var selectedProducts: Product
    private lateinit var orderUUID : String
    private lateinit var mserialDTO: Serials
    private var orderNumber: String? = null



    /**
     * Returns the MIME type, not an extension, read from the provider's MIME_TYPE column for the
     * Uri. A null Uri, a missing resolver or an empty cursor gives null, and the cursor is closed
     * on both branches.
     */
    private fun getExtention(imagepath: Uri?): String? {
        var extention: String? = null
        var cursor: Cursor? = null
        val contentResolver = activity?.contentResolver
        if (imagepath != null && contentResolver != null) {
            cursor = contentResolver.query(imagepath, null, null, null, null)
        }
        if (cursor != null && cursor.moveToFirst()) {
            extention = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
            Log.d(TAG, "getExtention: extentionnnnn $extention")
            cursor.close()
        } else {
            Log.d(TAG, "getExtention: extentionnnnnFailedddddddddddd")
            cursor?.close()
        }
        return  extention
    }

    /**
     * Maps a MIME type to its usual extension through the platform table, e.g. image/jpeg to jpg;
     * an unknown type gives null.
     */
    private fun getExtentionFromMimeType(mimeType: String) : String? {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    /**
     * Handles the picker result for whichever slot doBrowseFile last set. With slot name front and
     * a JPEG, image/jpeg maps to jpg and renamedJPG becomes front.jpg. The content is copied to
     * the data directory as front, and front.jpg is stored as the server-side image name. A
     * cancelled pick or a result without data changes nothing.
     */
    val registerForActivityResult1: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                if (intent != null) {
                    val imagepath = intent.data
                    val extention = getExtention(imagepath)
                    val fileExtension = extention?.let { getExtentionFromMimeType(it) }
                    Log.i(TAG, "Uri: $imagepath")
                    val autoGenImg = imagepath?.path
                    val renamedJPG = "$fileNameServer" + "." + "$fileExtension"
                    if (imagepath != null) {
                        try {
                            fileName = File(imagepath.path).name
                            // The copy path depends only on fileNameServer, so picking the same
                            // slot again yields the same path, which is what the replace-by-index
                            // below keys on.
                            filePath = getRealPathFromURI(imagepath, fileNameServer)
                            val oldFile = File(
                                Environment.getExternalStorageDirectory(),
                                autoGenImg?.substring(autoGenImg.lastIndexOf("/") + 1)
                            )
                            val newFile = File(Environment.getExternalStorageDirectory(), renamedJPG)
                            oldFile.renameTo(newFile)
                            // A null path means the copy failed, and nothing is added to the lists.
                            // A slot picked again replaces its earlier entries.
                            filePath?.let { path ->
                                val slot = pathList?.indexOf(path) ?: -1
                                if (slot >= 0) {
                                    uriList?.set(slot, imagepath)
                                    mFileNameStorage?.set(slot, newFile.name)
                                } else {
                                    pathList?.add(path)
                                    uriList?.add(imagepath)

                                    mFileNameStorage?.add(newFile.name)
                                }
                            }
                            // Shows the server-side name, e.g. front.jpg, on the slot's label.
                            mtextView?.text = newFile.name
                        } catch (e: Exception) {
                            Log.e(TAG, "Error: $e")
                            Toast.makeText(context, "Error: $e", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

    /**
     * Copies the Uri's content in 1024-byte chunks into the app data directory under
     * fileNameServer, overwriting any earlier copy with that name, and returns its absolute path.
     * An unopenable stream or an IOException during the copy returns null, which the caller treats
     * as a failed pick.
     */
    private fun getRealPathFromURI(uri: Uri, fileNameServer: String?): String? {
        val contentResolver: ContentResolver =
            requireActivity().contentResolver ?: return null

        val randomId = UUID.randomUUID().toString()

        // Create file path inside app's data dir
        val filePath: String = requireActivity().applicationInfo.dataDir + File.separator
                .toString() + fileNameServer
        val file = File(filePath)
        try {
            val inputStream: InputStream =
                contentResolver.openInputStream(uri) ?: return null
            // use closes both streams even when the copy throws.
            inputStream.use {
                val outputStream: OutputStream = FileOutputStream(file)
                outputStream.use {
                    val buf = ByteArray(1024)
                    var len: Int
                    // read returns -1 at end of stream, which ends the loop.
                    while (inputStream.read(buf).also { len = it } > 0) outputStream.write(buf, 0, len)
                }
            }
        } catch (ignore: IOException) {
            return null
        }
        return file.absolutePath
    }


    /**
     * setupUI runs here, before onViewCreated, so the adapter and view model exist before any
     * click listener can fire.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReturnsListBinding.inflate(inflater, container, false)
        setupUI(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btReturn.setOnClickListener {
            // Proceeds only with exactly four stored copies. The list grows by one on each
            // successful pick of a new slot and is cleared only on back or after a successful return.
            if (pathList!= null && pathList!!.size == 4){
                callReturnApi()
            }else{

               activity?.let { it1 -> showShortToast(it1, "Please upload all images to proceed") }
            }

        }
    }

    /**
     * Builds one multipart part per stored copy, all under the form field file, then a JSON body
     * naming one product and one serial, and observes the view model's result.
     */
    private fun callReturnApi() {
        val files = ArrayList<MultipartBody.Part>()

        pathList?.forEachIndexed { index, url ->
            val file = File(url)
                // The MIME type comes from the Uri at the same index, so this depends on uriList
                // staying aligned with pathList. For a copy named front and a JPEG, fileNamePng is
                // front.jpg, the same name stored in mFileNameStorage.
                val extention  = getExtention(uriList?.get(index))
                val fileExtension  = extention?.let { getExtentionFromMimeType(it) }
                val fileNamePng = file.nameWithoutExtension + "." + fileExtension // name.extension

            // A null MIME type leaves the part without a content type.
            val rbody =
                file.asRequestBody(
                    extention?.toMediaTypeOrNull()
                )

            files.add(
                MultipartBody.Part.createFormData(
                    "file",
                    fileNamePng,
                    rbody
                )
            )
        }
        // The request carries exactly one product and one serial. These are the product chosen
        // through selectedProduct and the serial passed in arguments, with images set to the
        // stored names in pick order.
        val returnPlaceOrderBuilder = ReturnPlaceOrderBuilder()
        val returnProductsArray : ArrayList<ReturnProducts> = ArrayList()
        val returnSerialArray : ArrayList<ReturnSerial> = ArrayList()
        val returnSerial = ReturnSerial()
        val returnProducts = ReturnProducts()
        returnProducts.uuid = selectedProducts.uuid
        returnPlaceOrderBuilder.orderUuid = orderUUID
        returnProductsArray.add(returnProducts)
        returnSerial.images = mFileNameStorage
        returnSerial.reservationUuid = mserialDTO.reservationUuid
        returnSerial.serialNumber = mserialDTO.serialNumber
        returnSerial.selectedOptions = mserialDTO.selectedOptions
        returnSerialArray.add(returnSerial)
        returnProductsArray[0].serials = returnSerialArray
        returnPlaceOrderBuilder.products = returnProductsArray

        val returnPlaceOrderJson = Gson().toJson(returnPlaceOrderBuilder)
        // The JSON text travels as its own request body next to the file parts.
        val reqBody: RequestBody = returnPlaceOrderJson.toRequestBody("multipart/form-data".toMediaTypeOrNull())

        val listings =viewModel.returnsPlaceOrder(files, reqBody)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        listings.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        val response = it.data
                        // Only HTTP 200 counts as success; any other code, including other 2xx
                        // codes, goes to the shared server-error handler.
                        if (response != null && response.code() == 200) {
                            binding.loading.visibility = View.GONE
                            Toast.makeText(requireContext(), "Return Placed Successfully", Toast.LENGTH_SHORT).show()
                            // Clearing the lists before leaving means a later return starts with
                            // no images.
                            pathList?.clear()
                            uriList?.clear()
                            mFileNameStorage?.clear()
                            (activity as HomeActivity).showReturnMasterFragment()

                        }else
                        {
                            activity?.let { it1 -> onSuccessServerError(null, it1, it) }
                        }

                    }

                    Status.LOADING -> {
                        binding.loading.visibility = View.VISIBLE
                    }
                    else -> {
                        binding.loading.visibility = View.GONE
                        activity?.let { it1 -> showShortToast(it1, "" + it.message) }
                    }
                }
            }
        }
    }

    /**
     * Wires the back link, which discards picked images before navigating, and an adapter that
     * starts empty until onHiddenChanged fills it.
     */
    private fun setupUI(view: FragmentReturnsListBinding) {
        view.tvReturnStaticOne.visibility = View.GONE
        view.tvBack.setOnClickListener {
            pathList?.clear()
            uriList?.clear()
            mFileNameStorage?.clear()
            (activity as HomeActivity).showReturnListFragmentExt()
        }
        view.returnsListRecyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        view.returnsListRecyclerView.setHasFixedSize(true)
        returnsListAdapter =
            ReturnsListAdapterStep3(this, requireContext(), ArrayList<Product>())
        view.returnsListRecyclerView.adapter = returnsListAdapter

        setupViewModel()
    }

    /**
     * Runs only when the hidden state changes, so the list is filled when the fragment is shown
     * after being hidden, not on first creation. Each showing re-reads the arguments. A missing
     * body or mserialDTO argument makes the casts throw.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {

            val body = arguments?.getSerializable("body") as Body
            mserialDTO = arguments?.getSerializable("mserialDTO") as Serials
            val productsList = body.products
            val productDTO = ArrayList<Product>()
            // Keep only the serial matching the selected one for each product
            for (n in productsList.indices) {
                // A product with null serials has none to match.
                for (m  in productsList[n].serials?.indices ?: IntRange.EMPTY){
                    var serialNumber = productsList[n].serials?.get(m)?.serialNumber
                    if (serialNumber == mserialDTO.serialNumber){
                        // product is the same object held in body, so its serials list is replaced
                        // in body as well; a product with serials A, B and C and selected serial B
                        // ends with just B.
                        val product = productsList[n]
                        product.serials = listOf(productsList[n].serials!![m])
                        productDTO.add(product)
                        // Stops at the first match, so each product is added at most once.
                        break
                    }
                }
            }
            showReturnsList(productDTO,body)
        }
    }

    /**
     * The factory wraps the shared Retrofit service, and the view model is scoped to this
     * fragment.
     */
    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(OrderListViewModel::class.java)
    }

    private fun showReturnsList(returnsList: ArrayList<Product>?, body: Body) {
        if (returnsList != null){
            returnsListAdapter.addReturnsList(returnsList,body)
        }
    }

    /**
     * Each image callback routes through doBrowseFile. The slot is told apart by the name passed
     * from the adapter, which becomes the copy's file name.
     */
    override fun frontImageClick(tv_front_image: TextView, name:String) {
        doBrowseFile(MY_RESULT_CODE_FRONT_IMAGE,tv_front_image,name)
    }

    override fun backImageClick(tv_back_image: TextView,name:String) {
        doBrowseFile(MY_RESULT_CODE_BACK_IMAGE,tv_back_image,name)
    }

    override fun topImageClick(tv_top_image: TextView,name:String) {
        doBrowseFile(MY_RESULT_CODE_TOP_IMAGE,tv_top_image,name)
    }

    override fun bottomImageClick(tv_bottom_image: TextView,name:String) {
        doBrowseFile(MY_RESULT_CODE_BACK_IMAGE,tv_bottom_image,name)
    }

    /**
     * Called by the adapter; supplies the product and order ids that callReturnApi puts in the
     * request.
     */
    override fun selectedProduct(product: Product, orderUuid: String) {
        this.selectedProducts = product
        this.orderUUID = orderUuid
    }

    /**
     * The chooser offers openable content, and EXTRA_MIME_TYPES narrows it to PNG and JPEG. launch
     * returns at once and the result arrives later on the main thread, so setting mtextView and
     * fileNameServer after it still happens before the callback reads them.
     */
    private fun doBrowseFile(reqcode: Int, textview: TextView,name: String) {
        val mimeTypes = arrayOf("image/png", "image/jpeg")
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val chooser = Intent.createChooser(intent, "Choose a file")
        registerForActivityResult1.launch(chooser)
        mtextView = textview
        fileNameServer = name
    }

}
