/*
 * Checks that OtpApiResponse always builds a header and builds its body by the naming rule.
 * SampleRes gets a new sample.body.SampleResBody, while NoBodyRes, which has no matching body
 * class, keeps a null body.
 */
package com.tortevan.otp.api;

import static org.assertj.core.api.Assertions.assertThat;

import com.hitrust.core.api.BaseResBody;
import com.tortevan.otp.sample.SampleRes;
import com.tortevan.otp.sample.body.SampleResBody;

import org.junit.jupiter.api.Test;

class OtpApiResponseTests {

	static class NoBodyRes extends OtpApiResponse<BaseResBody> {

		private static final long serialVersionUID = 1L;
	}

	@Test
	void bodyComesFromTheNamingRule() {
		SampleRes res = new SampleRes();
		assertThat(res.getResBody()).isInstanceOf(SampleResBody.class);
		assertThat(res.getResponseHeader()).isNotNull();

		NoBodyRes noBody = new NoBodyRes();
		assertThat(noBody.getResBody()).isNull();
		assertThat(noBody.getResponseHeader()).isNotNull();
	}
}
