/*
 * Retrofit declaration of the transfer-recipient endpoints: POST creates a recipient, PUT updates
 * one by id, GET lists them and DELETE removes one by id. Each call returns an RxJava Single, so
 * the request runs when the Single is subscribed to and delivers one response or an error.
 */
package unnamed

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactRequest
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactsResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface TransferRecipientsApi {
   @POST("/api/customer/contacts/transfer-recipients")
   fun addRecipient(@Body request: TransferContactRequest): Single<BaseCommandResponse>

   @PUT("/api/customer/contacts/transfer-recipients/{id}")
   fun updateRecipient(
      @Path("id") id: Long,
      @Body request: TransferContactRequest
   ): Single<BaseCommandResponse>

   /**
    * pageSize travels as a query parameter; for example, 20 yields ?pageSize=20 on the path.
    */
   @GET("/api/customer/contacts/transfer-recipients")
   fun getRecipients(@Query("pageSize") pageSize: Int): Single<TransferContactsResponse>

   @DELETE("/api/customer/contacts/transfer-recipients/{id}")
   fun deleteRecipient(@Path("id") id: Long): Single<BaseCommandResponse>
}
