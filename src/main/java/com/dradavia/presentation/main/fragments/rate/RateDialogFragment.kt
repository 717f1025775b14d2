/*
 * Shows a rating dialog that cannot be cancelled and moves through three states, each setting the
 * title, the message and which controls are visible. The state property is observable, so
 * assigning it updates the views at once; for that reason it may only be set while the view
 * exists, which is why onViewCreated wires the click listeners first and then sets RATE. From
 * RATE, OK with a nonzero rating branches on the star count, and later clicks are forwarded to the
 * hosting activity's Listener together with the dialog. The companion show avoids stacking a
 * second instance under the same tag.
 */
package com.dradavia.presentation.main.fragments.rate

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.show
import kotlin.properties.Delegates

class RateDialogFragment : DialogFragment() {

    /**
     * The hosting activity must implement this; each callback receives the dialog, which may be
     * null, and the activity decides whether to dismiss it.
     */
    interface Listener {
        fun onNotNowClicked(dialog: Dialog?)
        fun onSendFeedbackClicked(dialog: Dialog?)
        fun onRateClicked(dialog: Dialog?)
    }

    /**
     * RATE is the starting state; SEND_RATE and REVIEW are reached only from RATE, through
     * handleOkClickedOnRate.
     */
    enum class State {
        RATE, SEND_RATE, REVIEW
    }

    private lateinit var listener: Listener

    /**
     * The callback runs on every assignment, but not for the initial value, so onViewCreated must
     * assign RATE explicitly. It calls requireView, so setting the state before the view is
     * created or after it is destroyed throws an IllegalStateException.
     */
    private var state: State by Delegates.observable(State.RATE) { _, _, newValue ->
        when (newValue) {
            State.RATE -> {
                requireView().findViewById<TextView>(R.id.tvRateDialogTitle)
                    .setText(R.string.rate_dialog_rate_title)
                requireView().findViewById<TextView>(R.id.tvRateDialogMessage)
                    .setText(R.string.rate_dialog_rate_msg)
                requireView().findViewById<RatingBar>(R.id.rbRateDialog)?.show()
                requireView().findViewById<MaterialButton>(R.id.mbRateDialogOk)?.show()
            }
            State.SEND_RATE -> {
                requireView().findViewById<TextView>(R.id.tvRateDialogTitle)
                    .setText(R.string.rate_dialog_send_rate_title)
                requireView().findViewById<TextView>(R.id.tvRateDialogMessage)
                    .setText(R.string.rate_dialog_send_rate_msg)
                requireView().findViewById<RatingBar>(R.id.rbRateDialog)?.gone()
            }
            State.REVIEW -> {
                requireView().findViewById<TextView>(R.id.tvRateDialogTitle)
                    .setText(R.string.rate_dialog_review_title)
                requireView().findViewById<TextView>(R.id.tvRateDialogMessage)
                    .setText(R.string.rate_dialog_review_msg)
                // REVIEW swaps OK for the Sure button, which leaves only the feedback and not-now
                // actions open to the user.
                requireView().findViewById<MaterialButton>(R.id.mbRateDialogSure)?.show()
                requireView().findViewById<MaterialButton>(R.id.mbRateDialogOk)?.gone()
                requireView().findViewById<RatingBar>(R.id.rbRateDialog)?.gone()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement Listener, this fails at attach time rather than on
        // the first click.
        listener = activity as? Listener ?: throw IllegalArgumentException("Activity should implement RateAppListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.RateDialogStyle)
        // Back presses and taps outside the dialog cannot close it, so it only closes through the
        // activity's handling of the listener callbacks.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.rate_dialog_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initListeners()
        state = State.RATE
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.mbRateDialogOk)?.setOnClickListener {
            val progress = requireView().findViewById<RatingBar>(R.id.rbRateDialog).progress
            // A progress of 0 means no rating has been chosen, so the click is ignored and the
            // state stays the same.
            if (progress == 0) {
                return@setOnClickListener
            }
            when (state) {
                State.RATE -> handleOkClickedOnRate()
                // The rating bar is hidden in SEND_RATE but keeps its progress, so the zero check
                // above still passes here.
                State.SEND_RATE -> listener.onRateClicked(dialog)
                State.REVIEW ->
                    throw IllegalStateException("Not handled, currently \"OK\" should be not visible to user!")
            }
        }

        requireView().findViewById<MaterialButton>(R.id.mbRateDialogSure)?.setOnClickListener {
            listener.onSendFeedbackClicked(dialog)
        }

        requireView().findViewById<MaterialButton>(R.id.mbRateDialogNotNow)?.setOnClickListener {
            listener.onNotNowClicked(dialog)
        }
    }

    private fun handleOkClickedOnRate() {
        val progress = requireView().findViewById<RatingBar>(R.id.rbRateDialog).progress
        // The progress is compared directly with 4. For example, a progress of 4 or 5 leads to
        // SEND_RATE, and a progress of 1 to 3 leads to REVIEW.
        if (progress >= POSITIVE_REVIEW_START_COUNT) {
            state = State.SEND_RATE
        } else {
            state = State.REVIEW
        }
    }

    companion object {
        private val TAG = RateDialogFragment::class.java.name
        private const val POSITIVE_REVIEW_START_COUNT = 4

        /**
         * Reuses an instance already added under TAG and shows it only when it isn't added yet, so
         * repeated calls don't stack dialogs.
         */
        fun show(fragmentManager: FragmentManager) {
            // After the activity is recreated, the fragment manager may already hold an instance
            // under this tag, and that instance is reused.
            var dialog = fragmentManager.findFragmentByTag(TAG) as? RateDialogFragment
            if (dialog == null) {
                dialog = RateDialogFragment()
            }
            // Showing the dialog only when it is not yet added means repeated calls leave a single
            // dialog on screen.
            if (!dialog.isAdded) {
                dialog.show(fragmentManager, TAG)
            }
        }
    }
}
