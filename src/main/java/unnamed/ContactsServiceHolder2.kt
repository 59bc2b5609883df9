/*
 * Wraps a TransferRecipientsApi and exposes it as contactsService.
 */
package unnamed

class ContactsServiceHolder2(val contactsService: TransferRecipientsApi)
