/*
 * Shows a date picker in a bottom sheet that opens fully expanded and reports the chosen date when
 * OK is tapped. Callers pass the listener and the start, minimum and maximum dates to the
 * four-argument constructor. The no-argument constructor marks the instance for hk() in
 * onViewCreated. The binding exists only between onCreateView and onDestroyView, and the date
 * fields are internal @JvmField fields.
 */
package com.jalmevex.uicomponents.inputfield

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalmevex.uicomponents.R
import com.jalmevex.uicomponents.databinding.DialogDatePickerBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Date
import java.util.Locale
import unnamed.BaseBottomSheetFragment
import unnamed.DateRestoreRunnable
import unnamed.ExpandableBottomSheetDialog
import unnamed.onDebouncedClick

class DateBottomPicker : BaseBottomSheetFragment {
    @JvmField internal var binding: DialogDatePickerBinding? = null
    private var listener: (Date) -> Unit = {}
    @JvmField internal var startDate: Date? = null
    @JvmField internal var minDate: Date? = null
    @JvmField internal var maxDate: Date? = null
    private var pendingInit = false

    /**
     * The fragment framework recreates fragments through a no-argument constructor, and here the
     * listener stays a no-op.
     */
    constructor() {
        pendingInit = true
    }

    constructor(listener: (Date) -> Unit,
                startDate: Date?,
                minDate: Date?,
                maxDate: Date?) {
        this.listener = listener
        this.startDate = startDate
        this.minDate = minDate
        this.maxDate = maxDate
        this.pendingInit = false
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ExpandableBottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        val behavior = dialog.behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With skipCollapsed set, dragging down hides the sheet instead of stopping at a collapsed
        // height.
        behavior.skipCollapsed = true
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDatePickerBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created through the no-argument constructor, so no listener was supplied
        if (pendingInit) {
            hk()
        }

        binding!!.datePicker.setCustomLocale(Locale.US)
        binding!!.okButton.onDebouncedClick {
            gk()
            // The listener gets the picker's date as it is at the moment OK is tapped.
            listener(binding!!.datePicker.date)
        }
        // post runs this once the picker is attached and the queued work ahead of it has run; the
        // runnable receives the fragment itself.
        binding!!.datePicker.post(DateRestoreRunnable(this))
    }

    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be freed while the fragment lives on;
        // the binding!! calls are only valid until this point.
        binding = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
