/*
 * Keeps a number attribute's range and step as plain ints. All three start at 0, and nothing here
 * checks that min is at most max or that step is positive.
 */
package com.valvolia.device.bean;

/**
 * Number attribute (type 1) with its range and step.
 */
public class NumAttribute extends DeviceAttribute {
    private int max;
    private int min;
    private int step;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }
}
