package com.jalmevex.mobile.ui.loans.documents.picker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import unnamed.BaseBottomSheetFragment
import com.jalmevex.mobile.databinding.DialogBottomImagePickerBinding
import unnamed.LoanDocumentModel
import unnamed.rf6
import unnamed.setDebouncedClickListener

class PhotoPickerBottomSheet : BaseBottomSheetFragment() {

    interface Listener {
        fun onTakePhotoClicked(model: LoanDocumentModel)
        fun onGalleryClicked(model: LoanDocumentModel)
    }

    private var listener: Listener? = null

    private var binding: DialogBottomImagePickerBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The model argument must be set under EXTRA_MODEL before showing; without it this throws
        // NullPointerException.
        val loanModel = arguments?.getParcelable<LoanDocumentModel>(EXTRA_MODEL)!!

        // Both choice buttons hand the same model to the listener before calling gk().
        binding!!.galleryButton.setDebouncedClickListener {
            listener?.onGalleryClicked(loanModel)
            gk()
        }

        binding!!.takePhotoButton.setDebouncedClickListener {
            listener?.onTakePhotoClicked(loanModel)
            gk()
        }

        binding!!.closeOverviewButton.setDebouncedClickListener {
            gk()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as rf6).apply {
            // adjust the bottom sheet behavior of the dialog
            e().apply {
                M(3)
                D = true
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity takes priority over the parent fragment; if neither implements
        // Listener, attaching fails immediately.
        listener = when (activity) {
            is Listener -> activity as Listener
            else -> when (parentFragment) {
                is Listener -> parentFragment as Listener
                else -> throw IllegalStateException(
                    "Parent must implement PhotoPickerBottomSheet.Listener"
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // onViewCreated relies on binding being non-null from here on.
        binding = DialogBottomImagePickerBinding.inflate(layoutInflater, container, false)

        return binding!!.root
    }

    override fun yj() {
        // Dropping these references keeps the sheet from holding on to the host or its views.
        listener = null
        binding = null
        super.yj()
    }

    companion object {
        private const val EXTRA_MODEL = "EXTRA_MODEL"
    }
}
