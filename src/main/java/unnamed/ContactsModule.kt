/*
 * Wraps a TransferRecipientsApi instance, exposed as contactsService.
 */
package unnamed

class ContactsModule(val contactsService: TransferRecipientsApi)
