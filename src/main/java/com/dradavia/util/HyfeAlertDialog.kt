/*
 * Builds and shows an alert dialog with a custom layout, bound to one Android lifecycle at a time.
 * Callers set title, message, buttons and a dismiss callback in the Builder lambda given to build.
 * show lazily creates one AlertDialog and reuses it on later calls. An ON_DESTROY observer
 * dismisses the dialog, and the dialog's dismiss listener removes that observer, forgets the owner
 * and forwards to the caller's listener, so both pieces of state reset together.
 */
package com.dradavia.util

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.util.extension.inflate
import com.dradavia.util.extension.logd
import com.dradavia.util.extension.show

/**
 * The constructor is private, so instances come only from Builder.build. That call never passes
 * layoutRes, so every instance uses the default layout.
 */
class HyfeAlertDialog private constructor(
    val layoutRes: Int = R.layout.hyfe_alert_dialog_layout,
    var title: String?,
    var message: String?,
    var cancelable: Boolean,
    var positiveButton: Button?,
    var negativeButton: Button?,
    var neutralButton: Button?,
    var onDismissListener: OnDismissListener?
) {

    class Button(
        val title: String,
        val onClick: (dialog: DialogInterface) -> Unit
    )

    interface OnDismissListener {
        fun onDismiss(dialog: DialogInterface)
    }

    companion object {
        fun build(init: Builder.() -> Unit): HyfeAlertDialog {
            return Builder(init).build()
        }
    }

    class Builder private constructor() {
        var title: String? = null
        var message: String? = null
        var positiveButton: Button? = null
        var negativeButton: Button? = null
        var neutralButton: Button? = null
        var cancelable: Boolean = true
        var onDismissListener: OnDismissListener? = null

        constructor(init: Builder.() -> Unit) : this() {
            init()
        }

        fun build() = HyfeAlertDialog(
            title = title,
            message = message,
            positiveButton = positiveButton,
            negativeButton = negativeButton,
            neutralButton = neutralButton,
            cancelable = cancelable,
            onDismissListener = onDismissListener
        )
    }

    /**
     * The dialog is created on the first show and reused after that, so it keeps the context of
     * that first call.
     */
    private var dialog: AlertDialog? = null
    /**
     * These are reset in the dismiss listener, so a later show can register again, possibly with
     * another owner.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var isLifecycleObserved = false


    fun show(context: Context, lifecycleOwner: LifecycleOwner): DialogInterface {
        // A different owner is rejected until the dialog is dismissed, because only one observer
        // and one dismiss listener are tracked. Passing the same owner again is allowed.
        if (this.lifecycleOwner != null && this.lifecycleOwner != lifecycleOwner) {
            throw IllegalArgumentException("HyfeAlertDialog already has a LifecycleOwner and can't handle more that one parent lifecycle")
        } else {
            this.lifecycleOwner = lifecycleOwner
        }

        if (dialog == null) {
            dialog = createDialog(context)
        }

        val dialog = checkNotNull(dialog)
        handleParentLifecycle(dialog, lifecycleOwner)

        val state = lifecycleOwner.lifecycle.currentState
        // The dialog is shown only when the owner is STARTED or RESUMED. From CREATED or earlier,
        // the click handlers are cleared and the dialog is dismissed instead.
        if (state.isAtLeast(Lifecycle.State.STARTED)) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        } else {
            clearState(dialog)
            dialog.dismiss()
        }

        // The dialog is returned as a DialogInterface so callers can dismiss it.
        return dialog
    }


    private fun handleParentLifecycle(dialog: Dialog, lifecycleOwner: LifecycleOwner) {
        // The flag keeps one observer per binding; without it, each show would add another
        // ON_DESTROY observer.
        if (!isLifecycleObserved) {
            val lifeCycleObserver = object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    clearState(dialog)
                    dialog.dismiss()
                    logd("HyfeAlertDialog", "ON DESTROY")
                }
            }
            lifecycleOwner.lifecycle.addObserver(lifeCycleObserver)

            // This replaces any dismiss listener already on the dialog. It unregisters the
            // observer captured above, releases the owner and resets the flag before calling the
            // caller's listener.
            dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                override fun onDismiss(di: DialogInterface) {
                    logd("HyfeAlertDialog", "onDismissListener")
                    lifecycleOwner.lifecycle.removeObserver(lifeCycleObserver)
                    this@HyfeAlertDialog.lifecycleOwner = null
                    isLifecycleObserved = false
                    onDismissListener?.onDismiss(di)
                }
            })

            isLifecycleObserved = true
        }
    }


    private fun createDialog(context: Context): AlertDialog {
        // The inflated view may be null, so each lookup below is null-safe, and a missing view
        // leaves that part unset.
        val container: View? = context.inflate(layoutRes)

        val dialog = AlertDialog.Builder(context)
            .setView(container)
            .setCancelable(cancelable)
            .create()

        // The title view is filled only when a title was given.
        title?.let { title ->
            container?.findViewById<TextView>(R.id.hyfeAlertDialogTitle)?.let { titleView ->
                titleView.setTextAndShow(title)
            }
        }

        message?.let { message ->
            container?.findViewById<TextView>(R.id.hyfeAlertDialogMessage)?.let { messageView ->
                messageView.text = message
            }
            container?.findViewById<ScrollView>(R.id.hyfeAlertDialogMessageContainer)?.let {
                it.show()
            }
        }

        // A neutral button takes precedence, and when it is set, positive and negative are not
        // wired. The run branch executes only for a null neutral button, because setupButton
        // returns Unit, which is never null.
        neutralButton?.let { neutralButton ->
            val buttonView = container?.findViewById<MaterialButton>(R.id.hyfeAlertNeutralButton)

            buttonView.setupButton(dialog, neutralButton)
        } ?: run {
            positiveButton?.let { positiveButton ->
                val buttonView =
                    container?.findViewById<MaterialButton>(R.id.hyfeAlertPositiveButton)

                buttonView.setupButton(dialog, positiveButton)
            }
            negativeButton?.let { negativeButton ->
                val buttonView =
                    container?.findViewById<MaterialButton>(R.id.hyfeAlertNegativeButton)

                buttonView.setupButton(dialog, negativeButton)
            }
        }

        // A transparent decor lets only the inflated layout draw a visible background.
        dialog.window?.decorView?.background = ColorDrawable(android.graphics.Color.TRANSPARENT)

        return dialog
    }

    /**
     * A click does not dismiss the dialog by itself; the handler gets the dialog and must dismiss
     * it if needed.
     */
    private fun MaterialButton?.setupButton(dialog: Dialog, buttonModel: Button) {
        this?.setTextAndShow(buttonModel.title)

        this?.setOnClickListener {
            buttonModel.onClick.invoke(dialog)
        }
    }

    /**
     * This detaches the caller's lambdas from the button views.
     */
    private fun clearState(dialog: Dialog) {
        dialog.findViewById<MaterialButton>(R.id.hyfeAlertNeutralButton)?.setOnClickListener(null)
        dialog.findViewById<MaterialButton>(R.id.hyfeAlertPositiveButton)?.setOnClickListener(null)
        dialog.findViewById<MaterialButton>(R.id.hyfeAlertNegativeButton)?.setOnClickListener(null)
    }

    private fun TextView.setTextAndShow(text: String) {
        setText(text)
        show()
    }
}
