/*
 * Builds the login screen binding as a function of inflater, parent and attach flag, which lets it
 * be passed straight to the base fragment's constructor. The layout is inflated and added to the
 * parent only when asked. Each listed view id is then confirmed present, so a missing view fails
 * with its resource name before the binding is built.
 */
package com.jalmevex.mobile.ui.login

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentLoginBinding
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.jalmevex.uicomponents.otpfield.OtpFieldsView
import com.jalmevex.uicomponents.pinkeyboard.PinKeyboardView
import com.jalmevex.uicomponents.progressview.ProgressView
import com.google.android.material.textview.MaterialTextView

internal object LoginFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding {

  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLoginBinding {
    // Inflated with attachToRoot false and added by hand below, so the attach flag alone decides
    // whether the view joins the parent.
    val rootView = inflater.inflate(R.layout.fragment_login, parent, false)
    if (attachToParent) {
      // When attachToParent is true, the parent must be non-null, or the !! throws
      // NullPointerException.
      parent!!.addView(rootView)
    }
    // The returned views are discarded. These calls only check that each id exists and throw early
    // when one is missing.
    findViewByIdOrThrow<ImageView>(rootView, R.id.backButton)
    findViewByIdOrThrow<ImageView>(rootView, R.id.bg)
    findViewByIdOrThrow<ImageView>(rootView, R.id.bigLogo)
    findViewByIdOrThrow<TextView>(rootView, R.id.biometricHintLabel)
    findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.biometricLayout)
    findViewByIdOrThrow<Button>(rootView, R.id.createAccountButton)
    findViewByIdOrThrow<TextView>(rootView, R.id.createAccountLabel)
    findViewByIdOrThrow<ImageView>(rootView, R.id.fingerprintButton)
    findViewByIdOrThrow<TextView>(rootView, R.id.fingerprintChangedLabel)
    findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.fingerprintContainer)
    findViewByIdOrThrow<TextView>(rootView, R.id.fingerprintLabel)
    findViewByIdOrThrow<View>(rootView, R.id.fingerprintOnlyButton)
    findViewByIdOrThrow<Button>(rootView, R.id.forgotPasswordButton)
    findViewByIdOrThrow<TextView>(rootView, R.id.hintLabel)
    findViewByIdOrThrow<TextView>(rootView, R.id.invalidPasscodeLabel)
    findViewByIdOrThrow<LinearLayout>(rootView, R.id.keyboardContainer)
    findViewByIdOrThrow<OtpFieldsView>(rootView, R.id.passcodeFields)
    findViewByIdOrThrow<PinKeyboardView>(rootView, R.id.passcodeKeyboardView)
    findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.passcodeLayout)
    findViewByIdOrThrow<InputFieldView>(rootView, R.id.passwordInput)
    findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.passwordLayout)
    findViewByIdOrThrow<Button>(rootView, R.id.pinLoginButton)
    findViewByIdOrThrow<ProgressView>(rootView, R.id.progressView)
    findViewByIdOrThrow<Button>(rootView, R.id.resetPasscode)
    findViewByIdOrThrow<View>(rootView, R.id.separator)
    findViewByIdOrThrow<AppCompatButton>(rootView, R.id.submitButton)
    findViewByIdOrThrow<TextView>(rootView, R.id.topLabel)
    findViewByIdOrThrow<MaterialTextView>(rootView, R.id.translateButton)
    findViewByIdOrThrow<TextView>(rootView, R.id.welcomeLabel)
    // The generated binding's constructor is private: bind() builds it from the same views.
    return FragmentLoginBinding.bind(rootView)
  }

  /**
   * findViewById casts to T without a runtime check, so this helper detects missing ids only. The
   * message uses getResourceName to name the missing entry.
   */
  private fun <T : View> findViewByIdOrThrow(rootView: View, id: Int): T {
    return rootView.findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
  }
}
