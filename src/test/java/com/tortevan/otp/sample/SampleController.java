/*
 * Binds a POST to /sample into SampleReq and hands it to process, which reads only the request
 * header's ReturnCode. DB throws DBException and API throws APIException, both with no cause; any
 * other code, null included, becomes a failResponse on a fresh SampleRes.
 */
package com.tortevan.otp.sample;

import com.hitrust.core.exception.APIException;
import com.hitrust.core.exception.DBException;
import com.tortevan.otp.api.OtpHeader;
import com.tortevan.otp.control.OtpController;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * A caller's endpoint: fails with the request header's ReturnCode and ReturnMsg, or throws the
 * exception that the ReturnCode names.
 */
@RestController
public class SampleController extends OtpController<SampleReq, SampleRes> {

	@PostMapping("/sample")
	public ResponseEntity<String> post(@RequestBody SampleReq req) throws DBException, APIException {
		return process(req);
	}

	@Override
	protected ResponseEntity<String> process(SampleReq req) throws DBException, APIException {
		OtpHeader header = req.getRequestHeader();
		// Calling equals on the constant keeps a missing ReturnCode from throwing
		// NullPointerException.
		if ("DB".equals(header.getReturnCode())) {
			throw new DBException("db", null);
		}
		if ("API".equals(header.getReturnCode())) {
			throw new APIException("api", null);
		}
		return failResponse(new SampleRes(), header.getReturnCode(), header.getReturnMsg());
	}
}
