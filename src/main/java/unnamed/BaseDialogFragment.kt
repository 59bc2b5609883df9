package unnamed

/** The full-screen dialogs' base: a plain DialogFragment that each dialog styles and lays out itself. */
abstract class BaseDialogFragment : androidx.fragment.app.DialogFragment()
