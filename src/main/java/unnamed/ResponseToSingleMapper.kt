package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse

class ResponseToSingleMapper(val single: ma8<*>) : bb8<BaseCommandResponse, ma8<*>> {
    /**
     * Discards the response; every call returns the same single given at construction.
     */
    override fun a(response: BaseCommandResponse): ma8<*> {
        return single
    }
}
