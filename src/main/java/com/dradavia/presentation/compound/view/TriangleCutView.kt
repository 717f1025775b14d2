/*
 * Draws a view whose background is a shape with a triangular cut in its bottom edge, filled with
 * colorPrimaryDark. The background is set in doOnPreDraw, which is when the lazy shape model is
 * first read, so the triangle is sized from the height the view has after layout.
 */
package com.dradavia.presentation.compound.view

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.dradavia.R

class TriangleCutView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : View(context, attributeSet, style) {

    /**
     * The triangle's size is the full view height, and true cuts it inward. Because the value is
     * lazy, it is computed once, and later height changes do not resize it.
     */
    private val triangleShapeAppearanceModel by lazy {
        ShapeAppearanceModel.builder()
            .setBottomEdge(TriangleEdgeTreatment(height.toFloat(), true))
            .build()
    }

    val shapeDrawable by lazy {
        MaterialShapeDrawable(triangleShapeAppearanceModel).apply {
            fillColor =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimaryDark))
        }
    }

    init {
        doOnPreDraw { background = shapeDrawable }
    }
}
