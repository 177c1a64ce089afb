/*
 * Stand-in for the outside com.hitrust.core library, which can't be had here: only the members
 * that this project calls.
 */
package com.hitrust.core.exception;

import com.hitrust.core.exception.base.BaseException;

public class APIException extends BaseException {

	private static final long serialVersionUID = 1L;

	public APIException(String message, Throwable cause) {
		super(message, cause);
	}
}
