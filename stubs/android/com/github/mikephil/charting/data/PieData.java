// Stand-in for MPAndroidChart (not served by Maven): the data of a pie chart, one data set with the
// formatter and size of its value labels.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter = new DefaultValueFormatter(1);
    private float valueTextSize = 10f;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() { return dataSet; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueFormatter(ValueFormatter formatter) { this.valueFormatter = formatter; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextSize(float size) { this.valueTextSize = size; }

    /** Sum of all slice values. */
    public float getYValueSum() {
        float sum = 0;
        for (PieEntry e : dataSet.getEntries()) sum += e.getY();
        return sum;
    }

    /** Colour of slice i, or of its value label when label is true. */
    public int colorOf(int i, boolean label) {
        int slice = dataSet.color(dataSet.getColors(), i, 0xff8cebff);
        return label ? dataSet.color(dataSet.getValueTextColors(), i, slice) : slice;
    }
}
