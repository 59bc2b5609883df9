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

/**
 * Has the (inflater, parent, attachToParent) shape used to build FragmentLoginBinding from
 * fragment_login.
 */
internal object LoginFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding {

  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentLoginBinding {
    // The layout is inflated detached and added by hand, so the value returned is always the
    // layout root and never the parent.
    val rootView = inflater.inflate(R.layout.fragment_login, parent, false)
    if (attachToParent) {
      // attachToParent = true requires a non-null parent, otherwise the !! throws
      // NullPointerException.
      parent!!.addView(rootView)
    }
    val view1 = findViewByIdOrThrow<ImageView>(rootView, R.id.backButton)
    val view2 = findViewByIdOrThrow<ImageView>(rootView, R.id.bg)
    val view3 = findViewByIdOrThrow<ImageView>(rootView, R.id.bigLogo)
    val view4 = findViewByIdOrThrow<TextView>(rootView, R.id.biometricHintLabel)
    val view5 = findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.biometricLayout)
    val view6 = findViewByIdOrThrow<Button>(rootView, R.id.createAccountButton)
    val view7 = findViewByIdOrThrow<TextView>(rootView, R.id.createAccountLabel)
    val view8 = findViewByIdOrThrow<ImageView>(rootView, R.id.fingerprintButton)
    val view9 = findViewByIdOrThrow<TextView>(rootView, R.id.fingerprintChangedLabel)
    val view10 = findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.fingerprintContainer)
    val view11 = findViewByIdOrThrow<TextView>(rootView, R.id.fingerprintLabel)
    val view12 = findViewByIdOrThrow<View>(rootView, R.id.fingerprintOnlyButton)
    val view13 = findViewByIdOrThrow<Button>(rootView, R.id.forgotPasswordButton)
    val view14 = findViewByIdOrThrow<TextView>(rootView, R.id.hintLabel)
    val view15 = findViewByIdOrThrow<TextView>(rootView, R.id.invalidPasscodeLabel)
    val view16 = findViewByIdOrThrow<LinearLayout>(rootView, R.id.keyboardContainer)
    val view17 = findViewByIdOrThrow<OtpFieldsView>(rootView, R.id.passcodeFields)
    val view18 = findViewByIdOrThrow<PinKeyboardView>(rootView, R.id.passcodeKeyboardView)
    val view19 = findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.passcodeLayout)
    val view20 = findViewByIdOrThrow<InputFieldView>(rootView, R.id.passwordInput)
    val view21 = findViewByIdOrThrow<ConstraintLayout>(rootView, R.id.passwordLayout)
    val view22 = findViewByIdOrThrow<Button>(rootView, R.id.pinLoginButton)
    val view23 = findViewByIdOrThrow<ProgressView>(rootView, R.id.progressView)
    val view24 = findViewByIdOrThrow<Button>(rootView, R.id.resetPasscode)
    val view25 = findViewByIdOrThrow<View>(rootView, R.id.separator)
    val view26 = findViewByIdOrThrow<AppCompatButton>(rootView, R.id.submitButton)
    val view27 = findViewByIdOrThrow<TextView>(rootView, R.id.topLabel)
    val view28 = findViewByIdOrThrow<MaterialTextView>(rootView, R.id.translateButton)
    val view29 = findViewByIdOrThrow<TextView>(rootView, R.id.welcomeLabel)
    // The generated binding's constructor is private: bind() builds it from the same views.
    return FragmentLoginBinding.bind(rootView)
  }

  /**
   * A missing id fails immediately, with its resource name in the message, instead of surfacing
   * later as a null view.
   */
  private fun <T : View> findViewByIdOrThrow(rootView: View, id: Int): T {
    return rootView.findViewById<T>(id)
      ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(id)}")
  }
}
