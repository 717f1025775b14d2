package com.dradavia.util.extension

import android.widget.CompoundButton

/**
 * Sets the state of the switch without firing on checked change event
 * @param isChecked new state
 * @param withListener to listen for change events
 */
fun CompoundButton.setIsCheckedNoEvent(
    isChecked: Boolean,
    withListener: CompoundButton.OnCheckedChangeListener
) {
  // The listener is detached so setChecked does not fire it. Afterwards withListener replaces any
  // listener set before.
  setOnCheckedChangeListener(null)
  setChecked(isChecked)
  setOnCheckedChangeListener(withListener)
}
