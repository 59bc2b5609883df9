package unnamed

/**
 * Used to wrap [TransferRecipientsApi]
 */
class ContactsHolder(val contactsService: TransferRecipientsApi)
