/*
 * Integer attribute ids for the TX1, TX2 and RX settings and status values, grouped by high
 * nibble: 0x0_ for TX1, 0x1_ for TX2, and 0x2_ for RX and update. The class is package-private, so
 * only code in com.valvolia.device can use these names.
 */
package com.valvolia.device;

class BlinkM1AttrId {
	public static final int M1TX1GAIN = 0x01;
	public static final int M1TX1AUTOGAIN = 0x02;
	public static final int M1TX1MUTEMODE = 0x03;
	public static final int M1TX1EQADJUST = 0x04;
	public static final int M1TX1LIMITER = 0x05;
	public static final int M1TX1INPUTMODE = 0x06;
	public static final int M1TX1STA = 0x07;
	public static final int M1TX1CHARGING = 0x08;
	public static final int M1TX1SIGNAL = 0x09;
	public static final int M1TX1LOWCUT = 0x0A;
	
	/**
	 * Each TX2 id is the TX1 id with the same suffix plus 0x10; for example, gain 0x01 becomes
	 * 0x11 and low cut 0x0A becomes 0x1A.
	 */
	public static final int M1TX2GAIN = 0x11;
	public static final int M1TX2AUTOGIAN = 0x12;
	public static final int M1TX2MUTEMODE = 0x13;
	public static final int M1TX2EQADJUST = 0X14;
	public static final int M1TX2LIMITER = 0X15;
	public static final int M1TX2INPUTMODE = 0X16;
	public static final int M1TX2STA = 0x17;
	public static final int M1TX2CHARGING = 0x18;
	public static final int M1TX2SIGNAL = 0X19;
	public static final int M1TX2LOWCUT = 0X1A;
	
	
	public static final int M1RXGAIN = 0x21;
	public static final int M1RXREDUCTIONMODE = 0x22;
	public static final int M1CAHNNELMODE = 0x23;
	public static final int M1PUTOUTSIDE = 0x24;
	public static final int RXSTA = 0x25;
	public static final int RXCHARGING = 0X26;
	public static final int RXSAFETYTRACK = 0X27;
	/**
	 * 0x28 is left unassigned, because low cut jumps from 0x27 to 0x29.
	 */
	public static final int RXLOWCUT = 0X29;
	public static final int RXTONEMODE = 0x2A;
	
	/**
	 * The update ids take the last three 0x2_ values, directly after the RX id 0x2A.
	 */
	public static final int M1UPDATEPROGRESS = 0x2B;
	public static final int M1UPDATESTATUS = 0x2C;
	public static final int M1UPDATETAKETIME = 0x2D;
}
