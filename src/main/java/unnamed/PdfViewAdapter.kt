/*
 * Shows one PDF page per RecyclerView row, with the row count taken from the renderer's page
 * count. Each bind clears the row's image and then starts rendering that page on a GlobalScope
 * coroutine. The render is given a bitmap callback built from the row view and its holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.jalmevex.mobile.R
import com.rajat.pdfviewer.`PdfRendererCore$renderPage$1`
import com.rajat.pdfviewer.`PdfViewAdapter$PdfPageViewHolder$bind$$inlined$with$lambda$1`

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Recycler adapter that displays PDF pages.
 */
class PdfViewAdapter(private val renderer: PdfRendererCore) : RecyclerView.Adapter<PdfViewAdapter.PdfPageViewHolder>() {

    override fun getItemCount() = renderer.pageCount

    override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
        // Clearing first keeps a recycled row from showing the previous page's bitmap while the
        // new page renders.
        holder.itemView.findViewById<ImageView>(R.id.pageView).setImageBitmap(null)
        // The page number comes from the holder's adapter position, not from the position
        // argument.
        val pageNo = holder.adapterPosition
        val onBitmapReady = `PdfViewAdapter$PdfPageViewHolder$bind$$inlined$with$lambda$1`(holder.itemView, holder)
        // only pages inside the document are rendered
        if (pageNo < renderer.pageCount) {
            // A GlobalScope job is tied to no view or screen lifecycle, so it is not cancelled
            // when the row is recycled.
            GlobalScope.launch(block = `PdfRendererCore$renderPage$1`(renderer, pageNo, onBitmapReady, null))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PdfPageViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_pdf_page, parent, false)
    )

    inner class PdfPageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
