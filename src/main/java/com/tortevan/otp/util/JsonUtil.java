/*
 * Serializes any object to a JSON string with a new Jackson ObjectMapper per call, allowing beans
 * that have no properties.
 */
package com.tortevan.otp.util;

import org.apache.commons.lang3.StringUtils;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.hitrust.core.exception.APIException;

public class JsonUtil {


	public static String object2Json(Object obj) throws APIException {
		String rslt = StringUtils.EMPTY;
		try {
			ObjectMapper mapper = new ObjectMapper();
			/*預設為true*/
			mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS,false);
			
			rslt = mapper.writeValueAsString(obj);
		} catch (Exception e) {
			// Any serialization failure is rethrown as APIException with an empty message.
			throw new APIException(StringUtils.EMPTY, e);
		}
		return rslt;

	}



}
