package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import io.reactivex.Single

class ResponseToSingleMapper(val single: Single<*>) : bb8<BaseCommandResponse, Single<*>> {
    /**
     * Discards the response; every call returns the same single given at construction.
     */
    override fun a(response: BaseCommandResponse): Single<*> {
        return single
    }
}
