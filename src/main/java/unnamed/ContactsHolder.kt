/*
 * Wraps a TransferRecipientsApi instance, exposed read-only as contactsService.
 */
package unnamed

class ContactsHolder(val contactsService: TransferRecipientsApi)
