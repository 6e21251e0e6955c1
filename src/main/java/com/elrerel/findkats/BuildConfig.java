package com.elrerel.findkats;

/**
 * Automatically generated file. DO NOT MODIFY
 * 
 * This class provides application build configuration key/values.
 */
public final class BuildConfig {

	public static final boolean DEBUG = true;
}
