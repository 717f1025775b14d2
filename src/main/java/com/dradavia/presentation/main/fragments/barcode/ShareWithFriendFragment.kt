package com.dradavia.presentation.main.fragments.barcode

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.core.view.doOnLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import com.google.zxing.BarcodeFormat
import com.dradavia.R
import com.dradavia.domain.Resource
import com.dradavia.presentation.core.BaseDaggerFragment
import com.dradavia.presentation.main.fragments.barcode.viewmodel.ShareWithFriendViewModel
import com.dradavia.util.HyfeAlertDialog
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.hide
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.show
import com.dradavia.util.extension.time
import com.dradavia.util.extension.underline
import com.journeyapps.barcodescanner.BarcodeEncoder
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.android.synthetic.main.share_with_friend_fragment.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.tasks.await

/**
 * A fragment that represents the share with friend feature of the app.
 *
 * Fragment shows a QR code with a sharing link that holds the current user's ID
 * and a sharing code.
 */
class ShareWithFriendFragment : BaseDaggerFragment(R.layout.share_with_friend_fragment) {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    companion object {
        const val TAG = "ShareWithFriend"

        const val LINK_ID_PARAM = "id"
        const val LINK_CODE_PARAM = "code"

        // Base of the sharing link encoded into the QR code.
        private const val LINK = "https://www.friend-share.example/sharing"
        private const val DOMAIN_URL_PREFIX = "https://friend-share-links.example"
    }

    private val viewModel by viewModels<ShareWithFriendViewModel> { factory }

    /**
     * Screen's state observer.
     */
    private var viewState: State by Delegates.observable(
        State.LOADING
    ) { _, _, newState ->
        when (newState) {
            // Each state shows exactly one of the progress bar, the barcode group and the error
            // group. The observer runs on every assignment, even when the state is unchanged.
            State.LOADING -> {
                pbShareWithFriendProgress?.show()
                groupShareWithFriendError?.gone()
                groupShareWithFriendBarcode?.hide()
            }

            State.BARCODE -> {
                groupShareWithFriendBarcode?.show()
                groupShareWithFriendError?.gone()
                pbShareWithFriendProgress?.hide()
            }

            State.ERROR -> {
                groupShareWithFriendError?.show()
                groupShareWithFriendBarcode?.hide()
                pbShareWithFriendProgress?.hide()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        initUnderlineText()
        initListeners()
        subscribeObservables()
    }

    /**
     * Initializes underline texts.
     */
    private fun initUnderlineText() {
        tvShareWithFriendErrorRefresh?.underline()
        mbShareWithFriendScanCode?.underline()
    }

    /**
     * Sets fragment's listeners.
     */
    private fun initListeners() {
        ivShareBarcodeBack?.setOnClickListener { findNavController().popBackStack() }
        // The refreshed code arrives through shareCodeData, which drives the loading, barcode and
        // error states.
        tvShareWithFriendErrorRefresh?.setOnClickListener { viewModel.refreshShareCode() }
        mbShareWithFriendScanCode?.setOnClickListener { showHowItWorksDialog() }
    }

    /**
     * Subscribes to all required ViewModel's observables.
     */
    private fun subscribeObservables() {
        // Observers are bound to the view's lifecycle, so no view is touched after the view is
        // destroyed.
        viewModel.shareCodeData.observe(viewLifecycleOwner) {
            when (it) {
                is Resource.Loading -> viewState = State.LOADING
                is Resource.Success -> updateShareQrCode(it.data)
                is Resource.Error -> setErrorState(it.exception)
            }
        }

        viewModel.shareCodeExpirationData.observe(viewLifecycleOwner, ::updateExpireTime)

        // Any emission closes this screen; the value itself is ignored.
        viewModel.qrScannedData.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
    }

    /**
     * Updates the user's sharing QR code.
     *
     * @param code A [String] representing sharing code.
     */
    private fun updateShareQrCode(code: String) {
        // Link creation suspends on a network task, so it runs off the main thread in the
        // fragment's lifecycleScope and is cancelled when the fragment is destroyed.
        lifecycleScope.launch(Dispatchers.Default) {
            try {
                val dynamicLinkUri = Firebase.dynamicLinks.shortLinkAsync {
                    // The code and the signed-in user's uid go in as query parameters named by
                    // LINK_CODE_PARAM and LINK_ID_PARAM.
                    link = Uri.parse("$LINK?${LINK_CODE_PARAM}=${code}&${LINK_ID_PARAM}=${FirebaseAuth.getInstance().currentUser?.uid}")
                    domainUriPrefix = DOMAIN_URL_PREFIX

                    // requireContext throws if the fragment is detached; the catch below then
                    // reports it like any other failure.
                    androidParameters(requireContext().packageName) {}
                }.await()

                // Views may only be touched on the main thread, so both the image and the state
                // change switch back to it.
                withContext(Dispatchers.Main) {
                    updateQrCodeImage("${dynamicLinkUri.shortLink}")
                    viewState = State.BARCODE
                }
            } catch (ex: Exception) {
                // Any failure here, such as a network error or a rejected link, shows the same
                // error screen as a failed share code from the ViewModel.
                loge(ex)

                withContext(Dispatchers.Main) {
                    setErrorState(ex)
                }
            }
        }
    }

    /**
     * Updates the user's sharing QR code's image.
     *
     * @param link A [String] representing sharing link.
     */
    @VisibleForTesting
    @SuppressLint("RestrictedApi")
    internal fun updateQrCodeImage(link: String): Unit = with(ivShareBarcodeImage!!) {
        Log.d(TAG, "${this.height}x${this.width}")
        // The bitmap is sized to the view, and the width and height are zero before layout, so
        // encoding waits for layout. It runs at once if the view is already laid out.
        this.doOnLayout {
            (it as? ImageView)?.setImageBitmap(
                BarcodeEncoder().encodeBitmap(link, BarcodeFormat.QR_CODE, it.width, it.height)
            )
        }
    }

    /**
     * Sets the error state for the screen.
     *
     * @param exception Any [Throwable] exception to be handled.
     */
    @VisibleForTesting
    internal fun setErrorState(exception: Throwable) {
        // The text is set before the error group is shown, so the old message never appears.
        updateErrorMessage(exception)
        viewState = State.ERROR
    }

    /**
     * Updates the error text on the screen.
     *
     * @param exception Any [Throwable] exception to be handled.
     */
    private fun updateErrorMessage(exception: Throwable) {
        tvShareWithFriendError?.text = errorsHandler.getErrorMessage(exception)
    }

    /**
     * Updates the expiration timer.
     *
     * @param expireTime a [Long] value representing current expire time.
     */
    private fun updateExpireTime(expireTime: Long) {
        // The remaining milliseconds split into whole minutes and leftover seconds. For example,
        // 125000 ms passes 2 minutes and 125 - 120 = 5 seconds.
        val minutes = TimeUnit.MILLISECONDS.toMinutes(expireTime)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(expireTime) - TimeUnit.MINUTES.toSeconds(
            TimeUnit.MILLISECONDS.toMinutes(expireTime)
        )
        tvShareWithFriendRefreshCounter?.time(minutes.toInt(), seconds.toInt())
    }

    /**
     * Show "How it works?" dialog to user on "scan to add a friend" clicked.
     */
    private fun showHowItWorksDialog() {
        HyfeAlertDialog.build {
            title = getString(R.string.all_how_it_works_title)
            message = getString(R.string.how_it_works_dialog_message)
            neutralButton = HyfeAlertDialog.Button(getString(R.string.all_ok)) { dialog ->
                dialog.dismiss()
            }
        }.show(requireContext(), viewLifecycleOwner)
    }

    enum class State {
        LOADING,
        BARCODE,
        ERROR
    }
}
