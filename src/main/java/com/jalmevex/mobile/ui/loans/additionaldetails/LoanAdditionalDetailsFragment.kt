/*
 * Builds the loan form's additional details step by drawing one input view for each custom field
 * the presenter sends and reporting user edits back through the field drawer. On view creation it
 * sets up the top bar, step indicator and a click subscription, and then asks the presenter for
 * the section at navArgs.pageIndex. Each drawn view is stored in the drawer's fieldViews map under
 * its field. Later calls that fill values or toggle hints look the view up there and cast it by
 * field type, so showInsurances must draw a field before any of those calls touch it. Form state
 * is shared with other steps through an activity-scoped LoanFormState.
 */
package com.jalmevex.mobile.ui.loans.additionaldetails

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment
import com.jalmevex.mobile.uicomponents.DictionaryDropdownView
import com.jalmevex.mobile.uicomponents.DictionaryMultiDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView
import io.reactivex.disposables.CompositeDisposable
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.ActivityActionHandler
import unnamed.SettingsView
import com.jalmevex.mobile.databinding.FragmentLoansAdditionalDetailsBinding
import unnamed.HintView
import unnamed.IndicatorPresenter
import unnamed.InsuranceListView
import unnamed.LoanAdditionalDetailsFragmentArgs
import unnamed.LoanCustomField2
import unnamed.LoanFieldDrawer
import com.jalmevex.mobile.domain.loans.LoanCustomFieldTypeModel
import unnamed.LoanFormState
import unnamed.LoanAdditionalDetailsPresenterContract
import unnamed.StepNavigationCallbacks
import unnamed.CriteriaFilter
import unnamed.TopBarConfigurator
import unnamed.getColorCompat
import unnamed.getDimensionPx
import unnamed.hideKeyboard
import unnamed.lifecycleLazy
import unnamed.setSelectableItemBackground
import unnamed.showError
import unnamed.toDate

/**
 * Acts as the view for the additional details presenter and as the step navigation target, one
 * page of fields per fragment instance.
 */
class LoanAdditionalDetailsFragment() :
    BindingFragment<FragmentLoansAdditionalDetailsBinding>(FragmentLoansAdditionalDetailsBinding::inflate),
    InsuranceListView, StepNavigationCallbacks {

    /**
     * The presenter is injected with this fragment as its parameter, which is how it calls back
     * into the view methods below.
     */
    private val presenter: LoanAdditionalDetailsPresenterContract by lifecycleScope.inject { parametersOf(this) }
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val navArgs: LoanAdditionalDetailsFragmentArgs by navArgs()
    private val sharedViewModel: LoanFormState by activityViewModels()
    private val navController: NavController by lifecycleLazy { findNavController() }
    /**
     * Built with a reference to the presenter's onFieldChanged; the drawer also holds the
     * fieldViews map that every view method below depends on.
     */
    private val fieldDrawer: LoanFieldDrawer by lifecycleLazy { LoanFieldDrawer(requireContext(),
        presenter::onFieldChanged) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analytics: ActivityActionHandler by lifecycleScope.inject()
    /**
     * Holds the host click subscription; it is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup toolbar
        topBarConfigurator.setTitle(getString(R.string.additional_details))
        // The toolbar back arrow runs onNext, which hides the keyboard and pops the back stack.
        topBarConfigurator.host.getTopBar().setBackButtonAction {
            onNext()
        }

        // Setup step indicator and submit button
        indicatorConfigurator.indicatorContainer.hideKeyboard()
        // The step count comes from the shared form state's repaymentCount, so it is the same on
        // every page.
        indicatorConfigurator.indicatorContainer.showStep(getContent().repaymentCount)
        indicatorConfigurator.indicatorContainer.updateProgress(navArgs.pageIndex)
        indicatorConfigurator.indicatorContainer.showEmpty()
        indicatorConfigurator.indicatorContainer.finishScreen()
        indicatorConfigurator.showIndicatorText(getString(R.string.submit))
        indicatorConfigurator.indicatorContainer.setIcon(
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded_with_shadow)
        )

        // The host activity must implement SettingsView or this cast throws.
        disposables.add(
            (this.requireActivity() as SettingsView).getClickSubject()
                .subscribe { focusChanged(binding.dynamicFieldContainer.focusedChild) }
        )

        // Runs last, after the indicator and the click subscription are in place, so presenter
        // callbacks find a configured screen.
        presenter.setSection(navArgs.pageIndex)
    }

    override fun onInsuranceSelected(field: LoanCustomField2) {
        // The is check fails for a missing entry or a non-HintView view, so those fields are
        // silently skipped.
        if (fieldDrawer.fieldViews[field] is HintView) {
            (fieldDrawer.fieldViews[field] as HintView).hideError()
        }
    }

    override fun showInsurances(pageFields: List<LoanCustomField2>) {
        val drawer = fieldDrawer
        val container = binding.dynamicFieldContainer
        val focusChangeListener: (View?) -> Unit = ::focusChanged

        // All views are built before any is added, so a FILE field throws before any view of the
        // page reaches the container.
        val views = pageFields.map { field ->
            val view: ViewGroup = when (field.type) {
                LoanCustomFieldTypeModel.STRING,
                LoanCustomFieldTypeModel.INTEGER,
                LoanCustomFieldTypeModel.FLOAT,
                LoanCustomFieldTypeModel.DATE -> InputFieldView(drawer.context).apply {
                    // The id comes from the key's hashCode, so two keys with equal hashes give two
                    // views the same id.
                    id = field.key.hashCode()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    when (field.type) {
                        LoanCustomFieldTypeModel.STRING -> setTextMode()
                        LoanCustomFieldTypeModel.INTEGER -> setNumberMode()
                        LoanCustomFieldTypeModel.FLOAT -> setDecimalNumberMode()
                        LoanCustomFieldTypeModel.DATE -> setDateMode()
                        else -> error("Field type handled by other view")
                    }
                    // A field that is not required gets the localized optional suffix after a
                    // space; a required field shows its bare name.
                    setHint(if (field.required) field.name
                        else field.name + " " + context.getString(R.string.optional))
                    // A text or date edit is reported as a one-element list, matching the list
                    // form used by the dropdowns.
                    addOnValueChangedListener { drawer.onFieldChanged(field, listOf(it)) }
                    // Turning off Android's own state saving means restored values come only from
                    // the presenter through showErrors.
                    isSaveEnabled = false
                    setOnFocusChangedListener { focusChangeListener(this) }
                }
                LoanCustomFieldTypeModel.FILE ->
                    throw NotImplementedError("FILE field type is not supported - files should be handled in document screen")
                LoanCustomFieldTypeModel.DICTIONARY_SINGLE -> DictionaryDropdownView(drawer.context).apply {
                    id = field.key.hashCode()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setHint(if (field.required) field.name
                        else field.name + " " + context.getString(R.string.optional))
                    setPickerLabelText(field.name)
                    setPickerSearchVisible(true)
                    // The !! throws if a dictionary field arrives without entries.
                    setItems(field.dictionaryEntries!!.map { CriteriaFilter(it.id, it.value, it) })
                    setOnDropdownItemClickedListener { item ->
                        drawer.onFieldChanged(field, listOfNotNull(item?.title))
                    }
                }
                LoanCustomFieldTypeModel.DICTIONARY_MULTI -> DictionaryMultiDropdownView(drawer.context).apply {
                    id = field.key.hashCode()
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    setHint(if (field.required) field.name
                        else field.name + " " + context.getString(R.string.optional))
                    bottomPicker.title = field.name
                    bottomPicker.showSearchInput = true
                    setItems(field.dictionaryEntries!!.map { CriteriaFilter(it.id, it.value, it) })
                    // Every selection change reports the full list of selected titles, not just
                    // the item that changed.
                    setOnItemsSelectedListener { items ->
                        drawer.onFieldChanged(field, items.map { it.title })
                    }
                }
                LoanCustomFieldTypeModel.BOOLEAN -> LinearLayout(drawer.context).apply {
                    orientation = LinearLayout.VERTICAL
                    // Declared before the label row so the clear action's listener can capture it;
                    // it is assigned a few lines later, before any click is possible.
                    var radioGroup: RadioGroup? = null

                    // Label row with a "clear selection" action
                    addView(LinearLayout(context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        gravity = Gravity.BOTTOM
                        addView(TextView(context).apply {
                            // Zero width with weight 1 lets the label take all width left over by
                            // the clear action.
                            layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                            text = if (field.required) field.name
                                else field.name + " " + context.getString(R.string.optional)
                            gravity = Gravity.START
                        })
                        addView(TextView(context).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            text = context.getString(R.string.clear_selection)
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getDimensionPx(R.dimen.sp_12))
                            setTextColor(context.getColorCompat(R.color.colorPrimary))
                            val padding = context.getDimensionPx(R.dimen.dp_8).toInt()
                            setPadding(padding, padding, padding, padding)
                            setSelectableItemBackground()
                            gravity = Gravity.BOTTOM or Gravity.END
                            setOnClickListener {
                                // Unchecks both buttons and reports an empty list, the same value
                                // showErrors treats as no selection.
                                radioGroup?.clearCheck()
                                drawer.onFieldChanged(field, emptyList())
                            }
                        })
                    })

                    // The RadioGroup is the outer layout's second child (index 1), which
                    // showErrors relies on to find it.
                    val group = RadioGroup(context)
                    radioGroup = group
                    group.id = field.key.hashCode()
                    group.isSaveEnabled = false
                    val yesButton = drawer.createRadioButton(field, group.context.getString(R.string.yes))
                    val noButton = drawer.createRadioButton(field, group.context.getString(R.string.no))
                    group.addView(yesButton)
                    group.addView(noButton)
                    // Boolean values travel as the strings "true" and "false".
                    yesButton.setOnClickListener { drawer.onFieldChanged(field, listOf("true")) }
                    noButton.setOnClickListener { drawer.onFieldChanged(field, listOf("false")) }
                    // performClick also fires the click listener, so a required field reports
                    // "true" to the drawer as soon as it is drawn.
                    if (field.required) {
                        yesButton.performClick()
                    }
                    addView(group)
                }
            }
            // Registers the view so that hint, error and value calls for this field can find it.
            drawer.fieldViews[field] = view
            view
        }

        for (view in views) {
            container.addView(view)
        }
    }

    /**
     * Only HintView views get the error shown; other views and missing entries are left as they
     * are.
     */
    override fun onInsuranceDetailsOpened(field: LoanCustomField2) {
        if (fieldDrawer.fieldViews[field] is HintView) {
            (fieldDrawer.fieldViews[field] as HintView).showError(fieldDrawer.context)
        }
    }

    /**
     * Pushes stored values into the already drawn views, dispatching on field type and casting the
     * view that showInsurances created.
     */
    override fun showErrors(
        fieldModel: LoanCustomField2,
        value: List<String>
    ) {
        val drawer = fieldDrawer
        when (fieldModel.type) {
            LoanCustomFieldTypeModel.STRING,
            LoanCustomFieldTypeModel.INTEGER,
            LoanCustomFieldTypeModel.FLOAT -> {
                val view = drawer.fieldViews[fieldModel] as InputFieldView
                // Only the first value is used, and an empty list clears the text.
                view.setText(value.firstOrNull() ?: "")
            }
            LoanCustomFieldTypeModel.DATE -> {
                val view = drawer.fieldViews[fieldModel] as InputFieldView
                // The first value is parsed with the MM/dd/yyyy pattern; with an empty list the
                // view gets null.
                view.setDate(value.firstOrNull()?.toDate("MM/dd/yyyy"))
            }
            LoanCustomFieldTypeModel.DICTIONARY_SINGLE -> {
                val view = drawer.fieldViews[fieldModel] as DictionaryDropdownView
                // Only the first value is matched against item titles; with no match the current
                // selection is left unchanged.
                val item = view.allItems.firstOrNull { it.title == value.firstOrNull() }
                if (item != null) {
                    view.setSelectedItemById(item.id)
                }
            }
            LoanCustomFieldTypeModel.DICTIONARY_MULTI -> {
                val view = drawer.fieldViews[fieldModel] as DictionaryMultiDropdownView
                // Selects every item whose title appears in the list; values with no matching
                // title are ignored.
                view.setSelectedItemsById(view.allItems.filter { value.contains(it.title) }.map { it.id })
            }
            LoanCustomFieldTypeModel.BOOLEAN -> {
                // "Yes" is the first radio button, "No" the second
                val index = if (value.firstOrNull().toBoolean()) 0 else 1
                // Relies on the layout built in showInsurances: the label row is child 0 and the
                // RadioGroup is child 1.
                val radioGroup = (drawer.fieldViews[fieldModel] as LinearLayout).getChildAt(1) as RadioGroup
                radioGroup.clearCheck()
                // With an empty list the group stays cleared. For example, ["true"] checks Yes at
                // index 0, and ["abc"] checks No because toBoolean gives false for any text other
                // than true (ignoring case).
                if (value.isNotEmpty()) {
                    radioGroup.check(radioGroup.getChildAt(index).id)
                }
                // Skips the check animation so a restored value appears at once.
                radioGroup.jumpDrawablesToCurrentState()
            }
            // FILE fields are never drawn here, so there is nothing to update.
            LoanCustomFieldTypeModel.FILE -> {
            }
        }
    }

    override fun showEmptyState() {
        // Moves to the documents screen with an empty argument bundle.
        navController.navigate(
            R.id.action_additionalDetailsFragment_to_documentsFragment,
            Bundle(),
            null
        )
    }

    override fun hideProgress() {
        // Reports this screen's name to the analytics handler.
        analytics.launchTarget(requireActivity(), "Loans - Additional Details")
    }

    override fun onNext() {
        activity?.let {
            it.hideKeyboard()
        }
        // Hides the keyboard first so it does not stay open over the previous destination.
        navController.popBackStack()
    }

    override fun showMessage(pageIndex: Int) {
        // Opens a new instance of this same screen for the given page. The bundle key must match
        // the argument read through navArgs.
        navController.navigate(
            R.id.action_additionalDetailsFragment_self,
            Bundle().apply { putInt("pageIndex", pageIndex) },
            null
        )
    }

    override fun onPrevious() {
        // The step callback is passed to the presenter, which decides the next move.
        presenter.onNextClicked()
    }

    override fun getContent(): LoanFormState {
        // Returns the activity-scoped model, so every page and step reads and writes the same form
        // state.
        return sharedViewModel
    }

    override fun onDestroyView() {
        // Cleared before super so the click subject cannot call focusChanged, which reads binding,
        // after the view is gone.
        disposables.clear()
        super.onDestroyView()
    }

    // Scrolls the newly focused field into view
    private fun focusChanged(view: View?) {
        // A click with nothing focused does nothing.
        if (view != null) {
            // Posting delays the scroll until after pending layout. view.top is measured from the
            // view's own parent.
            binding.headerLabel.post { binding.root.smoothScrollTo(0, view.top) }
        }
    }
}
