/*
 * Draws a rounded banner for backlogged sounds in one of three looks, chosen by assigning a State
 * to the state property. Each State subclass rewrites the background, the message text and the
 * visibility of the button, progress bar, percentage text and done icon inside the inflated
 * layout. The state setter passes this view to that state's updateView. Clicks on the "process
 * now" button go to whatever listener was last given to setProcessNowClickListener. Every child
 * lookup is nullable, so a child missing from the layout is skipped instead of throwing.
 */
package com.dradavia.presentation.compound.offlinesync

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.dradavia.R
import com.dradavia.util.extension.gone
import com.dradavia.util.extension.show

class OfflineSoundsSyncView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : LinearLayout(context, attributeSet, style) {

    /**
     * Each state sets the visibility of the button, progress bar, progress text and icon itself,
     * so the result does not depend on which state came before.
     */
    sealed class State {
        object Unprocessed : State() {
            override fun updateView(parent: ViewGroup) {
                parent.run {
                    setBackgroundResource(R.drawable.bg_rounded_popup_gradient)
                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncMessage)?.text =
                        context.getString(R.string.backlogged_sounds_there_are_unprocessed_sounds)
                    findViewById<MaterialButton?>(R.id.btnLayoutOfflineSyncProcessNow)?.show()
                    findViewById<LinearProgressIndicator?>(R.id.piLayoutOfflineSyncProgress)?.gone()
                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncProcessProgress)?.gone()
                    findViewById<ImageView?>(R.id.ivLayoutOfflineSyncProcessProgressed)?.gone()
                }
            }
        }

        /**
         * percentage is not clamped here. For 7, the bar animates to 7 and the text reads
         * "07/100%", with "07" in parisDaisy and "/100%" in colorAccentLight.
         */
        data class Processing(val percentage: Int) : State() {
            override fun updateView(parent: ViewGroup) {
                parent.run {
                    setBackgroundResource(R.drawable.bg_rounded_popup_gradient)
                    findViewById<LinearProgressIndicator?>(R.id.piLayoutOfflineSyncProgress)?.visibility =
                        View.VISIBLE
                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncProcessProgress)?.show()
                    findViewById<MaterialButton?>(R.id.btnLayoutOfflineSyncProcessNow)?.gone()
                    findViewById<ImageView?>(R.id.ivLayoutOfflineSyncProcessProgressed)?.gone()
                    // Switches the bar to determinate mode so it shows the given value instead of
                    // an endless animation.
                    findViewById<LinearProgressIndicator?>(R.id.piLayoutOfflineSyncProgress)?.isIndeterminate =
                        false
                    findViewById<LinearProgressIndicator?>(R.id.piLayoutOfflineSyncProgress)?.setProgressCompat(
                        percentage,
                        true
                    )
                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncMessage)?.text =
                        context.getString(R.string.backlogged_sounds_uploading_cough_data)

                    val progressSpannable = SpannableStringBuilder()
                    val progressColor = ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.parisDaisy)
                    )
                    // %02d pads to at least two digits: 5 becomes "05", while 100 stays "100".
                    progressSpannable.append(
                        String.format(
                            "%02d",
                            percentage
                        ), progressColor, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    val normalColor = ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.colorAccentLight)
                    )
                    progressSpannable.append(
                        "/100%", normalColor, SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
                    )

                    // Stores an immutable copy of the built text on the TextView.
                    val prorgessSpannedText = SpannedString(progressSpannable)

                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncProcessProgress)?.text =
                        prorgessSpannedText
                }
            }
        }

        /**
         * The message is shown explicitly here, and the success background replaces the gradient
         * used by the other two states.
         */
        object Processed : State() {
            override fun updateView(parent: ViewGroup) {
                parent.run {
                    setBackgroundResource(R.drawable.bg_rounded_popup_gradient_success)
                    findViewById<ImageView?>(R.id.ivLayoutOfflineSyncProcessProgressed)?.show()
                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncProcessProgress)?.gone()
                    findViewById<MaterialButton?>(R.id.btnLayoutOfflineSyncProcessNow)?.gone()
                    findViewById<LinearProgressIndicator?>(R.id.piLayoutOfflineSyncProgress)?.gone()
                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncMessage)?.show()
                    findViewById<TextView?>(R.id.tvLayoutOfflineSyncMessage)?.text =
                        context.getString(R.string.backlogged_sounds_processed)
                }
            }
        }

        internal abstract fun updateView(parent: ViewGroup)
    }

    /**
     * Kept apart from the button's own listener so it can be swapped or cleared (null) at any time
     * without rewiring the button.
     */
    private var processNowClickListener: OnClickListener? = null

    init {

        // attachToRoot is true, so the layout's children become children of this LinearLayout.
        LayoutInflater.from(context).inflate(R.layout.layout_offline_sounds_sync, this, true)
        // Calls super directly, because the override below ignores every orientation request.
        super.setOrientation(LinearLayout.VERTICAL)
        setBackgroundResource(R.drawable.bg_rounded_popup_gradient)

        // Wired once here. A click with no stored listener does nothing.
        findViewById<MaterialButton?>(R.id.btnLayoutOfflineSyncProcessNow)?.setOnClickListener {
            processNowClickListener?.onClick(it)
        }
    }

    /**
     * The initial Unprocessed value does not go through the setter, so the child views keep their
     * inflated visibility until the first assignment. Each assignment redraws, even with an equal
     * value.
     */
    var state: State = State.Unprocessed
        set(value) {
            field = value
            value.updateView(parent = this)
        }

    fun setProcessNowClickListener(onClickListener: OnClickListener?) {
        processNowClickListener = onClickListener
    }

    /**
     * Left empty so that callers and XML attributes cannot change the vertical orientation.
     */
    override fun setOrientation(orientation: Int) {}
}
