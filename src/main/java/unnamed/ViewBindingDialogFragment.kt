/*
 * Base dialog fragment that wraps a subclass's view binding inside the shared dialog_base frame.
 * The constructor takes the function that inflates the binding. onCreateView inflates the frame
 * and finds its dialogContainer. It then inflates the binding, stores it and adds its root to that
 * container, and the frame becomes the fragment's view. The dialog itself has no title and a
 * transparent window background, so the frame's own layout draws everything visible.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.viewbinding.ViewBinding

import com.jalmevex.mobile.R

abstract class ViewBindingDialogFragment<T : ViewBinding>(
        private val viewInflater: TriFunction<in LayoutInflater, in ViewGroup?, in Boolean, out ViewBinding>
) : AppCompatDialogFragment() {

    private var _binding: ViewBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AppCompatDialog(requireContext(), theme)
            .apply {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                window?.setBackgroundDrawableResource(android.R.color.transparent)
            }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment attaches the returned view itself.
        val dialogView = layoutInflater.inflate(R.layout.dialog_base, container, false)
        val dialogContainer = dialogView.findViewById<RelativeLayout>(R.id.dialogContainer)
                ?: throw NullPointerException("Missing required view with ID: " +
                        dialogView.resources.getResourceName(R.id.dialogContainer))
        // This cast requires dialog_base's root to be a FrameLayout, and throws ClassCastException
        // otherwise.
        val dialogRoot = dialogView as FrameLayout
        // The container is passed only for layout params. The binding's root is not attached to
        // it, because it is added to dialogContainer next.
        val viewBinding = viewInflater(layoutInflater, container, false)
        _binding = viewBinding
        dialogContainer.addView(viewBinding.root)
        dialogRoot.requestLayout()
        return dialogRoot
    }

    override fun onDestroyView() {
        // Cleared before super so no view is held after destruction; use binding only between
        // onCreateView and onDestroyView.
        _binding = null
        super.onDestroyView()
    }

    /**
     * The stored binding is cast to T without a check. This is correct only if viewInflater really
     * produces a T, which its ViewBinding return type does not enforce.
     */
    @Suppress("UNCHECKED_CAST")
    val binding: T get() = _binding as T
}
