package unnamed

import com.jalmevex.uicomponents.validation.Validation

/** Declares a form with [block] and checks it at once. */
fun validate(block: Validation.() -> Unit) {
    Validation().apply(block).run()
}

fun validation(block: Validation.() -> Unit) = validate(block)

fun runValidation(block: Validation.() -> Unit) = validate(block)

fun validateForm(block: Validation.() -> Unit) = validate(block)

fun validateData(block: Validation.() -> Unit) = validate(block)
