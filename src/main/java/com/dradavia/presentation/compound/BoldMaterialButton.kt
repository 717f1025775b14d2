/*
 * Reads the styled attributes when the button is constructed and applies bold to part of the
 * button's text through an extension.
 */
package com.dradavia.presentation.compound

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.dradavia.R
import com.dradavia.util.extension.setTextPartBold

// Shows the part of the text given by the boldSubString attribute in bold
class BoldMaterialButton @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0)
    : MaterialButton(context, attributeSet, style) {

    init {
        setup(attributeSet)
    }

    private fun setup(attributeSet: AttributeSet?) {
        // The text being bolded is whatever was set from XML before init runs. If the attribute is
        // absent, getString returns null and the text stays unchanged.
        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.BoldMaterialButton, 0, 0)
        attributes.getString(R.styleable.BoldMaterialButton_boldSubString)?.let { textToBold ->
            setTextPartBold(textToBold)
        }
        // The TypedArray must be recycled after reading; none of its values are kept.
        attributes.recycle()
    }
}
