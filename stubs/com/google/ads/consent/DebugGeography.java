package com.google.ads.consent;

/** Stand-in for Google's consent SDK: where a debug device claims to be. */
public enum DebugGeography { DEBUG_GEOGRAPHY_EEA }
