package com.valvolia.device;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host side of libcfdlink (the native CFDLink engine, which this host can't load): Robolectric instruments
 * CFDLinkNativeJni for this shadow, so its System.loadLibrary("cfdlink") is skipped and its native methods run here.
 */
@Implements(CFDLinkNativeJni.class)
public class ShadowCFDLinkNativeJni {
    @Implementation
    protected static void initPlatform() {
    }
}
