package unnamed

import com.jalmevex.networkingmodel.prospect.getapplication.GetProspectApplicationResponse
import io.reactivex.functions.Function

/**
 * Returns the response's application field unchanged, and it may be null.
 */
object ApplicationExtractor : Function<GetProspectApplicationResponse, Any?> {
    override fun apply(response: GetProspectApplicationResponse): Any? {
        return response.application
    }
}
