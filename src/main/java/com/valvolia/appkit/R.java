package com.valvolia.appkit;

public final class R {
  private R() {}
}
