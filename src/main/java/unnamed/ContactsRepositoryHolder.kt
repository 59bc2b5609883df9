/*
 * Holds one TransferRecipientsApi so other code can reach the contacts service.
 */
package unnamed

class ContactsRepositoryHolder(
    val contactsService: TransferRecipientsApi
)
