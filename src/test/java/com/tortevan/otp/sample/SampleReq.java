/*
 * Adds nothing to OtpApiRequest; it fixes the body type to BaseReqBody for the sample endpoint.
 */
package com.tortevan.otp.sample;

import com.hitrust.core.api.BaseReqBody;
import com.tortevan.otp.api.OtpApiRequest;

/**
 * The caller's request of the sample endpoint.
 */
public class SampleReq extends OtpApiRequest<BaseReqBody> {

	private static final long serialVersionUID = 1L;
}
