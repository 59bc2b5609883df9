/*
 * Holds one TransferRecipientsApi reference, exposed as contactsService.
 */
package unnamed

class ContactsServiceHolder(val contactsService: TransferRecipientsApi)
