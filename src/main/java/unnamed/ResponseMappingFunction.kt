/*
 * Rx mapping step that hands each ApiResponse to saveCredentialsUseCase.map in the dependencies
 * and returns the Resource it produces.
 */
package unnamed

import io.reactivex.functions.Function

class ResponseMappingFunction<T, R>(
    private val dependencies: CustomerAuthDependencies) : Function<ApiResponse<T>, Resource<T>> {
    override fun apply(response: ApiResponse<T>) = dependencies.saveCredentialsUseCase.map(response)
}
