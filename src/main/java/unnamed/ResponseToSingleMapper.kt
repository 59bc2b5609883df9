/*
 * Function that returns the Single passed to its constructor for every BaseCommandResponse,
 * whatever the response contains.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class ResponseToSingleMapper(val single: Single<*>) : Function<BaseCommandResponse, Single<*>> {
    override fun apply(response: BaseCommandResponse): Single<*> {
        return single
    }
}
