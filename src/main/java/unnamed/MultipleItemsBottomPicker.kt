/*
 * Shows a bottom-sheet dialog that lists CriteriaFilter items, with optional search. It reports
 * each tapped item through onSelected and runs onDismiss when it closes. onCreateDialog builds the
 * sheet behaviour, onCreateView inflates the layout into a hand-built binding, and onViewCreated
 * wires the recycler, labels and listeners from the public fields, which must be set before the
 * view is created. collapseSheet expands the sheet fully and hides the more button and its
 * overlay. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevex.uicomponents.bottompicker.multi.MultipleBottomPickerRecyclerAdapter
import com.jalmevex.uicomponents.inputfield.SearchInputFieldView
import com.google.android.material.bottomsheet.BottomSheetBehavior

class MultipleItemsBottomPicker<T> : BaseBottomSheetFragment {

    /**
     * Marks the instance so that onViewCreated calls hk before wiring; onSelected stays unassigned
     * here.
     */
    constructor() {
        isFromConstructor = true
    }

    constructor(onSelected: (item: CriteriaFilter<T>) -> Unit, onDismiss: () -> Unit) {
        this.onSelected = onSelected
        this.onDismiss = onDismiss
        isFromConstructor = false
    }

    private var isFromConstructor: Boolean = false
    internal lateinit var onSelected: ((item: CriteriaFilter<T>) -> Unit)
    private var onDismiss: (() -> Unit)? = null
    /**
     * Assigned in onCreateDialog; onViewCreated and collapseSheet depend on it having run first.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>
    /**
     * Created with the fragment, so it survives view recreation; onDestroyView only detaches it
     * from the recycler.
     */
    internal val adapter = MultipleBottomPickerRecyclerAdapter<T>()
    var title = ""
    var moreButtonText = ""
    var showMoreButton = true
    var showSearchInput = false
    /**
     * Read once in onViewCreated, so later changes do not update the shown list.
     */
    var items: List<CriteriaFilter<T>> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (isFromConstructor) {
            hk()
        }

        with(binding!!.elementsRecycler) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MultipleItemsBottomPicker.adapter
            val divider =
                DividerItemDecoration(requireNotNull(ContextCompat.getDrawable(requireContext(), R.drawable.divider_line)), requireContext())
            // Zero insets make the divider span the full recycler width with no extra gap below
            // each row.
            divider.horizontalInset = 0
            divider.verticalOffset = 0
            addItemDecoration(divider)
        }

        binding!!.bottomPickerLabel.text = title
        // An empty moreButtonText falls back to the scroll_to_see_more string.
        binding!!.moreButton.text = if (moreButtonText.isNotEmpty()) moreButtonText else resources.getString(R.string.scroll_to_see_more)

        binding!!.moreButton.visibility(showMoreButton)
        binding!!.moreOverlay.visibility(showMoreButton)

        // onSelected is lateinit, so a tap before it is assigned throws
        // UninitializedPropertyAccessException.
        adapter.onClickListener = { onSelected(it) }
        adapter.setItems(items)
        binding!!.moreButton.setThrottledClickListener { collapseSheet() }
        binding!!.closeButton.setThrottledClickListener { dismiss() }
        binding!!.nextButton.setThrottledClickListener { dismiss() }
        // With search shown, the peek height becomes 350dp in pixels; at density 2.0 that is 700
        // px.
        if (showSearchInput) {
            binding!!.searchInput.visible()
            bottomSheetBehavior.peekHeight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 350f,
                resources.displayMetrics
            ).toInt()
        }
        // Each text change refilters the adapter, and focusing the field expands the sheet.
        binding!!.searchInput.addAfterChangeListener { adapter.filter(it) }
        binding!!.searchInput.addOnFocusChangeListener { collapseSheet() }
        // Leaves the sheet expanded with the more button and overlay gone, whatever showMoreButton
        // set above.
        collapseSheet()
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = ExpandableBottomSheetDialog(requireContext(), R.style.BottomSheetDialog)
        bottomSheetBehavior = bottomSheetDialog.behavior
        // Registered before the dialog is returned, so it sees every state change of this sheet.
        bottomSheetBehavior.addBottomSheetCallback(MoreSheetCallback2(this@MultipleItemsBottomPicker))
        return bottomSheetDialog
    }

    companion object {
        const val DIVIDER_INSET_UNUSED = 0
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the caller's callback before the superclass handling, for the close button, the
        // next button and any other dismissal.
        onDismiss?.invoke()
        super.onDismiss(dialog)
    }

    fun collapseSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        binding!!.moreButton.gone()
        binding!!.moreOverlay.gone()
    }

    var binding: MultipleBottomPickerBinding? = null

    /**
     * True while the fragment is added to its activity.
     */
    val isShown get() = isAdded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = layoutInflater.inflate(R.layout.bottom_multi_picker, container, false)

        // Fails the same way a generated view binding does when a child view is absent
        fun <V : View> requireChild(id: Int): V =
            v.findViewById<V>(id)
                ?: throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))

        val bottomLayout = requireChild<ConstraintLayout>(R.id.bottomLayout)
        val bottomPicker = requireChild<ConstraintLayout>(R.id.bottomPicker)
        val bottomPickerLabel = requireChild<TextView>(R.id.bottomPickerLabel)
        val closeButton = requireChild<ImageView>(R.id.closeButton)
        val elementsRecycler = requireChild<RecyclerView>(R.id.elementsRecycler)
        val moreButton = requireChild<Button>(R.id.moreButton)
        val moreOverlay = requireChild<View>(R.id.moreOverlay)
        val nextButton = requireChild<AppCompatButton>(R.id.nextButton)
        val searchInput = requireChild<SearchInputFieldView>(R.id.searchInput)
        // The cast requires the layout root to be a LinearLayout; otherwise it throws
        // ClassCastException.
        binding = MultipleBottomPickerBinding(
            v as LinearLayout,
            bottomLayout,
            bottomPicker,
            bottomPickerLabel,
            closeButton,
            elementsRecycler,
            moreButton,
            moreOverlay,
            nextButton,
            searchInput
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, from the destroyed RecyclerView; any
        // later binding access such as collapseSheet throws through the !! operator.
        binding!!.elementsRecycler.adapter = null
        binding = null
        super.onDestroyView()
    }
}
