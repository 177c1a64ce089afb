/*
 * Exposes one otp property, an empty string by default, with no setter.
 */
package com.tortevan.otp.sample.body;

import com.hitrust.core.api.BaseResBody;

public class SampleResBody extends BaseResBody {

	private static final long serialVersionUID = 1L;

	private String otp = "";

	public String getOtp() {
		return otp;
	}
}
