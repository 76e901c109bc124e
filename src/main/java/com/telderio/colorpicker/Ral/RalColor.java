/*
 * Finds the nearest RAL entry to an Android packed color by Euclidean RGB distance over the
 * parallel arrays in RalSystem (code, red, green, blue), keeping the matched index, the input
 * color and the distance. getCode then reads the code at that index. setIndex and setDifference
 * overwrite the stored match without recomputing it.
 */
package com.telderio.colorpicker.Ral;

import android.graphics.Color;

public class RalColor {
    private static final int DEFAULT_COLOR_INDEX = 0;
    /**
     * For channels within 0..255 the distance never exceeds about 441.7, so the first entry
     * checked replaces this start value.
     */
    private static final int MAX_COLOR_DIFFERENCE = 512;

    private int index = DEFAULT_COLOR_INDEX;
    private int color = 0;
    private double difference = MAX_COLOR_DIFFERENCE;

    /**
     * Leaves index 0 and difference 512, so getCode returns the first entry's code without any
     * matching.
     */
    public RalColor() {
        // do nothing
    }

    public RalColor(int color) {
        setColor(color);
    }

    public int getCode() {
        return RalSystem.code[index];
    }

    public void setIndex(int index)
    {
        this.index = index;
    }
    public int getIndex() {
        return index;
    }

    public void setDifference(double dif)
    {
        difference = dif;
    }
    public double getDifference() {
        return difference;
    }

    public int getColor() {
        return color;
    }

    // Picks the RAL entry with the smallest Euclidean RGB distance to the given color
    public void setColor(int color) {
        this.index = DEFAULT_COLOR_INDEX;
        this.color = color;
        this.difference = MAX_COLOR_DIFFERENCE;
        for(int i = 0; i < RalSystem.code.length; i++) {
            double differencetmp = Math.sqrt(Math.pow(RalSystem.red[i] - Color.red(color),2) + Math.pow(RalSystem.green[i] - Color.green(color),2) + Math.pow(RalSystem.blue[i] - Color.blue(color),2));
            // Strict comparison keeps the earlier index on ties.
            if(differencetmp < this.difference) {
                this.difference = differencetmp;
                this.index = i;
            }
        }
    }
}
