/*
 * Supplies a loan document as a PDF file, cached under the app's external downloads folder by
 * print type and loan id. A cached file is returned as is; otherwise the loan service fetches the
 * document and the nested writer saves the body to that path before emitting the file.
 */
package unnamed

import android.content.Context
import android.os.Environment
import com.jalmevex.networkingmodel.customer.loans.LoanPrintType
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust
import java.io.File
import java.io.IOException
import okhttp3.ResponseBody

class GetLoanPrintUseCase(
    private val losService: LosService,
    private val context: Context
) {

    fun loadLoanDocument(loanId: Long, loanPrintType: LoanPrintType): Single<File> {
        val folderPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.path
        // For example, loan 42 with a print type named X resolves to <downloads>/X/42.pdf.
        val file = File("$folderPath/${loanPrintType.name}/$loanId.pdf")
        return when {
            // An existing file is reused without any check of its contents or age.
            file.exists() -> SingleJust(file)
            else -> losService.getLoanDocument(loanId, loanPrintType)
                .map(LoanDocumentWriter(folderPath, loanPrintType, file))
        }
    }

    private class LoanDocumentWriter(
        private val path: String?,
        private val loanPrintType: LoanPrintType,
        private val file: File
    ) : Mapper<ResponseBody, File> {

        override fun map(value: ResponseBody): File {
            val body = value
            // Creates the print-type folder and any missing parents; if the folder already exists,
            // mkdirs returns false and that result is ignored.
            File("$path/${loanPrintType.name}").mkdirs()
            val contentLength = body.contentLength()
            // The whole body is read into one array, so a length above Int.MAX_VALUE is refused up
            // front.
            if (contentLength > Int.MAX_VALUE) {
                throw IOException("Cannot buffer entire body for content length: $contentLength")
            }

            val byteArray = body.source().use { it.readByteArray() }
            // A length of -1 means unknown, so only a known length is compared with the bytes
            // read.
            if (contentLength != -1L && contentLength != byteArray.size.toLong()) {
                throw IOException(
                    "Content-Length ($contentLength) and stream length (${byteArray.size}) disagree"
                )
            }

            // The file is opened only once the body is read whole, so a failed download leaves none behind.
            val byteStream = file.outputStream()
            byteStream.write(byteArray)
            byteStream.flush()
            byteStream.close()
            return file
        }
    }
}
