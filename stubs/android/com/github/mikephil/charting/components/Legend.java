// Stand-in for MPAndroidChart (not served by Maven): the legend row under a chart (label and colour
// of each slice).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
