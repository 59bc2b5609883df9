/*
 * Retrofit declaration of the customer endpoints: profile and opt-ins, partner deposits and
 * withdrawals with fee quotes and cancellation, QR generation and conversion, and the monthly
 * referral bonus sum. Each call returns an RxJava Single or Completable, so nothing is sent until
 * it is subscribed.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.customer.CustomerDetailsResponse
import com.jalmevex.networkingmodel.customer.CustomerProfileResponse
import com.jalmevex.networkingmodel.customer.operation.OperationRequest
import com.jalmevex.networkingmodel.customer.operation.OperationResponse
import com.jalmevex.networkingmodel.prospect.updateapplication.UpdateOptInsRequest
import com.jalmevex.networkingmodel.qr.GenerateQrRequest
import com.jalmevex.networkingmodel.qr.ParseQrResponse
import com.jalmevex.networkingmodel.transfer.TransferFeeResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CustomerApiService {

    @GET("/api/customer/profile")
    fun getProfile(): Single<CustomerProfileResponse>

    /**
     * Completable because only success or failure is reported; any response body is discarded.
     */
    @PATCH("/api/customer/profile/opt-ins")
    fun updateOptIns(@Body data: UpdateOptInsRequest): Completable

    @GET("/api/customer/profile/details")
    fun getProfileDetails(): Single<CustomerDetailsResponse>

    @POST("/api/customer/accounts/partner-operations/withdrawal")
    fun withdraw(@Body request: OperationRequest): Single<OperationResponse>

    @POST("/api/customer/accounts/partner-operations/deposit")
    fun deposit(@Body request: OperationRequest): Single<OperationResponse>

    /**
     * Takes the same request type as withdraw and answers with a list of fee entries rather than a
     * single fee.
     */
    @POST("/api/customer/accounts/partner-operations/withdrawal/calculate-fees")
    fun calculateWithdrawalFees(@Body request: OperationRequest): Single<List<TransferFeeResponse>>

    @POST("/api/customer/accounts/partner-operations/deposit/calculate-fees")
    fun calculateDepositFees(@Body request: OperationRequest): Single<List<TransferFeeResponse>>

    /**
     * The id is substituted into the URL path; the result comes back as a command response, not an
     * empty body.
     */
    @DELETE("/api/customer/accounts/partner-operations/deposit/{id}")
    fun cancelDeposit(@Path("id") id: Long): Single<BaseCommandResponse>

    @DELETE("/api/customer/accounts/partner-operations/withdrawal/{id}")
    fun cancelWithdrawal(@Path("id") id: Long): Single<BaseCommandResponse>

    /**
     * Answers with the raw body, which callers must read and close themselves.
     */
    @POST("/api/customer/qrph/generate")
    fun generateQr(@Body data: GenerateQrRequest): Single<ResponseBody>

    /**
     * Both values travel as URL query parameters, not in a JSON body, so Retrofit URL-encodes the
     * QR string.
     */
    @POST("/api/customer/addons/rcbc-transfers/qrph/convert")
    fun convertQrPh(@Query("qrPhString") data: String, @Query("qrPhPaymentSystem") paymentSystem: String): Single<ParseQrResponse>

    @GET("/api/customer/referrals/bonuses/monthly-sum")
    fun getMonthlyReferralBonusSum(): Single<Double>
}
