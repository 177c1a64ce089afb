/*
 * Stand-in for the outside com.hitrust.core library, which can't be had here: only the members
 * that this project calls.
 */
package com.hitrust.core.api;

import java.io.Serializable;

public class BaseResHeader implements Serializable {

	private static final long serialVersionUID = 1L;
}
