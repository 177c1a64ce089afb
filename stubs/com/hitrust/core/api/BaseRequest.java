/*
 * Stand-in for the outside com.hitrust.core library, which can't be had here: only the members
 * that this project calls.
 */
package com.hitrust.core.api;

import java.io.Serializable;

public class BaseRequest<T extends BaseReqBody> implements Serializable {

	private static final long serialVersionUID = 1L;

	private T reqBody;

	public T getReqBody() {
		return reqBody;
	}

	public void setReqBody(T reqBody) {
		this.reqBody = reqBody;
	}
}
