/*
 * Shows a dialog that back presses and outside taps cannot dismiss; tapping its turn-on button
 * forwards the click to whatever listener the caller set through setListener.
 */
package com.dradavia.presentation.main.fragments.access

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.dradavia.R

/**
 * Non-cancelable dialog whose "turn on" button is reported to the [TurnOnClickListener].
 */
class AccessRestrictedDialogFragment : DialogFragment() {

    /**
     * Null until setListener is called; a click while it is null does nothing.
     */
    private var listener: TurnOnClickListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme)
        // With this false, back presses and taps outside leave the dialog open.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.access_restricted_dialog_fragment_layout,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call means a layout without this button simply gets no click handler.
        view.findViewById<MaterialButton>(R.id.mbAccessRestrictedFragmentTurnOn)?.setOnClickListener {
            listener?.onTurnOnClicked()
        }
    }

    fun setListener(listener: TurnOnClickListener) {
        this.listener = listener
    }

    interface TurnOnClickListener {

        fun onTurnOnClicked()
    }
}
