/*
 * Retrofit interface with one POST call that initiates a BRN prospect add-on application: the id
 * fills the URL path, the request is sent as the body, and a single BaseCommandResponse is
 * emitted.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.prospect.brn.InitiateBrnProspectApplicationRequest
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface InitiateBrnApi {

  @POST("/api/prospect/addons/brn/applications/{applicationId}/initiate")
  fun initiateApplication(@Path("applicationId") applicationId: Long, @Body initiateBrnProspectApplicationRequest: InitiateBrnProspectApplicationRequest): Single<BaseCommandResponse>
}
