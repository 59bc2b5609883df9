package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.prospect.brn.InitiateBrnProspectApplicationRequest

interface InitiateBrnApi {

  /**
   * Initiates the BRN application whose id fills the {applicationId} path segment.
   */
  @ax8("/api/prospect/addons/brn/applications/{applicationId}/initiate")
  fun initiateApplication(@ex8("applicationId") applicationId: Long, @mw8 initiateBrnProspectApplicationRequest: InitiateBrnProspectApplicationRequest): ma8<BaseCommandResponse>
}
