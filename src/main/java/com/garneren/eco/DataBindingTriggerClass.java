/*
 * Declares an empty public class with no fields or methods.
 */
package com.garneren.eco;

public class DataBindingTriggerClass {
}
