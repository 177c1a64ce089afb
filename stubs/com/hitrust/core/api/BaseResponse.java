/*
 * Stand-in for the outside com.hitrust.core library, which can't be had here: only the members
 * that this project calls.
 */
package com.hitrust.core.api;

import java.io.Serializable;

public class BaseResponse<T extends BaseResBody> implements Serializable {

	private static final long serialVersionUID = 1L;

	private BaseResHeader resHeader;

	private T resBody;

	public BaseResHeader getResHeader() {
		return resHeader;
	}

	public void setResHeader(BaseResHeader resHeader) {
		this.resHeader = resHeader;
	}

	public T getResBody() {
		return resBody;
	}

	public void setResBody(T resBody) {
		this.resBody = resBody;
	}
}
