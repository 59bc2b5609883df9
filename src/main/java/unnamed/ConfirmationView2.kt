package unnamed

/**
 * The confirmation screens' contract: BaseOtpView's confirmation screen and recipient confirmation
 * (the command's id, message, recipient, how it is confirmed, the result's request code and
 * whether the recipient is anonymous), which every BaseConfirmationFragment shows.
 */
interface ConfirmationView2 : SecretEntryView, BaseOtpView
