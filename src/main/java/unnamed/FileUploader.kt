/*
 * Uploads a JPEG file as a multipart request and returns a Flowable of ImageUploadProgressModel.
 * uploadFile picks the endpoint by the current user type. Customers upload through the addons
 * service. Prospects upload through the prospect application service, which returns a file id.
 * createFilePart wraps the file body in a ProgressRequestBody whose listener is built on the same
 * emitter, so any events from that listener and the final result go into one stream. Each upload
 * blocks inside the Flowable.create callback, so it runs on the subscribing thread. With LATEST
 * backpressure, a slow subscriber sees only the newest pending item.
 */
package unnamed

import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.mobile.usecase.verification.fileupload.UploadTag
import com.jalmevex.networkingmodel.prospect.updateapplication.UploadResponse
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class FileUploader(private val prospectsService: ProspectApplicationApi,
                   private val userTypeProvider: UserTypeProvider,
                   private val addonsService: AddonsApi) {

    companion object {

        private val JPEG_MEDIA_TYPE = MediaType.parse("image/jpeg")
        private val PLAIN_MIME = MediaType.parse("text/plain")
    }

    private fun createFilePart(path: String,
                               emitter: FlowableEmitter<ImageUploadProgressModel>): MultipartBody.Part {
        val file = File(path)
        val name = file.name
        val requestBody = RequestBody.create(JPEG_MEDIA_TYPE, file)
        val progressListener = ItemSelectionListener(emitter)
        // The form field is named "file", and the file's own name is sent as its filename.
        return MultipartBody.Part.createFormData("file", name, ProgressRequestBody(requestBody, progressListener))
    }

    fun uploadFile(applicationId: Long,
                   filePath: String,
                   tag: UploadTag): Flowable<ImageUploadProgressModel> {
        return Flowable.create({ emitter ->
            try {
                // The length is read before uploading and sent with the final event; File.length
                // returns 0 for a missing file.
                val length = File(filePath).length()
                val userType = userTypeProvider.getUserType()
                if (userType is UserType.CustomerUserType) {
                    // Waits for the upload; its error, if any, is not propagated
                    addonsService.uploadVerificationFile(true, tag, createFilePart(filePath, emitter)).blockingGet()
                    // Customer uploads yield no file id, so the final model carries null.
                    emitter.onNext(ImageUploadProgressModel(length, null))
                    emitter.onComplete()
                } else if (userType is UserType.ProspectUserType) {
                    // The response is cast to UploadResponse, and its fileId becomes the id in the
                    // final event.
                    val uniqueId = (prospectsService.uploadFile(applicationId,
                            createFilePart(filePath, emitter),
                            true,
                            RequestBody.create(PLAIN_MIME, tag.name)).blockingGet() as UploadResponse).fileId
                    emitter.onNext(ImageUploadProgressModel(length, uniqueId))
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                // Any exception ends the stream with that error, including one that blockingGet
                // rethrows from either service call.
                emitter.onError(e)
            }
        }, BackpressureStrategy.LATEST)
    }
}
