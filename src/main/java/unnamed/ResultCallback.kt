package unnamed

import com.jalmevex.networkingmodel.ApiError

/** Receives the message of a handled error, or the parsed error body. */
interface ResultCallback {
    fun onSuccess(data: String?)
    fun onError(error: ApiError)
}
