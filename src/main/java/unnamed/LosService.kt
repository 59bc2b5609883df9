/*
 * Declares, for Retrofit, the customer loan endpoints under /api/customer/addons/loans. They cover
 * the product catalogue, the pre-approved offer, simulations, loan applications with their files
 * and submission, customer data, the customer's loans, DT loans, printed documents and
 * questionnaires. Each method returns an RxJava Single or Completable, so nothing is sent until it
 * is subscribed. Path ids are Long values placed into the URL templates, and bodies are serialized
 * by whatever converter the Retrofit instance is built with.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.customer.loans.AvailedDtLoanResponse
import com.jalmevex.networkingmodel.customer.loans.CreateLoanApplicationRequest
import com.jalmevex.networkingmodel.customer.loans.CreateLoanApplicationResponse
import com.jalmevex.networkingmodel.customer.loans.CreateLoanSimulationsRequest
import com.jalmevex.networkingmodel.customer.loans.DtLoanAdvancePaymentRequest
import com.jalmevex.networkingmodel.customer.loans.DtLoanAdvancePaymentResponse
import com.jalmevex.networkingmodel.customer.loans.DtLoanAmortizationResponse
import com.jalmevex.networkingmodel.customer.loans.LoadApplicationDetailsResponse
import com.jalmevex.networkingmodel.customer.loans.LoanApplicationResponse
import com.jalmevex.networkingmodel.customer.loans.LoanPrintStatus
import com.jalmevex.networkingmodel.customer.loans.LoanPrintType
import com.jalmevex.networkingmodel.customer.loans.LoanProductCategoryResponse
import com.jalmevex.networkingmodel.customer.loans.LoanProductDetailsResponse
import com.jalmevex.networkingmodel.customer.loans.LoanProductTypeResponse
import com.jalmevex.networkingmodel.customer.loans.LoanSimulationItemResponse
import com.jalmevex.networkingmodel.customer.loans.PreApprovedLoanResponse
import com.jalmevex.networkingmodel.customer.loans.QuestionnaireResponse
import com.jalmevex.networkingmodel.customer.loans.ReadLoansResponse
import com.jalmevex.networkingmodel.customer.loans.SubmitLoanApplicationResponse
import com.jalmevex.networkingmodel.customer.loans.SubmitQuestionnaireRequest
import com.jalmevex.networkingmodel.customer.loans.UpdateCustomerDataRequest
import com.jalmevex.networkingmodel.customer.loans.UpdateLoanApplicationRequest
import com.jalmevex.networkingmodel.customer.loans.UploadFileResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Loans: products, applications, simulations, the customer's loans and the DT loan flow.
 */
interface LosService {

    /**
     * Catalogue reads take no arguments and return whole lists; categories and types are separate
     * calls with no parameter linking them.
     */
    @GET("/api/customer/addons/loans/products/categories")
    fun getLoanCategories(): Single<List<LoanProductCategoryResponse>>

    @GET("/api/customer/addons/loans/products/types")
    fun getProductsTypes(): Single<List<LoanProductTypeResponse>>

    /**
     * This call and getProductTypeDetails return the same LoanProductDetailsResponse type and
     * differ only by the trailing /details segment.
     */
    @GET("/api/customer/addons/loans/products/types/{id}")
    fun getProductType(@Path("id") productTypeId: Long): Single<LoanProductDetailsResponse>

    @GET("/api/customer/addons/loans/products/types/{id}/details")
    fun getProductTypeDetails(@Path("id") productTypeId: Long): Single<LoanProductDetailsResponse>

    /**
     * Takes no id or query and returns a single response, not a list.
     */
    @GET("/api/customer/addons/loans/pre-approved")
    fun getPreApprovedLoan(): Single<PreApprovedLoanResponse>

    /**
     * One simulation request returns a list of items, so a single call can give several simulated
     * options.
     */
    @POST("/api/customer/addons/loans/simulations")
    fun createLoanSimulations(@Body request: CreateLoanSimulationsRequest): Single<List<LoanSimulationItemResponse>>

    /**
     * Creates an application from the full request body; reading it back later goes through
     * getLoanApplication, which returns a different response type.
     */
    @POST("/api/customer/addons/loans/applications")
    fun createLoanApplication(@Body request: CreateLoanApplicationRequest): Single<CreateLoanApplicationResponse>

    @GET("/api/customer/addons/loans/applications/{id}")
    fun getLoanApplication(@Path("id") loanApplicationId: Long): Single<LoadApplicationDetailsResponse>

    /**
     * Returns LoanApplicationResponse items, not the LoadApplicationDetailsResponse that
     * getLoanApplication gives for one id.
     */
    @GET("/api/customer/addons/loans/applications")
    fun getLoanApplications(): Single<List<LoanApplicationResponse>>

    /**
     * The reply stays a raw ResponseBody, so no model is parsed and the caller must read or close
     * it.
     */
    @PUT("/api/customer/addons/loans/applications/{id}")
    fun updateLoanApplication(@Path("id") loanApplicationId: Long, @Body request: UpdateLoanApplicationRequest): Single<ResponseBody>

    @Multipart
    @POST("/api/customer/addons/loans/applications/{id}/files")
    fun uploadFile(@Path("id") loanApplicationId: Long, @Part file: MultipartBody.Part): Single<UploadFileResponse>

    /**
     * Completable only signals success or failure; the two ids fill separate path segments, so the
     * file is addressed within its application.
     */
    @DELETE("/api/customer/addons/loans/applications/{id}/files/{fileId}")
    fun deleteFile(@Path("id") loanApplicationId: Long, @Path("fileId") fileId: Long): Completable

    /**
     * Submission sends no body; the application is named only by the id in the path.
     */
    @POST("/api/customer/addons/loans/applications/{id}/submit")
    fun submitLoanApplication(@Path("id") loanApplicationId: Long): Single<SubmitLoanApplicationResponse>

    /**
     * Customer data is posted without any application or loan id.
     */
    @POST("/api/customer/addons/loans/customer-data")
    fun updateCustomerData(@Body request: UpdateCustomerDataRequest): Single<BaseCommandResponse>

    /**
     * active=true leaves out closed and rejected loans.
     */
    @GET("/api/customer/addons/loans")
    fun getCustomerLoans(@Query("active") active: Boolean): Single<List<ReadLoansResponse>>

    /**
     * DT loan details and amortizations both put their argument in {id}, though this call names it
     * loanId and the amortization call names it loanAccountId.
     */
    @GET("/api/customer/addons/loans/dt/{id}")
    fun getDtLoanDetails(@Path("id") loanId: Long): Single<AvailedDtLoanResponse>

    @GET("/api/customer/addons/loans/dt/{id}/amortizations")
    fun getDtLoanAmortizations(@Path("id") loanAccountId: Long): Single<List<DtLoanAmortizationResponse>>

    /**
     * LoanPrintType fills the {type} segment through Retrofit's string conversion, which by
     * default uses toString, so an enum value gives its name.
     */
    @GET("/api/customer/addons/loans/{id}/prints/{type}/status")
    fun getLoanPrintStatus(@Path("id") loanId: Long, @Path("type") type: LoanPrintType): Single<LoanPrintStatus>

    /**
     * The document comes back as a raw ResponseBody, while the same path plus /status returns a
     * parsed LoanPrintStatus instead.
     */
    @GET("/api/customer/addons/loans/{id}/prints/{type}")
    fun getLoanDocument(@Path("id") loanId: Long, @Path("type") type: LoanPrintType): Single<ResponseBody>

    /**
     * Release and disburse are separate POSTs with no body, each returning the generic command
     * response.
     */
    @POST("/api/customer/addons/loans/dt/{id}/release")
    fun releaseDtLoan(@Path("id") loanId: Long): Single<BaseCommandResponse>

    @POST("/api/customer/addons/loans/dt/{id}/disburse")
    fun disburseDtLoan(@Path("id") loanId: Long): Single<BaseCommandResponse>

    /**
     * Advance payment is the only DT call that sends a request body.
     */
    @POST("/api/customer/addons/loans/dt/{id}/advance-payments")
    fun dtLoanAdvancePayment(@Path("id") loanId: Long, @Body request: DtLoanAdvancePaymentRequest): Single<DtLoanAdvancePaymentResponse>

    /**
     * Starting sends no body and returns the first QuestionnaireResponse.
     */
    @POST("/api/customer/addons/loans/{id}/questionnaires/start")
    fun startQuestionnaire(@Path("id") loanId: Long): Single<QuestionnaireResponse>

    /**
     * Each answer posts a SubmitQuestionnaireRequest and gets another QuestionnaireResponse back.
     */
    @POST("/api/customer/addons/loans/{id}/questionnaires/answers")
    fun submitQuestionnaire(@Path("id") loanId: Long, @Body submitQuestionnaireRequest: SubmitQuestionnaireRequest): Single<QuestionnaireResponse>

    /**
     * The last answer goes to the /last path and returns a Completable, so no further
     * questionnaire response is read.
     */
    @POST("/api/customer/addons/loans/{id}/questionnaires/answers/last")
    fun submitLastQuestion(@Path("id") loanId: Long, @Body submitQuestionnaireRequest: SubmitQuestionnaireRequest): Completable
}
