/*
 * Holds one TransferRecipientsApi instance for code that needs the contacts service.
 */
package unnamed

class ContactsHolder2(val contactsService: TransferRecipientsApi)
