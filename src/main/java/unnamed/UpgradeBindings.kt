package unnamed

// The account-upgrade screens import these generated bindings from here.
typealias FragmentBrnBinding = com.jalmevex.mobile.databinding.FragmentBrnBinding
typealias FragmentDocumentBinding = com.jalmevex.mobile.databinding.FragmentDocumentBinding
typealias FragmentUpgradeAccountReviewBinding = com.jalmevex.mobile.databinding.FragmentUpgradeAccountReviewBinding
typealias VerifyAccountErrorDialogBinding = com.jalmevex.mobile.databinding.VerifyAccountErrorDialogBinding
