/*
 * Presenter for a screen that adds a biller to favourites after a payment, or edits an existing
 * favourite biller. showEditMode has to run first: it stores the mode, loads the payment product,
 * shows the product's non-amount dynamic fields and fills them with the payment's or favourite's
 * values. The view's callbacks then record the name, the amount and each field's value in
 * presenter state. hideLoading checks the name and then saves in the way the mode requires. All
 * subscriptions share one CompositeDisposable, which showLoading clears.
 */
package com.jalmevex.mobile.ui.bills.favourites.edit

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar
import com.jalmevex.networkingmodel.payments.FavouriteBillerRequest
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AddFavouriteBillerTransactionCase
import unnamed.CurrencyAmountParser
import unnamed.CurrencyFormatter
import unnamed.DynamicFieldModel
import unnamed.DynamicFieldsMapper
import unnamed.EditFavouriteBillerView
import unnamed.FavouriteBillerEditView
import unnamed.GetBillPaymentProductUseCase
import unnamed.RxSchedulers
import unnamed.PaymentProductMapper2 as SinglePaymentProductMapper
import unnamed.UpdateFavouriteBillerUseCase
import unnamed.applySchedulers
import unnamed.trimmed
import unnamed.validation

class EditFavouriteBillerPresenter(
    val view: EditFavouriteBillerView,
    private val rxSchedulers: RxSchedulers,
    private val getProductDetailsUseCase: GetBillPaymentProductUseCase,
    private val singlePaymentProductMapper: SinglePaymentProductMapper,
    private val currencyFormatter: CurrencyFormatter,
    private val updateFavouriteBillerUseCase: UpdateFavouriteBillerUseCase,
    private val decimalToDoubleParser: CurrencyAmountParser,
    private val addFavouriteBillerUseCase: AddFavouriteBillerTransactionCase,
) : FavouriteBillerEditView {

    /**
     * Set only by showEditMode; because it is lateinit, reading it in hideLoading before that call
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mode: EditFavouriteBillerMode
    /**
     * Holds the product fetch and the save calls; clearing it disposes any that are still running.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    private val fieldMapper = DynamicFieldsMapper()

    /**
     * Current value of each dynamic field, keyed by the field model; seeded with empty strings in
     * showEditMode, then overwritten by prefill and by showBiller.
     */
    private val dynamicFieldValues: MutableMap<DynamicFieldModel, String> = mutableMapOf()
    /**
     * Used only in the Edit mode update request; stays 0.0 until showError receives text.
     */
    private var amount = 0.0
    /**
     * Null until showMessage runs, so saving before any name is entered fails validation.
     */
    private var favouriteName: String? = null

    override fun showMessage(name: String) {
        // The trimmed value is what validation checks and what both save paths send.
        favouriteName = name.trimmed()
        view.showSaving()
    }

    override fun showSuccess() {
        view.showError()
    }

    override fun showError(amount: String) {
        // Text that cannot be parsed sets the amount back to 0.0 instead of keeping the previous
        // value.
        this.amount = decimalToDoubleParser.parseAmount(amount) ?: 0.0
    }

    override fun showBiller(field: DynamicFieldModel, value: String) {
        // Replaces the entry for an equal field key, or adds a new one.
        dynamicFieldValues[field] = value
    }

    override fun showLoading() {
        // clear() disposes the current subscriptions but leaves the container usable for later
        // calls.
        disposables.clear()
    }

    override fun showEditMode(mode: EditFavouriteBillerMode) {
        this.mode = mode

        val productCode = when (mode) {
            is EditFavouriteBillerMode.AddAfterTransaction -> mode.paymentModel.paymentProductId
            is EditFavouriteBillerMode.Edit -> mode.model.paymentProductId
        }

        // The loader is shown on subscribe; doFinally hides it after success, error or disposal.
        getProductDetailsUseCase(productCode)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoader() }
            .doFinally { view.hideLoader() }
            .map(singlePaymentProductMapper)
            .subscribeBy(
                onSuccess = { productModel ->

                    productModel.dynamicFields?.apply {
                        // The amount field is dropped whatever its case, so a code of "AMOUNT" is
                        // dropped too. The amount is handled apart from the fields. Each remaining
                        // field is seeded with "" so the Edit branch can find it by code.
                        val fields = filterNot { it.code.lowercase() == "amount" }
                        view.showFields(fields)
                        fields.forEach { dynamicFieldValues[it] = "" }
                    }

                    when (val mode = this.mode) {
                        is EditFavouriteBillerMode.AddAfterTransaction -> {
                            // The payment's values are copied by field model, so they can add keys
                            // that were not among the shown fields.
                            mode.paymentModel.dynamicFieldValues.forEach {
                                dynamicFieldValues[it.key] = it.value
                                view.updateField(it.key, it.value)
                            }
                            view.showWarning(mode.paymentModel.billerName)
                            view.showErrorMessage(currencyFormatter.formatCurrencyWithCode(mode.paymentModel.amount))
                        }
                        is EditFavouriteBillerMode.Edit -> {
                            // Stored values are keyed by code and matched against the seeded keys.
                            // A code with no seeded field, such as "amount", is skipped. For
                            // example, stored {"amount", "ref"} updates only the "ref" field, and
                            // only if the product has one.
                            mode.model.dynamicFields.forEach { (code, value) ->
                                dynamicFieldValues.keys
                                    .firstOrNull { it.code == code }
                                    ?.let {
                                        dynamicFieldValues[it] = value
                                        view.updateField(it, value)
                                    }
                            }
                            view.showWarning(mode.model.billerName)
                            view.showErrorMessage(currencyFormatter.formatCurrencyWithCode(mode.model.amount))
                            view.showTitle(mode.model.favouriteName.orEmpty())
                        }
                    }
                },
                onError = { errorDispatcher.handleError(it) }
            )
            .addTo(disposables)
        // Runs straight after subscribing, without waiting for the product result.
        view.showSaved()
    }

    // Validates the favourite name, then adds or updates the biller
    override fun hideLoading() {
        // A null or blank name hides the keyboard and saves nothing.
        validation {
            field(favouriteName) {
                rules(StringNotNullAndBlank) { onInvalid { view.hideKeyboard() } }
            }
            onValid {
                when (mode) {
                    is EditFavouriteBillerMode.AddAfterTransaction -> {
                        // An explicit cast is needed because mode is a mutable property, which
                        // Kotlin does not smart-cast.
                        val paymentModel = (mode as EditFavouriteBillerMode.AddAfterTransaction).paymentModel
                        // Sends the original payment model with the name; collected field values
                        // and the parsed amount are not used here.
                        addFavouriteBillerUseCase(
                            paymentModel,
                            favouriteName!!
                        )
                            .applySchedulers(rxSchedulers)
                            .doOnSubscribe { view.showLoader() }
                            .doFinally { view.hideLoader() }
                            .subscribeBy(
                                onSuccess = {
                                    view.showSnackbar(FavouriteBillerSnackbar.BILLER_ADDED)
                                },
                                onError = { errorDispatcher.handleError(it) }
                            )
                            .addTo(disposables)
                    }
                    is EditFavouriteBillerMode.Edit -> {
                        val model = (mode as EditFavouriteBillerMode.Edit).model
                        // Field values are resolved by fieldMapper and then re-keyed by field
                        // code. The amount is the parsed value, or 0.0 if none was entered.
                        val request = FavouriteBillerRequest(
                            fieldMapper.resolveValues(dynamicFieldValues).mapKeys { it.key.code },
                            model.paymentProductId,
                            amount,
                            favouriteName
                        )
                        // Targets the stored favourite by its id.
                        updateFavouriteBillerUseCase(model.id, request)
                            .applySchedulers(rxSchedulers)
                            .doOnSubscribe { view.showLoader() }
                            .doFinally { view.hideLoader() }
                            .subscribeBy(
                                onSuccess = {
                                    view.showSnackbar(FavouriteBillerSnackbar.BILLER_UPDATED)
                                },
                                onError = { errorDispatcher.handleError(it) }
                            )
                            .addTo(disposables)
                    }
                }
            }
        }
    }
}
