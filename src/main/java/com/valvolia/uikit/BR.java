/*
 * Variable ids for this module's bindings; 0 stands for every property.
 */
package com.valvolia.uikit;

public class BR {
  public static final int _all = 0;

  public static final int event = 1;
}
