/*
 * Hosts a bottom sheet dialog that lists SelectableListItem values through
 * BottomPickerRecyclerAdapter and reports the picked CriteriaFilter to the onSelected callback
 * given to the constructor. The title, items and other settings fields are read in onViewCreated,
 * so they must be set before the view is created. onCreateDialog runs first and fills
 * bottomSheetBehavior, which onViewCreated, expandSheet and onItemClick then use. Typing in
 * searchInput filters the adapter, and the adapter's onClickListener is wired to onItemClick,
 * which hides the keyboard and the sheet before calling onSelected.
 */
package com.jalmevex.uicomponents.bottompicker

import android.app.Dialog
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.core.content.getSystemService
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import unnamed.BaseBottomSheetFragment
import unnamed.BottomPickerBinding
import unnamed.CriteriaFilter
import unnamed.ExpandableBottomSheetDialog
import unnamed.MoreSheetCallback
import unnamed.R
import unnamed.SelectableListItem
import unnamed.hide
import unnamed.setVisible
import unnamed.showKeyboard

/**
 * This is an implementation of a bottom picker, meant to select T item in T.
 */
class SingleItemBottomPicker<T>: BaseBottomSheetFragment {

    /**
     * The adapter lives as long as the fragment, not the view; it is attached in onViewCreated and
     * detached in onDestroyView.
     */
    private val adapter = BottomPickerRecyclerAdapter<T>().apply {
        onClickListener = this@SingleItemBottomPicker::onItemClick
    }

    var title: String = ""
    var moreButtonText: String = ""
    var showMoreButton: Boolean = true
    var items: List<SelectableListItem<T>> = listOf()
    var searchEnabled: Boolean = false
    var binding: BottomPickerBinding? = null

    var peekHeightOffset: Int? = null
    /**
     * Left null by the no-argument constructor, in which case a pick only hides the sheet.
     */
    private var onSelected: ((CriteriaFilter<T>) -> Unit)? = null

    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    // set by the no-argument constructor; hk() is then called as soon as the view is created
    private var expandOnStart: Boolean = false

    constructor(): super() {
        expandOnStart = true
    }

    constructor(onSelected: (CriteriaFilter<T>) -> Unit): super(){
        this.onSelected = onSelected
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ExpandableBottomSheetDialog(
            themeResId = theme,
            context = requireContext()
        ).apply {
            // Captured here because the dialog is created before onCreateView and onViewCreated,
            // which read this lateinit field.
            bottomSheetBehavior = this.behavior
            bottomSheetBehavior.addBottomSheetCallback(MoreSheetCallback(this@SingleItemBottomPicker))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BottomPickerBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (expandOnStart) hk()
        binding!!.apply {
            elementsRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = this@SingleItemBottomPicker.adapter
            }

            // set dynamic texts
            bottomPickerLabel.text = title.ifEmpty { getString(R.string.type) }
            moreButton.text = moreButtonText.ifEmpty { getString(R.string.scroll_to_see_more) }
            moreButton.setVisible(showMoreButton)
            moreOverlay.setVisible(showMoreButton)

            // set the peek height if specified
            peekHeightOffset?.let { offset ->
                bottomSheetBehavior.peekHeight = offset + bottomPicker.height
            }

            // update the items in the adapter
            adapter.setItems(items)

            moreButton.setOnClickListener { expandSheet() }
            closeButton.setOnClickListener { hk() }

            if(searchEnabled) {
                searchInput.showKeyboard()
                // 350 dp at a density of 2.625 is 918.75, which toInt truncates to 918 px.
                bottomSheetBehavior.peekHeight = (350f).convertDPToPX(resources)
            }

            searchInput.addAfterChangeListener {
                adapter.filter(it)
            }

            // Any focus change on the search field expands the sheet and hides the more button and
            // overlay.
            searchInput.addOnFocusChangeListener { expandSheet() }
        }
    }

    private fun expandSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding!!.moreButton.hide()
        binding!!.moreOverlay.hide()
    }

    internal fun hideKeyboard() {
        // Dereferences binding, so it may only be called while the view exists.
        context?.getSystemService<InputMethodManager>()?.hideSoftInputFromWindow(binding!!.searchInput.windowToken, 0)
    }

    private fun Float.convertDPToPX(resources: Resources): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics).toInt()

    override fun onDestroyView() {
        // Detaching the fragment-owned adapter lets the old RecyclerView be released; binding is
        // nulled because the next onCreateView rebuilds it.
        binding!!.elementsRecycler.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun onItemClick(f: CriteriaFilter<T>) {
        // The keyboard is hidden first, while binding still exists; then the sheet is hidden and
        // the pick is reported.
        hideKeyboard()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        onSelected?.invoke(f)
    }
}
