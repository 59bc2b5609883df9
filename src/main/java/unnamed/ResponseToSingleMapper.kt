package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import io.reactivex.functions.Function

class ResponseToSingleMapper(val single: ma8<*>) : Function<BaseCommandResponse, ma8<*>> {
    /**
     * Discards the response; every call returns the same single given at construction.
     */
    override fun apply(response: BaseCommandResponse): ma8<*> {
        return single
    }
}
