package com.rajat.pdfviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import java.io.File

/**
 * Stand-in for the PDF viewer library's activity (com.rajat.pdfviewer, which the registries here do
 * not serve in the form the app calls). It shows the file at the given path, one page under the
 * other, rendered by Android's own PdfRenderer, under the given title; a file that can't be read
 * shows a message instead. Downloading and assets, which the app turns off, are not offered.
 */
class PdfViewerActivity : Activity() {

    companion object {
        private const val EXTRA_PATH = "pdf_file_path"
        private const val EXTRA_TITLE = "pdf_file_title"

        @Suppress("UNUSED_PARAMETER")
        fun launchPdfFromPath(
            context: Context,
            path: String,
            pdfTitle: String,
            directoryName: String,
            enableDownload: Boolean,
            fromAssets: Boolean
        ): Intent = Intent(context, PdfViewerActivity::class.java)
            .putExtra(EXTRA_PATH, path)
            .putExtra(EXTRA_TITLE, pdfTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(EXTRA_TITLE)
        val pages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(pages) })
        try {
            ParcelFileDescriptor.open(File(intent.getStringExtra(EXTRA_PATH).orEmpty()), ParcelFileDescriptor.MODE_READ_ONLY).use { file ->
                PdfRenderer(file).use { renderer ->
                    val width = resources.displayMetrics.widthPixels
                    for (index in 0 until renderer.pageCount) {
                        renderer.openPage(index).use { page ->
                            val bitmap = Bitmap.createBitmap(width, width * page.height / page.width, Bitmap.Config.ARGB_8888)
                            bitmap.eraseColor(Color.WHITE)
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                            pages.addView(ImageView(this).apply { setImageBitmap(bitmap) })
                        }
                    }
                }
            }
        } catch (e: Exception) {
            pages.addView(TextView(this).apply { text = "This document can't be opened." })
        }
    }
}
