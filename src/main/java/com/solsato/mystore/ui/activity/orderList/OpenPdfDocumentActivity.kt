package com.solsato.mystore.ui.activity.orderList

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import com.solsato.mystore.databinding.PdfRenderBinding
import com.solsato.mystore.ui.activity.BaseActivity
import java.io.IOException

private const val CURRENT_PAGE_INDEX_KEY = "com.example.pdf.opendocument.state.CURRENT_PAGE_INDEX_KEY"
private const val INITIAL_PAGE_INDEX = 0 // Set to 0 for first page, but 1 for second page
/**
 * The log tag names a fragment, not this activity.
 */
private const val TAG = "OpenDocumentFragment"

/**
 * Shows the invoice PDF that OrderDetailsActivity saved, one page at a time, with previous and
 * next buttons. The file arrives as the Uri extra "pdfread". The page shown survives recreation.
 */
class OpenPdfDocumentActivity : BaseActivity() {
    private lateinit var binding: PdfRenderBinding
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var pdfRenderer: PdfRenderer? = null
    private var currentPage: PdfRenderer.Page? = null
    private var currentPageIndex = INITIAL_PAGE_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PdfRenderBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.previous.setOnClickListener { showPage(currentPageIndex - 1) }
        binding.next.setOnClickListener { showPage(currentPageIndex + 1) }
        currentPageIndex = savedInstanceState?.getInt(CURRENT_PAGE_INDEX_KEY, INITIAL_PAGE_INDEX)
            ?: INITIAL_PAGE_INDEX

        try {
            openRenderer(intent.getParcelableExtra<Uri>("pdfread")!!)
            showPage(currentPageIndex)
        } catch (e: IOException) {
            // Nothing can be shown, so the order screen comes back.
            Log.d(TAG, "Exception opening document", e)
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(CURRENT_PAGE_INDEX_KEY, currentPageIndex)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        currentPage?.close()
        pdfRenderer?.close()
        fileDescriptor?.close()
        super.onDestroy()
    }

    @Throws(IOException::class)
    private fun openRenderer(documentUri: Uri) {
        fileDescriptor = contentResolver.openFileDescriptor(documentUri, "r")
        fileDescriptor?.let { pdfRenderer = PdfRenderer(it) }
    }

    /**
     * An index outside the document is ignored, so the buttons never move past either end.
     */
    private fun showPage(index: Int) {
        val renderer = pdfRenderer ?: return
        if (index < 0 || index >= renderer.pageCount) return

        // Only one page may be open at a time.
        currentPage?.close()
        val page = renderer.openPage(index)
        currentPage = page
        val bitmap = Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888)
        // Pages render onto a transparent bitmap, so it is whitened first.
        bitmap.eraseColor(Color.WHITE)
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        binding.image.setImageBitmap(bitmap)
        currentPageIndex = index
        binding.previous.isEnabled = index > 0
        binding.next.isEnabled = index + 1 < renderer.pageCount
    }
}
