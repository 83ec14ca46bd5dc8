/*
 * Declares an interface with no members, which types can implement as a marker.
 */
package com.valvolia.systemk9.ui.viewholder

interface FullSpanAdapterType
