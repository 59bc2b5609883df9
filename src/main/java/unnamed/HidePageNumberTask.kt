/*
 * A Runnable that, when run, hides the PdfRendererView's pageNo TextView by setting it to GONE.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.rajat.pdfviewer.PdfRendererView

internal class HidePageNumberTask(private val pdfRendererView: PdfRendererView) : Runnable {
    override fun run() {
        pdfRendererView.findViewById<TextView>(R.id.pageNo).apply {
            visibility = View.GONE
        }
    }
}
