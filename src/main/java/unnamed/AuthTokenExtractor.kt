package unnamed

object AuthTokenExtractor : Mapper<ApiResponse<*>, String> {
    /**
     * Reads only the X-Auth-Token header from the raw response.
     */
    override fun map(from: ApiResponse<*>) = from.raw().headers().get("X-Auth-Token")!!
}
