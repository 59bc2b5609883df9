package unnamed

import com.jalmevex.networkingmodel.auth.UsernameChangeRequest
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import io.reactivex.Single

/** Changes the customer's username; the answer may ask for the change to be confirmed by OTP. */
class ChangeAliasUseCase(private val customerAuthService: CustomerAuthService) {
    fun run(alias: String): Single<BaseCommandResponse> = customerAuthService.changeUsername(UsernameChangeRequest(alias))
}
