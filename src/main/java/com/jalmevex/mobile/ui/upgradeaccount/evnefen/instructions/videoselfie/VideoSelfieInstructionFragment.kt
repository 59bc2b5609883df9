/*
 * Shows the instructions for a video selfie step as a bulleted list and runs a passive liveness
 * check through the Evnefen SDK. onViewCreated builds the list and hides loading. onResume sets
 * the top bar title and restyles the indicator container. The interface overrides form the view
 * side for the injected presenter, and initLivenessDetection must run before openVideoSelfie
 * because the latter reads the lateinit SDK instance. Both SDK outcomes are moved onto the UI
 * thread before they reach the presenter, and navigation and the snackbar are reached through the
 * other overrides.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.instructions.videoselfie

import android.text.style.BulletSpan
import org.koin.androidx.scope.lifecycleScope
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentVideoSelfieInstructionBinding
import com.evnefen.livenessdetection.EvnefenLivenessDetection
import com.evnefen.livenessdetection.EvnefenLivenessDetectionConfiguration
import com.evnefen.livenessdetection.localization.Language
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import unnamed.ApplicationStore
import unnamed.BaseSnackbarFragment
import unnamed.IndicatorPresenter
import unnamed.InitUpgradeView
import unnamed.StepNavigationCallbacks
import unnamed.ScreenCallbacks
import unnamed.TopBarConfigurator
import unnamed.appendLineBreak
import unnamed.background
import unnamed.fragmentLazy
import unnamed.getStrings
import unnamed.inject
import unnamed.runOnUiThread

class VideoSelfieInstructionFragment :
    BaseSnackbarFragment<FragmentVideoSelfieInstructionBinding>(
        FragmentVideoSelfieInstructionBinding::inflate
    ),
    InitUpgradeView, StepNavigationCallbacks {


    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * The NavController is resolved through the fragmentLazy delegate instead of at construction,
     * when findNavController could not yet find a controller.
     */
    private val navigationController: NavController by fragmentLazy {
        findNavController()
    }
    /**
     * Injected from the fragment's Koin lifecycle scope with the fragment itself as parameter;
     * LazyThreadSafetyMode.NONE adds no locking, so first access should happen on one thread, the
     * main one here.
     */
    val presenter: ScreenCallbacks by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(this)
    }
    /**
     * Both helpers are built with the host activity, so they must not be first read before the
     * fragment is attached, or requireActivity throws IllegalStateException.
     */
    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject(mode = LazyThreadSafetyMode.NONE) {
        parametersOf(requireActivity())
    }

    /**
     * Scoped to the host activity through activityViewModels, so every fragment of that activity
     * shares this ApplicationStore instance; it is exposed as model at the end of the class.
     */
    private val activityViewModel: ApplicationStore by activityViewModels()

    /**
     * Both are assigned only in initLivenessDetection; reading either before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var evnefenConfig: EvnefenLivenessDetectionConfiguration
    private lateinit var evnefenLivenessDetection: EvnefenLivenessDetection

    /**
     * onResume runs on every return to the foreground, so the title and indicator styling are
     * applied again after back navigation too.
     */
    override fun onResume() {
        super.onResume()

        // Set TopBar title
        topBarConfigurator.setTitle(getString(R.string.verification_selfie_reminder_title))

        // Set IndicatorBar
        indicatorConfigurator.indicatorContainer.apply {
            // The container is reset, started and stopped in that order on each resume, and then
            // gets the white top-rounded background.
            reset()
            start()
            stop()
            background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_white_top_rounded)
        }


    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // For the four strings, appendLineBreak is called with i from 0 to 3 and size 4, so it can
        // tell the last point from the others.
        val builder = SpannableStringBuilder()
        val list = resources.getStrings(
            R.string.verification_selfie_reminder_point_1,
            R.string.verification_selfie_reminder_point_2,
            R.string.verification_selfie_reminder_point_3,
            R.string.verification_selfie_reminder_point_4
        )

        // Each of the four points gets its own BulletSpan. With SPAN_EXCLUSIVE_EXCLUSIVE, the
        // line break appended after a point is not covered by its span.
        for ((i, text) in list.withIndex()) {
            builder
                .append(text, BulletSpan(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                .appendLineBreak(i, list.size)
        }
        // Assigning the builder itself, not its toString, keeps the BulletSpans in the label.
        binding.instructionLabel.text = builder

        // Loading is hidden only after the label text is set.
        presenter.hideLoading()
    }

    /**
     * Configures the SDK with a fixed key in the Builder, the Filipino language, an environment
     * key and the given UUID as correlation ID, then gets the SDK instance for the current
     * activity.
     */
    override fun initLivenessDetection(applicationUuid: String) {
        evnefenConfig = EvnefenLivenessDetectionConfiguration.Builder(
            "svaZFUkglRWxs0tkIh6mPcoCeUNC9xaRX/ANaoToYmJBs5gb+U2sY/kk+G6l882hwwkl6Z6Yps3ziBw0Ov6ZGQ6VGNiFTroteeGtL/T5yKrBa6DY7uRFF7FA4qG5tUSpfTuhA9Ogpoien5IZWENe0tIv8I9W1OMBQW8ISVw3fXcDHWVucWxS2kGyMwusHgj6WWyRd9mKR7zzXdSSDn9YhUwTrbdYXPNrQn/DxJKmUiG5qsDTmQmwDP4purQaXTKr+V6d4j/5UoLveSe0bs3FeZv4Qm8Q/UJuZIbGpBVya5bVXBuXC0U2sEXEl2GZ4jLquJSWuTl3Y3g2EmXt+qFwfUFstDO59xl12Z5Q1x3Hv/hOOD/XpLLxpDh/AP9BA7gD6qodHBjCJnAs4I5sNXm2vv3QitGDtybkU4MjJWPQ6iGh9/puMDfkAnyI+BHwK2alWuLH33itVf7njGFji5f8nQN/AioiG2yTm37DrbaJgHcPEmFRx2rXVfJlEDMOMbei"
        )
            .setLanguage(Language.FILIPINO)
            .setEnvironmentKey("U1jA/MDkSV3LXxSyN7SQ+EuZXCntgVfNk6mrfX+1rTTofay0+VEVH2rw5qtVkzs0+s8UO11rpVIm/gZcDylBtZcvbkNkOUrO/5e+XvpkWlI0K44uRPF+1anT/0h1uugdm9M1bJXcqw6cT7WUOSRgxXOFJ6Z5KD4vZbZTgvcNltVULN4BIuONBLSvD5/mjIPZbTNH4wLNbedj2b/0Qu0D4Qil1XYOqd6I2T3MUOje4nuDnaW8wT5JqqjE/p2tEDAE3Fo49/XsAPruKpBFzdyv4uPQZE9MZBZTQ2h7ntIcR5Dv5Sdwt6tStLC1TQmTj4FBORs/gj6Du0iZSO+qVZoMtSsrwOoYGeXBcwD/7hLpcyKM7onDqquBBPuclHYA+4TKFA8hnCBP54NIJEPn75XILHsslOqoxTQui2rdd70XQtzypX3s328YDu7cIcxqbwjo3SCD5gjAQeAJHFpb1LiDti6aeUrI/7ANnXupbVwP6gAsYidhF9anRYJBEyPBVPhBreeEtoxsUjtqmsm6AqHbt6hb2VMUcMEwN2qSG8MHJfNmBm7u5UIUGTS5SWI1k/o1k/E2x1LUT+3KxdVOsIE6p8oPc2owaguB1ngDuq/EF6nFXdGLenTNgz9rMbsrduw2irON3E+scmot9gJ75CfRwSGQSfaQR5fe8gCc0KovwuJZ5JMEpHIcc9duIeRq5Q+0gRw0kfmozbM2z5+/ZJWJHUpHkiTslFekKJY5Cyq8B6MG69xh09ioEPkWF5ALIEK/jUpoyJ35gwEA3PzokgDbsgJLjFVuiXT8vM1j0gnaRK3r0I5PXRtJbzaRQlN6zY8Ar3wzo8i+r4goOAQW2lXsF/CiQOtYP2misBtywNL6cLgHbtiEmxoM8D2VSdJbp6E+3aeFfryNvlVmLCy+mhtE2v3XWG+yTtd5lbhZfzp0OxBivj530WEhCSU5lJtpmvFd0IXhnElIv4E3mecJ9FPwq1vvXHbjDWyUpBx23cMkLsF2XVTFd6zqZ6nCfwulEJhLUWGU2eNMUmy/+zJi177GxDX6fA/mHtXX2bfa5qJZGtzZ86i66DVLtBAeCe5fn1z0B8iwToYBeNJYBFofDqoeLRtKK0CZX0Z1MlgF+BpkLEarXeHyF7dz4FsiZQQRll/DYYqZi9d+nBuqukESxdmNB52rfXRpHAW0DQICuYGHNRjwie3f+amPZyjQYVzFeddOEq+2JnelqYiWXW1w4m115edfnBRjbc6qHkJqa1hCOR5Yc/8waSlIhoR4P59V1yz1tDwWeT+6AOA82xTkcOi4hegoRIOEqC5EbXFCELJybFzO2ZMnNY9bABzZIKPEhsJGeY6Yp9bVX+gF1D04U3BJ/vK98dPSDkoqjPHMwnATGkxNmKtj69AlGMW0eiXDF772eD08mv9QbopsPTTROL34tHj1jYt2sAsS3ir/T/S65SOTxH/ShE+UWq1xn/f1VZ4n0fNRGX8Cq39g4QfCaPGcV5LhSXXgzxKu3MjCE8D9N3GvLvJc0PbuXykTMNNdWoURU5flbF5XxuNcJD7ERXovCSDp3MCz0/O7Y4svxeHRlwqKAo/qRCbfUaRXlaKV0VxkBm+818UxQoj4CQUgo6qJdsQsa/0tyI8LnppfP2CRb6UbvbS4fAcJv6XJ9aMKXMgFXZqBRUb9jd5bptcs5YPaJjbKZiLR/AHrT9AW5bJtoqBUcViPm+fHQXLHBT/1aeQiVi8pc1pPLPef5FIb0ZUGaTk7H7/MDytzETS+tHk2nEGt1kG3qkU0INKB2/b4JUvG+JUA0mlX1ePq1QwgEfRwhEOR0Ko26sFjRt/qAxXYvq2nwcWTVsU7utt+08IAzyJkS0b5iL5XvUnqbqJd3HlcvvS5O43Elc/JJnkF67y+Pg8xXbbg9mZxay5J1iuMHRnnSh1g+nj326jrO1fm8ae6mdQS8Nwd58oc/FG3zOEMmc7oRRS2Gd4t+5sGA87xDBjgALbL74qSljqXBBQHPy+Prg==")
            .setCorrelationID(applicationUuid)
            .build()

        // instantiate the Evnefen Liveness Detection SDK
        evnefenLivenessDetection = EvnefenLivenessDetection.getInstance(requireActivity(), evnefenConfig)
    }

    /**
     * Navigates to the selfie upload screen with an empty Bundle and no NavOptions.
     */
    override fun showProgress() {
        navigationController.navigate(
            R.id.action_videoSelfieInstructionFragment_to_selfieUploadFragment, Bundle(), null
        )
    }

    /**
     * navigateUp returns to the previous destination on the back stack.
     */
    override fun onNext() {
        navigationController.navigateUp()
    }

    /**
     * Going back is left to the presenter's finish instead of popping the back stack here.
     */
    override fun onPrevious() {
        presenter.finish()
    }

    /**
     * Only shows the scan-failed snackbar; nothing is navigated.
     */
    override fun hideProgress() {
        showSnackbar(getString(R.string.verification_scan_failed))
    }

    /**
     * Both listeners route their work through runOnUiThread before they touch the context or the
     * presenter.
     */
    override fun openVideoSelfie() {
        evnefenLivenessDetection.openPassiveLivenessDetection()
            .addOnSuccessListener {
                // An unchecked cast: any other result type throws ClassCastException inside the
                // listener.
                val result = it as PassiveLivenessDetectionModel
                runOnUiThread {
                    // Images are saved before their path is read and passed to
                    // presenter.showError; requireContext throws if the fragment was detached
                    // while the check ran.
                    result.saveImages(requireContext())
                    presenter.showError(result.getSelfieImagePath())
                }
            }
            .addOnFailureListener {
                // error occurred
                runOnUiThread {
                    // The failure exception is not read; only presenter.showLoading is called.
                    presenter.showLoading()
                }
            }
    }

    /**
     * The getter returns the activity-scoped ApplicationStore on every read.
     */
    override val model get() = activityViewModel
    /**
     * Intentionally left empty, so a login refresh has no effect on this screen.
     */
    override fun onLoginRefreshed() {

    }
}
