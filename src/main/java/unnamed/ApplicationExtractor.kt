/*
 * Stateless Rx Function that maps a stream of GetProspectApplicationResponse values to their
 * ApplicationResponse, for use in a map step.
 */
package unnamed

import com.jalmevex.networkingmodel.prospect.getapplication.ApplicationResponse
import com.jalmevex.networkingmodel.prospect.getapplication.GetProspectApplicationResponse
import io.reactivex.functions.Function

/**
 * Returns the response's application field unchanged.
 */
object ApplicationExtractor : Function<GetProspectApplicationResponse, ApplicationResponse> {
    override fun apply(response: GetProspectApplicationResponse): ApplicationResponse {
        return response.application
    }
}
