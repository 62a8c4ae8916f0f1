// Stand-in for MPAndroidChart (not served by Maven): the slices of a pie and how they are drawn.
// Only the members the learning SDK calls.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's PieDataSet, this class holds its settings with no clamping; the selection
 * shift is stored but nothing here ever highlights a slice.
 */
public class PieDataSet {
    public enum ValuePosition { INSIDE_SLICE, OUTSIDE_SLICE }

    private final List<PieEntry> entries;
    private final String label;
    private List<Integer> colors = new ArrayList<>();
    private List<Integer> valueTextColors = new ArrayList<>();
    private float sliceSpace, selectionShift = 18f, valueLinePart1Length = 0.3f, valueLinePart2Length = 0.4f;
    private int valueLineColor = 0xff000000;
    private ValuePosition yValuePosition = ValuePosition.INSIDE_SLICE;
    private Typeface valueTypeface;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }
    public List<Integer> getValueTextColors() { return valueTextColors; }
    public void setValueTextColors(List<Integer> colors) { this.valueTextColors = colors; }
    public float getSliceSpace() { return sliceSpace; }
    /**
     * Treated as degrees and not clamped; the library's setSliceSpace takes dp and clamps it to
     * between 0 and 20.
     */
    public void setSliceSpace(float degrees) { this.sliceSpace = degrees; }
    public float getSelectionShift() { return selectionShift; }
    public void setSelectionShift(float shift) { this.selectionShift = shift; }
    public ValuePosition getYValuePosition() { return yValuePosition; }
    public void setYValuePosition(ValuePosition position) { this.yValuePosition = position; }
    public float getValueLinePart1Length() { return valueLinePart1Length; }
    public void setValueLinePart1Length(float length) { this.valueLinePart1Length = length; }
    public float getValueLinePart2Length() { return valueLinePart2Length; }
    public void setValueLinePart2Length(float length) { this.valueLinePart2Length = length; }
    public int getValueLineColor() { return valueLineColor; }
    public void setValueLineColor(int color) { this.valueLineColor = color; }
    public Typeface getValueTypeface() { return valueTypeface; }
    public void setValueTypeface(Typeface typeface) { this.valueTypeface = typeface; }

    /** The colour of slice i (colours repeat when there are fewer than slices). */
    int color(List<Integer> list, int i, int fallback) {
        return list == null || list.isEmpty() ? fallback : list.get(i % list.size());
    }
}
