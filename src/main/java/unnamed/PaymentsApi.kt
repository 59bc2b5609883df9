/*
 * Declares the Retrofit endpoints for customer bill and load payments, and each call is returned
 * as an RxJava Single. Every path starts with "/", so Retrofit resolves it from the host root and
 * drops any path in the base URL.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.customer.payments.CalculateFeesRequest
import com.jalmevex.networkingmodel.customer.payments.CalculateFeesResponse
import com.jalmevex.networkingmodel.payments.CategoryDetailsResponse
import com.jalmevex.networkingmodel.payments.CreateFavouritePaymentRequest
import com.jalmevex.networkingmodel.payments.FavouriteBillerRequest
import com.jalmevex.networkingmodel.payments.FavouriteBillersResponse
import com.jalmevex.networkingmodel.payments.MobileBreakdownResponse
import com.jalmevex.networkingmodel.payments.PaymentProductResponse
import com.jalmevex.networkingmodel.payments.PaymentRequest
import com.jalmevex.networkingmodel.payments.PaymentValidationResponse
import com.jalmevex.networkingmodel.transfer.TransferResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Bills and prepaid load: categories, payment products, favourite billers, fees and payments.
 * A group is "BILL" or "TOP_UP".
 */
interface PaymentsApi {

    /**
     * Returns only category names for the group; the details endpoint below returns full objects.
     */
    @GET("/api/customer/payments/categories")
    fun getCategories(@Query("group") group: String): Single<List<String>>

    @GET("/api/customer/payments/categories/details")
    fun getPaymentCategories(@Query("group") group: String): Single<List<CategoryDetailsResponse>>

    /**
     * search narrows the products to those whose name contains it.
     */
    @GET("/api/customer/payments/products")
    fun getBills(@Query("group") group: String, @Query("search") search: String?): Single<List<PaymentProductResponse>>

    /**
     * pageSize limits how many favourites come back in one response.
     */
    @GET("/api/customer/payments/favourites")
    fun getFavouriteBillers(@Query("pageSize") pageSize: Int): Single<FavouriteBillersResponse>

    /**
     * The product id is substituted into the path, so /products/42 fetches product 42.
     */
    @GET("/api/customer/payments/products/{id}")
    fun getPaymentProduct(@Path("id") id: Long): Single<PaymentProductResponse>

    @POST("/api/customer/payments/favourites")
    fun addFavouriteBiller(@Body request: CreateFavouritePaymentRequest): Single<BaseCommandResponse>

    /**
     * The id in the path selects the favourite, and the body carries its new values.
     */
    @PUT("/api/customer/payments/favourites/{id}")
    fun updateFavouriteBiller(@Path("id") id: Long, @Body request: FavouriteBillerRequest): Single<BaseCommandResponse>

    @DELETE("/api/customer/payments/favourites/{id}")
    fun removeFavouriteBiller(@Path("id") id: Long): Single<BaseCommandResponse>

    /**
     * The number is sent as a query parameter, for example ?mobile=09171234567.
     */
    @GET("/api/customer/payments/mobile-breakdown")
    fun getMobileBreakdown(@Query("mobile") mobile: String): Single<MobileBreakdownResponse>

    @POST("/api/customer/payments/calculate-fees")
    fun calculateFee(@Body request: CalculateFeesRequest): Single<CalculateFeesResponse>

    /**
     * Takes the same PaymentRequest type as makePayment, so a request can be checked here before
     * it is submitted.
     */
    @POST("/api/customer/payments/validate")
    fun validatePayment(@Body request: PaymentRequest): Single<PaymentValidationResponse>

    /**
     * The payment reply is parsed as a TransferResponse, not as a payments-specific type.
     */
    @POST("/api/customer/payments")
    fun makePayment(@Body request: PaymentRequest): Single<TransferResponse>
}
