/*
 * Lets the user edit a return request by replacing its product photos and sending them back to the
 * server. Showing the fragment after it was hidden loads the return's details through
 * OrderListViewModel and fills the views and the image grid. Tapping a grid slot opens a file
 * picker; the chosen image is copied into the app's data directory, and its path and Uri are kept
 * in two lists that share indexes. The return button turns those lists into multipart parts,
 * uploads them, and on success clears the lists and asks the host RefundDetailsActivity to
 * refresh.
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
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.solsato.mystore.R
import com.solsato.mystore.databinding.EditReturnBinding
import com.solsato.mystore.network.api.ApiHelper
import com.solsato.mystore.network.api.RetrofitBuilder
import com.solsato.mystore.network.model.takamol.Return.Response
import com.solsato.mystore.ui.activity.orderList.RefundDetailsActivity
import com.solsato.mystore.ui.adapter.returnAdapter.EditReturnImageAdapter
import com.solsato.mystore.ui.base.ViewModelFactory
import com.solsato.mystore.ui.viewmodel.orderlist.OrderListViewModel
import com.solsato.mystore.utils.Status
import com.solsato.mystore.utils.onSuccessServerError
import com.solsato.mystore.utils.glide.GlideApp
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.ArrayList
import java.util.UUID

class EditReturnStep1Fragment : Fragment(), EditReturnImageAdapter.IEditUploadedImage {
    private val TAG = "EditReturnStep1Fragment"

    private lateinit var binding: EditReturnBinding
    private lateinit var viewModel: OrderListViewModel
    /**
     * Holds the paths of the copied images; an entry is added only together with an entry in
     * uriList, so index i in both lists is the same pick.
     */
    private var pathList: ArrayList<String> = ArrayList()
    private var uriList: ArrayList<Uri> = ArrayList()
    private var imageAdapter: EditReturnImageAdapter? = null

    /**
     * Collects the target names built in the picker callback; it is cleared together with the
     * other two lists after a successful upload.
     */
    private var mFileNameStorage = ArrayList<String>()
    private var returnItemUuid: String? = null
    var fileNameServer: String? = null
    var fileName: String? = null
    var filePath: String? = null
    /**
     * Grid slot set by doBrowseFile before the picker opens and read in the picker callback to
     * know which image to replace.
     */
    var selectedImagePosition: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The local binding shadows the field until it is assigned. setupUI also creates the view
        // model, which has to exist before onHiddenChanged calls callMasterData.
        val binding = EditReturnBinding.inflate(inflater, container, false)
        this.binding = binding
        setupUI(binding)
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Two-column grid. The adapter starts empty and is filled by updateData; if there is no
        // context it stays null and later adapter calls do nothing.
        binding.rvUploadedImages.layoutManager = GridLayoutManager(activity, 2)
        binding.rvUploadedImages.setHasFixedSize(true)
        imageAdapter = context?.let { EditReturnImageAdapter(it, ArrayList(), this) }
        binding.rvUploadedImages.adapter = imageAdapter

    }

    /**
     * Registered as a property initializer, so it runs while the fragment is constructed, before
     * it is created, as registerForActivityResult requires.
     */
    val registerForActivityResult1: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // There are no request codes
                val data: Intent? = result.data

                if (data != null) {
                    val uri = data.data
                    // getExtention returns the MIME type, for example "image/jpeg", which then
                    // maps to "jpg", giving a target name such as "ABC_1.jpg".
                    val extention = getExtention(uri)
                    val fileTypePrefix =
                        if (extention != null) getExtentionFromMimeType(extention) else null

                    Log.i(TAG, "Uri: $uri")
                    val path = uri?.path // uri = any content Uri
                    val fileNameWithExtensionFromPath = "${fileNameServer}.${fileTypePrefix}"

                    if (uri != null) {
                        try {
                            // If the Uri has no path, the !! throws, and the catch below logs the
                            // error and shows it in a toast.
                            fileName = File(uri.path!!).name

                            // Copies the picked content into the data directory under
                            // fileNameServer, for example "ABC_1". The result is null when the
                            // copy fails.
                            filePath = getRealPathFromURI(uri, fileNameServer)

                            // Moves a file in external storage, named after the last segment of
                            // the Uri path, to the target name. This happens only when the target
                            // resolves inside that directory, and the Boolean from renameTo is
                            // ignored.
                            val fromFile =
                                File(
                                    Environment.getExternalStorageDirectory(),
                                    path?.let { it.substring(it.lastIndexOf("/") + 1) }
                                )
                            val file =
                                File(Environment.getExternalStorageDirectory(), fileNameWithExtensionFromPath)
                            if (isInsideDirectory(Environment.getExternalStorageDirectory(), file)) {
                                fromFile.renameTo(file)
                            }

                            // The path and Uri are added together so callReturnApi can look up
                            // each file's MIME type by the same index.
                            if (filePath != null) {
                                pathList.add(filePath!!)
                                uriList.add(uri)
                            }
                            mFileNameStorage.add(file.name)


                            if (filePath != null) {
                                updateImageInAdapter(selectedImagePosition, filePath!!)
                            }

                        } catch (e: Exception) {
                            Log.e(TAG, "Error: $e")
                            Toast.makeText(context, "Error: $e", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

    private fun updateImageInAdapter(selectedImagePosition: Int?, filePath: String) {
        imageAdapter?.updateImageAtPosition(selectedImagePosition, filePath)
    }

    /**
     * Each call adds a new observer on the view lifecycle. Only an HTTP 200 response whose body
     * and inner body are both non-null reaches updateData; errors and loading states are ignored.
     */
    private fun callMasterData(returnItemUuid: String?) {
        if (returnItemUuid != null) {
            viewModel.getEditMasterDetails(returnItemUuid).observe(viewLifecycleOwner, Observer {
                it?.let { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            if (resource.data != null) {
                                if (resource.data.code() == 200) {
                                    if (resource.data.body() != null && resource.data.body()?.body != null) {
                                        updateData(resource.data.body()!!.body!!)
                                    }
                                }
                            }
                        }

                        Status.ERROR -> {

                        }

                        Status.LOADING -> {

                        }
                    }
                }
            })
        }


    }

    private fun updateData(body: Response) {
        if (imageAdapter != null) {
            // Fills the grid with the server's image URLs, which the picker callback later
            // replaces slot by slot.
            imageAdapter!!.addImageList(body.images as ArrayList<String>)
        }
        activity?.let { it ->
            GlideApp.with(it)
                .load(
                    body.thumbImage
                )
                .error(R.drawable.ic_place_holder)
                .placeholder(R.drawable.ic_place_holder)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(binding.ivProduct);
        }
        binding.tvProductName.text = body.name
        binding.price.text = "${body.currencyCode} ${body.price}"
        binding.tvManufacturer.text = body.manufacturer

        // The extra-info section is shown only while the checkbox is checked. Its starting
        // visibility comes from the layout.
        binding.returnSelectionCheckbox.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                binding.clReturnAdditionalInfo.visibility = View.VISIBLE
            } else {
                binding.clReturnAdditionalInfo.visibility = View.GONE
            }
        }

        binding.spSerialNumber.text = body.serialNumber
        binding.spBoxCondition.text = body.boxCondition
        binding.spReturnReason.text = body.returnReason
        binding.spReturnType.text = body.returnType
        binding.spPrefferedTime.text = body.preferredTime
        // Uploading is possible only after the details have loaded, because the click listener is
        // attached here.
        binding.btReturn.setOnClickListener {
            callReturnApi()
        }

    }

    private fun setupUI(binding: EditReturnBinding) {
        binding.tvBack.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        setupViewModel()
    }

    /**
     * Details are requested only when the fragment goes from hidden to shown. requireArguments
     * throws if the fragment was given no arguments.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            returnItemUuid = requireArguments().getString("returnItemUuid")
            if (returnItemUuid != null) {
                callMasterData(returnItemUuid)
            }
        }

    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(
            this,
            ViewModelFactory(ApiHelper(RetrofitBuilder.apiService))
        ).get(OrderListViewModel::class.java)
    }

    override fun frontImageClick(position: Int) {
        // Each side of the product gets a fixed suffix on the serial number, for example serial
        // "ABC" gives "ABC_1" for the front, so picking the same side again reuses the same file
        // name.
        doBrowseFile(binding.spSerialNumber.text.toString()+"_1", position)
    }

    override fun backImageClick(position: Int) {
        doBrowseFile(binding.spSerialNumber.text.toString()+"_2", position)
    }

    override fun topImageClick(position: Int) {
        doBrowseFile(binding.spSerialNumber.text.toString()+"_3", position)
    }

    override fun bottomImageClick(position: Int) {
        doBrowseFile(binding.spSerialNumber.text.toString()+"_4", position)
    }

    private fun doBrowseFile(fileNameServer: String, position: Int) {
        val mimeTypes = arrayOf("image/*")

        var intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        intent.addCategory(Intent.CATEGORY_OPENABLE)

        var chooserIntent = Intent.createChooser(intent, "Choose a file")
        selectedImagePosition = position
        registerForActivityResult1.launch(chooserIntent)

        // launch only starts the picker and the result arrives later, so this name is set before
        // the callback reads it.
        this.fileNameServer = fileNameServer
    }

    private fun getRealPathFromURI(uri: Uri, fileNameServer: String?): String? {
        // Returns null instead of throwing in three cases: the path escapes the data directory,
        // the resolver gives no stream, or the copy throws an IOException.
        val contentResolver: ContentResolver = requireActivity().contentResolver ?: return null

        UUID.randomUUID().toString()
        // Create file path inside app's data dir
        val filePath = (requireActivity().applicationInfo.dataDir + File.separator
                + fileNameServer)
        val file = File(filePath)
        try {
            if (!isInsideDirectory(File(requireActivity().applicationInfo.dataDir), file)) return null
            val inputStream = contentResolver.openInputStream(uri) ?: return null
            inputStream.use {
                // FileOutputStream truncates an existing file, so picking the same side again
                // overwrites the earlier copy.
                val outputStream: OutputStream = FileOutputStream(file)
                outputStream.use {
                    val buf = ByteArray(1024)
                    var len: Int
                    // Copies in 1024-byte chunks until read returns -1 at end of stream; both
                    // streams are closed by use.
                    while (inputStream.read(buf).also { len = it } > 0) outputStream.write(buf, 0, len)
                }
            }
        } catch (ignore: IOException) {
            return null
        }
        return file.absolutePath
    }

    private fun callReturnApi() {
        val files: MutableList<MultipartBody.Part> = ArrayList()
        // Each part is named "file". Its filename combines the copy's base name with the extension
        // of the source MIME type, for example "ABC_1" with "image/jpeg" gives "ABC_1.jpg".
        for ((index, filePath) in pathList.withIndex()) {
            val file = File(filePath)
            val extention = getExtention(uriList?.get(index))
            val fileTypePrefix =
                if (extention != null) getExtentionFromMimeType(extention) else null
            val fileName = "${file.nameWithoutExtension}.${fileTypePrefix}"

            // The MIME string itself becomes the part's media type; if it is null, the body is
            // sent without a content type.
            val requestBody: RequestBody = file.asRequestBody(extention?.toMediaTypeOrNull())
            files.add(MultipartBody.Part.createFormData("file", fileName, requestBody))
        }
        viewModel.returnsEditPlaceOrder(
            files, returnItemUuid
        ).observe(viewLifecycleOwner
        ) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        if (resource.data != null && resource.data.code() == 200) {
                            // The lists are cleared only on HTTP 200, so after a failed response
                            // the same files are sent again on the next try.
                            Toast.makeText(requireContext(), "Return Placed Successfully", Toast.LENGTH_SHORT).show()

                            pathList?.clear()
                            uriList?.clear()
                            mFileNameStorage?.clear()

                            (activity as RefundDetailsActivity).refresh()

                        } else {
                            // Any non-200 response is passed to onSuccessServerError, and the host
                            // is refreshed either way. The cast requires the fragment to be hosted
                            // by RefundDetailsActivity.
                            activity?.let { act ->
                                onSuccessServerError(
                                    null,
                                    act,
                                    resource
                                )
                            }

                            (activity as RefundDetailsActivity).refresh()
                        }
                    }

                    Status.ERROR -> {

                    }

                    Status.LOADING -> {

                    }
                }
            }
        }
    }

    /**
     * Reads the MIME_TYPE column of the first row for the Uri. It returns null when the Uri or
     * resolver is missing or the query returns no rows, and the cursor is closed on both paths.
     */
    private fun getExtention(imagepath: Uri?): String? {
        var extension: String? = null
        val contentResolver: ContentResolver? = activity?.contentResolver
        val cursor: Cursor? = if (imagepath != null && contentResolver != null) {
            contentResolver.query(imagepath, null, null, null, null)
        } else {
            null
        }
        if (cursor != null && cursor.moveToFirst()) {
            extension = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE))
            Log.d(TAG, "getExtention: extentionnnnn $extension")
            cursor.close()
        } else {
            cursor?.close()
            Log.d(TAG, "getExtention: extentionnnnnFailedddddddddddd")
        }
        return extension
    }

    private fun getExtentionFromMimeType(mimeType: String): String? {
        return MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
    }

    private fun isInsideDirectory(base: File, file: File): Boolean {
        val basePath = base.canonicalPath
        val filePath = file.canonicalPath
        // A separator is added to the base path so a sibling directory that shares the prefix does
        // not match. For example, base "/data/app" accepts "/data/app/ABC_1" but rejects
        // "/data/app2/x". Canonical paths resolve ".." before the check.
        return filePath.startsWith(basePath.trimEnd(File.separatorChar) + File.separator)
    }
}
