/*
 * Adds nothing to OtpApiResponse; fixing the type argument to SampleResBody gives the SampleRes
 * root that the controller tests expect.
 */
package com.tortevan.otp.sample;

import com.tortevan.otp.api.OtpApiResponse;
import com.tortevan.otp.sample.body.SampleResBody;

/**
 * The caller's response of the sample endpoint; its body is SampleResBody by the naming rule.
 */
public class SampleRes extends OtpApiResponse<SampleResBody> {

	private static final long serialVersionUID = 1L;
}
