/*
 * Exposes one SharedHelper, created when this class initializes, through a static field.
 */
package app.shared;

import helper.SharedHelper;

public abstract class SharedInstances {
	/**
	 * Final, so every caller sees the same instance.
	 */
	public final static SharedHelper shared = new SharedHelper();
}
