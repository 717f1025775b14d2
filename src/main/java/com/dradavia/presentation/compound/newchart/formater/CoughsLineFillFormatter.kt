/*
 * Makes the line fill reach down to the chart's lowest y value rather than a fixed baseline.
 */
package com.dradavia.presentation.compound.newchart.formater

import com.github.mikephil.charting.formatter.IFillFormatter
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class CoughsLineFillFormatter : IFillFormatter {
    override fun getFillLinePosition(dataSet: ILineDataSet?, dataProvider: LineDataProvider?): Float {
        // With no data provider, the fill position falls back to 0f.
        return dataProvider?.yChartMin ?: 0f
    }
}
