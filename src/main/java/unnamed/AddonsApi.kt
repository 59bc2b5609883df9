/*
 * Declares the HTTP endpoints for the customer add-on services under /api/customer/addons:
 * insurance, telemedicine, account verification, rewards links, credit score, remittance and ATM
 * cardless withdrawals. Retrofit builds the implementation from the annotations. Each method
 * returns an RxJava Single carrying the parsed body, or a Completable that only signals success or
 * failure. The interface holds no state, so callers choose the order of calls. The paged history
 * lookups share the customerId, pageNo and pageSize query parameters, and writes send @Body
 * objects except for the one multipart upload.
 */
package unnamed

import com.jalmevex.mobile.usecase.verification.fileupload.UploadTag
import com.jalmevex.networkingmodel.addons.AtmCardlessWithdrawalResponse
import com.jalmevex.networkingmodel.addons.CalculateAtmCardlessWithdrawalRequest
import com.jalmevex.networkingmodel.addons.CustomerAtmCardlessWithdrawalRequest
import com.jalmevex.networkingmodel.addons.NonCustomerAtmCardlessWithdrawalRequest
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.creditscore.CreditScoreResponse
import com.jalmevex.networkingmodel.customer.verification.CreateVerificationResponse
import com.jalmevex.networkingmodel.customer.verification.LatestVerificationResponse
import com.jalmevex.networkingmodel.customer.verification.UpdateVerificationDocumentRequest
import com.jalmevex.networkingmodel.insurance.AvailedInsuranceResponse
import com.jalmevex.networkingmodel.insurance.InsuranceProductDetailsResponse
import com.jalmevex.networkingmodel.insurance.InsuranceProductResponse
import com.jalmevex.networkingmodel.insurance.InsuranceStatus
import com.jalmevex.networkingmodel.insurance.PayInsuranceOnBehalfOfRequest
import com.jalmevex.networkingmodel.insurance.PayInsuranceRequest
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import com.jalmevex.networkingmodel.insurance.PaySunlifeInsuranceOnBehalfOfRequest
import com.jalmevex.networkingmodel.insurance.PaySunlifeInsuranceRequest
import com.jalmevex.networkingmodel.remittance.ProcessRemittanceRequest
import com.jalmevex.networkingmodel.remittance.ProcessRemittanceResponse
import com.jalmevex.networkingmodel.remittance.RemittancePartnersResponse
import com.jalmevex.networkingmodel.remittance.ValidateMtcnRequest
import com.jalmevex.networkingmodel.telemedicine.TelemedicineCancellationResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicineHistoryResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfRequest
import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentRequest
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicineProduct
import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import com.jalmevex.networkingmodel.withdrawals.CardlessWithdrawalItem
import com.jalmevex.networkingmodel.withdrawals.CardlessWithdrawalStatus
import com.jalmevex.networkingmodel.withdrawals.PendingWithdrawalResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A request runs when the caller subscribes to the returned Single or Completable, and HTTP or
 * parsing failures arrive through the error path.
 */
interface AddonsApi {

    // INSURANCE
    //

    @GET("/api/customer/addons/insurance/products")
    fun getInsuranceProducts(): Single<List<InsuranceProductResponse>>

    /**
     * The id goes into the URL path, so a product id of 42 requests
     * /api/customer/addons/insurance/products/42/details.
     */
    @GET("/api/customer/addons/insurance/products/{id}/details")
    fun getInsuranceProductDetails(@Path("id") id: Long): Single<InsuranceProductDetailsResponse>

    /**
     * The four insurance payment posts differ only in path and request type, and all of them parse
     * the same PayInsuranceResponse.
     */
    @POST("/api/customer/addons/insurance")
    fun payInsurance(@Body request: PayInsuranceRequest): Single<PayInsuranceResponse>

    @POST("/api/customer/addons/insurance/sunlife")
    fun paySunlifeInsurance(@Body request: PaySunlifeInsuranceRequest): Single<PayInsuranceResponse>

    @POST("/api/customer/addons/insurance/on-behalf-of")
    fun payInsuranceOnBehalfOf(@Body request: PayInsuranceOnBehalfOfRequest): Single<PayInsuranceResponse>

    @POST("/api/customer/addons/insurance/sunlife/on-behalf-of")
    fun paySunlifeInsuranceOnBehalfOf(@Body request: PaySunlifeInsuranceOnBehalfOfRequest): Single<PayInsuranceResponse>

    /**
     * A null pageNo or pageSize leaves that query parameter out. Each element of statuses adds its
     * own status parameter, so two statuses give status=X&status=Y, and an empty list sends none.
     * JvmSuppressWildcards keeps the element type free of a Java wildcard for Retrofit's
     * reflection.
     */
    @GET("/api/customer/addons/insurance/operations")
    fun getAvailedInsurance(
        @Query("customerId") customerId: Long,
        @Query("pageNo") pageNo: Long?,
        @Query("pageSize") pageSize: Int?,
        @Query("status") statuses: List<@JvmSuppressWildcards InsuranceStatus>
    ): Single<AvailedInsuranceResponse>

    /**
     * The Path name must match the {id} placeholder; renaming one alone breaks the path.
     */
    @DELETE("/api/customer/addons/insurance/operations/{id}")
    fun cancelInsuranceOperation(@Path("id") id: Long): Single<BaseCommandResponse>

    //
    // TELEMEDICINE
    //

    @GET("/api/customer/addons/telemedicine/products")
    fun getTelemedicineProducts(): Single<List<TelemedicineProduct>>

    /**
     * Pages with the same customerId, pageNo and pageSize parameters as the insurance history, but
     * has no status filter.
     */
    @GET("/api/customer/addons/telemedicine/operations")
    fun getTelemedicineHistory(
        @Query("customerId") customerId: Long,
        @Query("pageNo") pageNo: Long?,
        @Query("pageSize") pageSize: Int?
    ): Single<TelemedicineHistoryResponse>

    /**
     * Cancels through a /cancel subpath with POST, unlike the insurance and withdrawal cancels that
     * use DELETE.
     */
    @POST("/api/customer/addons/telemedicine/operations/{id}/cancel")
    fun cancelTelemedicineOperation(@Path("id") id: Long): Single<TelemedicineCancellationResponse>

    /**
     * This post and the ruralnet one below take the same TelemedicinePaymentRequest and return the
     * same response type, so only the URL decides where the payment goes.
     */
    @POST("/api/customer/addons/telemedicine")
    fun payTelemedicine(@Body request: TelemedicinePaymentRequest): Single<TelemedicinePaymentResponse>

    @POST("/api/customer/addons/telemedicine/ruralnet")
    fun payTelemedicineRuralnet(@Body request: TelemedicinePaymentRequest): Single<TelemedicinePaymentResponse>

    /**
     * The on-behalf-of payment uses its own request and response types, unlike the two direct
     * payments above.
     */
    @POST("/api/customer/addons/telemedicine/ruralnet/on-behalf-of")
    fun payTelemedicineOnBehalfOf(@Body request: TelemedicineOnBehalfOfRequest): Single<TelemedicineOnBehalfOfResponse>

    //
    // VERIFICATION
    //

    @GET("/api/customer/addons/verifications")
    fun getLatestVerification(): Single<LatestVerificationResponse>

    /**
     * Only the HTTP method separates this from getLatestVerification on the same path, and it
     * sends no body.
     */
    @POST("/api/customer/addons/verifications")
    fun createVerification(): Single<CreateVerificationResponse>

    /**
     * Completes on any successful response and ignores the body, so callers learn only whether the
     * call succeeded or failed.
     */
    @POST("/api/customer/addons/verifications/start")
    fun startVerification(): Completable

    /**
     * The only call carrying Multipart; the file goes as a MultipartBody.Part with replace and tag alongside.
     */
    @Multipart
    @POST("/api/customer/addons/verifications/files")
    fun uploadVerificationFile(
        @Query("replace") replace: Boolean,
        @Query("tag") tag: UploadTag,
        @Part upload: okhttp3.MultipartBody.Part
    ): Completable

    /**
     * The only PUT call; its Single<Unit> carries no data back.
     */
    @PUT("/api/customer/addons/verifications/document")
    fun updateVerificationDocument(@Body request: UpdateVerificationDocumentRequest): Single<Unit>

    //
    // REWARDS
    //

    @GET("/api/customer/addons/rewards/findshare/allowed-urls")
    fun getFindshareAllowedUrls(): Single<List<String>>

    /**
     * The whole response body is converted into one String, while the allowed-urls call above
     * yields a list of them.
     */
    @GET("/api/customer/addons/rewards/findshare/url")
    fun getFindshareUrl(): Single<String>

    //
    // CREDIT SCORE
    //

    @GET("/api/customer/addons/score")
    fun getCreditScoreSummary(): Single<CreditScoreResponse>

    /**
     * Uses POST on the same path as the GET in getCreditScoreSummary and parses the same
     * CreditScoreResponse, so only the HTTP method tells the two calls apart.
     */
    @POST("/api/customer/addons/score")
    fun getCreditScore(): Single<CreditScoreResponse>

    //
    // REMITTANCE
    //

    @GET("/api/customer/addons/remittance/partners")
    fun getRemittancePartners(): Single<List<RemittancePartnersResponse>>

    /**
     * Returns Completable rather than a Single of a typed body, as do startVerification and
     * uploadVerificationFile.
     */
    @POST("/api/customer/addons/remittance/validate")
    fun validateMtcn(@Body request: ValidateMtcnRequest): Completable

    /**
     * Sends the remittance to the perahub path and, unlike validateMtcn, parses a typed
     * ProcessRemittanceResponse.
     */
    @POST("/api/customer/addons/remittance/perahub")
    fun processRemittance(@Body request: ProcessRemittanceRequest): Single<ProcessRemittanceResponse>

    //
    // ATM CARDLESS WITHDRAWALS
    //

    @GET("/api/customer/addons/atm-cardless-withdrawals")
    fun getPendingWithdrawals(
        @Query("customerId") customerId: Long,
        @Query("pageNo") pageNo: Long?,
        @Query("pageSize") pageSize: Int?,
        @Query("status") status: CardlessWithdrawalStatus
    ): Single<PendingWithdrawalResponse>

    /**
     * The parameter is named requestId but binds to the {id} placeholder through the Path
     * annotation, which is what Retrofit matches on.
     */
    @GET("/api/customer/addons/atm-cardless-withdrawals/{id}")
    fun getCardlessWithdrawal(@Path("id") requestId: Long): Single<CardlessWithdrawalItem>

    /**
     * Fee calculation for a customer withdrawal takes its own
     * CalculateAtmCardlessWithdrawalRequest and returns a list with one TransferFeeResponse for
     * each fee.
     */
    @POST("/api/customer/addons/atm-cardless-withdrawals/customer-withdrawal/calculate-fees")
    fun calculateCustomerWithdrawalFees(
        @Body request: CalculateAtmCardlessWithdrawalRequest
    ): Single<List<TransferFeeResponse>>

    @POST("/api/customer/addons/atm-cardless-withdrawals/customer-withdrawal")
    fun requestCustomerWithdrawal(
        @Body request: CustomerAtmCardlessWithdrawalRequest
    ): Single<AtmCardlessWithdrawalResponse>

    /**
     * The non-customer fee calculation takes the same NonCustomerAtmCardlessWithdrawalRequest type
     * that requestNonCustomerWithdrawal posts, so one built request can serve both calls.
     */
    @POST("/api/customer/addons/atm-cardless-withdrawals/non-customer-withdrawal/calculate-fees")
    fun calculateNonCustomerWithdrawalFees(
        @Body request: NonCustomerAtmCardlessWithdrawalRequest
    ): Single<List<TransferFeeResponse>>

    @POST("/api/customer/addons/atm-cardless-withdrawals/non-customer-withdrawal")
    fun requestNonCustomerWithdrawal(
        @Body request: NonCustomerAtmCardlessWithdrawalRequest
    ): Single<AtmCardlessWithdrawalResponse>

    /**
     * Cancels by sending DELETE to the same path that getCardlessWithdrawal reads with GET.
     */
    @DELETE("/api/customer/addons/atm-cardless-withdrawals/{id}")
    fun cancelCardlessWithdrawal(@Path("id") requestId: Long): Single<BaseCommandResponse>
}
