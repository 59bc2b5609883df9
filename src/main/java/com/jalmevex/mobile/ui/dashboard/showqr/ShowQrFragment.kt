/*
 * Shows the user's name, account number and a QR code, and lets the user share an image of it. A
 * presenter receives this fragment as its view and is started once the view is created. It
 * delivers data through the ShowQrView callbacks. encodeQr builds the QR bitmap on the injected
 * schedulers and shows it. It then draws the share-content layout into qr_codes/currentShareQr.png
 * in the cache directory, which the share button exposes through a FileProvider URI.
 */
package com.jalmevex.mobile.ui.dashboard.showqr

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import androidx.core.content.FileProvider
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentShowMyQrBinding
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseSnackbarFragment
import unnamed.LoadCallback
import unnamed.QrCodeGenerator
import unnamed.QrCodeGenerator2
import unnamed.RxSchedulers
import unnamed.ShowQrView
import unnamed.TopBarConfigurator
import unnamed.applySchedulers
import unnamed.fragmentLazy
import unnamed.setOnDebouncedClickListener

class ShowQrFragment : BaseSnackbarFragment<FragmentShowMyQrBinding>(FragmentShowMyQrBinding::inflate), ShowQrView {
    /**
     * Koin passes this fragment as the presenter's parameter, so the presenter can call back into
     * the ShowQrView methods.
     */
    val presenter: LoadCallback by lifecycleScope.inject {
        parametersOf(this)
    }
    private val cachePath by fragmentLazy {
        requireContext().cacheDir
    }
    /**
     * A view's width is 0 until qrImage has been laid out, so this value only makes sense after
     * layout.
     */
    private val qrWidth by fragmentLazy {
        binding.qrImage.width
    }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject {
        parametersOf(requireActivity())
    }
    /**
     * Holds the QR generation subscription so it can be cancelled together with the view.
     */
    private val disposables = CompositeDisposable()
    private val scheduler by inject<RxSchedulers>()
    private val qrBitmapGenerator by lifecycleScope.inject<QrCodeGenerator2>()

    override fun showName(name: String) {
        binding.nameLabel.text = name
    }

    override fun showAccountNumber(account: String) {
        binding.accountNumberTextLabel.text = account
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.shareButton.setOnDebouncedClickListener {
            // This path must match the one encodeQr's success handler writes to, because the
            // button shares whatever that handler last saved.
            val file = File("$cachePath/qr_codes", "currentShareQr.png")
            // getUriForFile needs a provider registered under this authority whose configured
            // paths include the cache qr_codes directory, otherwise it throws.
            val contentUri = FileProvider.getUriForFile(requireContext(), "com.jalmevex.mobile.fileprovider", file)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // Lets the app picked in the chooser read the content URI without the file being
                // made public.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(contentUri, requireContext().contentResolver.getType(contentUri))
                putExtra(Intent.EXTRA_STREAM, contentUri)
            }
            startActivity(Intent.createChooser(shareIntent, requireContext().getString(R.string.show_qr_share)))
        }
        binding.closeButton.setOnDebouncedClickListener {
            activity?.finish()
        }
        presenter.onStart()
    }

    override fun encodeQr(qrPhString: String) {

        // The bitmap is sized to the displayed image width. The share button is disabled from
        // subscription until a bitmap arrives, so after an error it stays disabled and the error
        // goes to the presenter.
        Single.fromCallable(
            QrCodeGenerator(
                encoder = qrBitmapGenerator,
                content = qrPhString,
                size = qrWidth
            )
        ).applySchedulers(scheduler)
            .doOnSubscribe { binding.shareButton.isEnabled = false }
            .doOnSuccess { binding.shareButton.isEnabled = true }
            .subscribeBy(
                onError = presenter::onError,
                onSuccess = {
                    binding.qrImage.setImageBitmap(it)
                    // Render the share content into the cached image used by the share button
                    val bitmap = Bitmap.createBitmap(binding.qrCodeShareContent.width, binding.qrCodeShareContent.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    binding.qrCodeShareContent.draw(canvas)
                    val directoryPath = File(cachePath, "qr_codes")
                    directoryPath.apply {
                        // Creates qr_codes on first use and does nothing when it already exists.
                        mkdirs()
                    }
                    FileOutputStream("$directoryPath/currentShareQr.png").use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                }).addTo(disposables)
    }

    override fun onActivityReady() {
        topBarConfigurator.title = getString(R.string.show_qr_display_to_sender)
        topBarConfigurator.activityProvider.topBar.setBackButtonAction {
            activity?.finish()
        }
    }

    /**
     * Finishing before starting again makes the presenter reload for the refreshed login.
     */
    override fun onLoginRefreshed() {
        presenter.onFinish()
        presenter.onStart()
    }

    override fun onDestroyView() {
        // Disposing first keeps a pending success handler from touching the binding after the view
        // is gone.
        disposables.clear()
        presenter.onFinish()
        super.onDestroyView()
    }

    companion object {
        internal const val DEFAULT_POSITION = 0
    }
}
