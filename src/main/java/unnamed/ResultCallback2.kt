/*
 * Callback for a call that ends either in a string result or in an ApiError.
 */
package unnamed

import com.jalmevex.networkingmodel.ApiError

interface ResultCallback2 {
    fun onSuccess(s: String)
    fun onError(error: ApiError)
}
