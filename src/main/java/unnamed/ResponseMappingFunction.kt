package unnamed

class ResponseMappingFunction<T, R>(
    private val dependencies: CustomerAuthDependencies) : bb8<ApiResponse<T>, Resource<T>> {
    /**
     * Turns each ApiResponse into a Resource through saveCredentialsUseCase.map.
     */
    override fun a(response: ApiResponse<T>) = dependencies.saveCredentialsUseCase.map(response)
}
