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

interface AddonsApi {

    // INSURANCE
    //

    @rw8("/api/customer/addons/insurance/products")
    fun getInsuranceProducts(): ma8<List<InsuranceProductResponse>>

    @rw8("/api/customer/addons/insurance/products/{id}/details")
    fun getInsuranceProductDetails(@ex8("id") id: Long): ma8<InsuranceProductDetailsResponse>

    @ax8("/api/customer/addons/insurance")
    fun payInsurance(@mw8 request: PayInsuranceRequest): ma8<PayInsuranceResponse>

    @ax8("/api/customer/addons/insurance/sunlife")
    fun paySunlifeInsurance(@mw8 request: PaySunlifeInsuranceRequest): ma8<PayInsuranceResponse>

    @ax8("/api/customer/addons/insurance/on-behalf-of")
    fun payInsuranceOnBehalfOf(@mw8 request: PayInsuranceOnBehalfOfRequest): ma8<PayInsuranceResponse>

    @ax8("/api/customer/addons/insurance/sunlife/on-behalf-of")
    fun paySunlifeInsuranceOnBehalfOf(@mw8 request: PaySunlifeInsuranceOnBehalfOfRequest): ma8<PayInsuranceResponse>

    /**
     * customerId is required; pageNo and pageSize may be null; statuses is a list and may hold
     * several values.
     */
    @rw8("/api/customer/addons/insurance/operations")
    fun getAvailedInsurance(
        @fx8("customerId") customerId: Long,
        @fx8("pageNo") pageNo: Long?,
        @fx8("pageSize") pageSize: Int?,
        @fx8("status") statuses: List<@JvmSuppressWildcards InsuranceStatus>
    ): ma8<AvailedInsuranceResponse>

    /**
     * The ex8 name must match the {id} placeholder; renaming one alone breaks the path.
     */
    @nw8("/api/customer/addons/insurance/operations/{id}")
    fun cancelInsuranceOperation(@ex8("id") id: Long): ma8<BaseCommandResponse>

    //
    // TELEMEDICINE
    //

    @rw8("/api/customer/addons/telemedicine/products")
    fun getTelemedicineProducts(): ma8<List<TelemedicineProduct>>

    @rw8("/api/customer/addons/telemedicine/operations")
    fun getTelemedicineHistory(
        @fx8("customerId") customerId: Long,
        @fx8("pageNo") pageNo: Long?,
        @fx8("pageSize") pageSize: Int?
    ): ma8<TelemedicineHistoryResponse>

    /**
     * Cancels through a /cancel subpath with ax8, unlike the insurance and withdrawal cancels that
     * use nw8.
     */
    @ax8("/api/customer/addons/telemedicine/operations/{id}/cancel")
    fun cancelTelemedicineOperation(@ex8("id") id: Long): ma8<TelemedicineCancellationResponse>

    @ax8("/api/customer/addons/telemedicine")
    fun payTelemedicine(@mw8 request: TelemedicinePaymentRequest): ma8<TelemedicinePaymentResponse>

    /**
     * Takes the same TelemedicinePaymentRequest as payTelemedicine; only the path decides which
     * endpoint handles it.
     */
    @ax8("/api/customer/addons/telemedicine/ruralnet")
    fun payTelemedicineRuralnet(@mw8 request: TelemedicinePaymentRequest): ma8<TelemedicinePaymentResponse>

    /**
     * Targets the ruralnet on-behalf-of path, pairing with payTelemedicineRuralnet rather than
     * payTelemedicine.
     */
    @ax8("/api/customer/addons/telemedicine/ruralnet/on-behalf-of")
    fun payTelemedicineOnBehalfOf(@mw8 request: TelemedicineOnBehalfOfRequest): ma8<TelemedicineOnBehalfOfResponse>

    //
    // VERIFICATION
    //

    @rw8("/api/customer/addons/verifications")
    fun getLatestVerification(): ma8<LatestVerificationResponse>

    /**
     * Shares its path with getLatestVerification and takes no body; the annotation alone separates
     * create from fetch.
     */
    @ax8("/api/customer/addons/verifications")
    fun createVerification(): ma8<CreateVerificationResponse>

    @ax8("/api/customer/addons/verifications/start")
    fun startVerification(): w98

    /**
     * The only call carrying xw8; the file goes as a MultipartBody.Part with replace and tag alongside.
     */
    @xw8
    @ax8("/api/customer/addons/verifications/files")
    fun uploadVerificationFile(
        @fx8("replace") replace: Boolean,
        @fx8("tag") tag: UploadTag,
        @cx8 upload: okhttp3.MultipartBody.Part
    ): w98

    /**
     * The only bx8 call; its ma8<Unit> carries no data back.
     */
    @bx8("/api/customer/addons/verifications/document")
    fun updateVerificationDocument(@mw8 request: UpdateVerificationDocumentRequest): ma8<Unit>

    //
    // REWARDS
    //

    @rw8("/api/customer/addons/rewards/findshare/allowed-urls")
    fun getFindshareAllowedUrls(): ma8<List<String>>

    /**
     * Returns one String, while getFindshareAllowedUrls returns a list.
     */
    @rw8("/api/customer/addons/rewards/findshare/url")
    fun getFindshareUrl(): ma8<String>

    //
    // CREDIT SCORE
    //

    @rw8("/api/customer/addons/score")
    fun getCreditScoreSummary(): ma8<CreditScoreResponse>

    /**
     * Same path as getCreditScoreSummary; only the annotation tells the two calls apart, so keep
     * them distinct.
     */
    @ax8("/api/customer/addons/score")
    fun getCreditScore(): ma8<CreditScoreResponse>

    //
    // REMITTANCE
    //

    @rw8("/api/customer/addons/remittance/partners")
    fun getRemittancePartners(): ma8<List<RemittancePartnersResponse>>

    /**
     * Returns w98 rather than an ma8 of a typed body, as do startVerification and
     * uploadVerificationFile.
     */
    @ax8("/api/customer/addons/remittance/validate")
    fun validateMtcn(@mw8 request: ValidateMtcnRequest): w98

    @ax8("/api/customer/addons/remittance/perahub")
    fun processRemittance(@mw8 request: ProcessRemittanceRequest): ma8<ProcessRemittanceResponse>

    //
    // ATM CARDLESS WITHDRAWALS
    //

    @rw8("/api/customer/addons/atm-cardless-withdrawals")
    fun getPendingWithdrawals(
        @fx8("customerId") customerId: Long,
        @fx8("pageNo") pageNo: Long?,
        @fx8("pageSize") pageSize: Int?,
        @fx8("status") status: CardlessWithdrawalStatus
    ): ma8<PendingWithdrawalResponse>

    /**
     * Shares its path with cancelCardlessWithdrawal; the annotation decides whether it reads or
     * cancels.
     */
    @rw8("/api/customer/addons/atm-cardless-withdrawals/{id}")
    fun getCardlessWithdrawal(@ex8("id") requestId: Long): ma8<CardlessWithdrawalItem>

    /**
     * Unlike the non-customer pair, fees here use a request type separate from the withdrawal
     * itself.
     */
    @ax8("/api/customer/addons/atm-cardless-withdrawals/customer-withdrawal/calculate-fees")
    fun calculateCustomerWithdrawalFees(
        @mw8 request: CalculateAtmCardlessWithdrawalRequest
    ): ma8<List<TransferFeeResponse>>

    @ax8("/api/customer/addons/atm-cardless-withdrawals/customer-withdrawal")
    fun requestCustomerWithdrawal(
        @mw8 request: CustomerAtmCardlessWithdrawalRequest
    ): ma8<AtmCardlessWithdrawalResponse>

    /**
     * Uses the same request type as requestNonCustomerWithdrawal, so one object can be priced and
     * then submitted.
     */
    @ax8("/api/customer/addons/atm-cardless-withdrawals/non-customer-withdrawal/calculate-fees")
    fun calculateNonCustomerWithdrawalFees(
        @mw8 request: NonCustomerAtmCardlessWithdrawalRequest
    ): ma8<List<TransferFeeResponse>>

    @ax8("/api/customer/addons/atm-cardless-withdrawals/non-customer-withdrawal")
    fun requestNonCustomerWithdrawal(
        @mw8 request: NonCustomerAtmCardlessWithdrawalRequest
    ): ma8<AtmCardlessWithdrawalResponse>

    @nw8("/api/customer/addons/atm-cardless-withdrawals/{id}")
    fun cancelCardlessWithdrawal(@ex8("id") requestId: Long): ma8<BaseCommandResponse>
}
