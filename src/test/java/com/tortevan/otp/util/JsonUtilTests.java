/*
 * Checks that object2Json writes a bean from its getters, giving {"name":"otp"} for Bean. It also
 * checks that a getter's exception comes out as the checked APIException, with the
 * IllegalStateException kept as root cause.
 */
package com.tortevan.otp.util;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.hitrust.core.exception.APIException;

import org.junit.jupiter.api.Test;

class JsonUtilTests {

	public static class Bean {

		public String getName() {
			return "otp";
		}
	}

	public static class BrokenBean {

		public String getName() {
			throw new IllegalStateException("broken");
		}
	}

	@Test
	void object2Json() throws APIException {
		assertThat(JsonUtil.object2Json(new Bean())).isEqualTo("{\"name\":\"otp\"}");
		assertThatThrownBy(() -> JsonUtil.object2Json(new BrokenBean())).isInstanceOf(APIException.class)
				.hasRootCauseInstanceOf(IllegalStateException.class);
	}
}
