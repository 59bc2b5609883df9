package unnamed

/**
 * Used to wrap [TransferRecipientsApi]
 */
class ContactsHolderAlt(val contactsService: TransferRecipientsApi)
