/*
 * Wraps an OtpFieldsView, whose fields and passcodeFields return the same object.
 */
package unnamed

import com.jalmevex.uicomponents.otpfield.OtpFieldsView

class PasscodeFieldsHolder(val passcodeFields: OtpFieldsView) {
    val fields: OtpFieldsView get() = passcodeFields
}
