/*
 * Turns DBException and APIException thrown by any controller into a BaseResponse whose header is
 * a new, unfilled BaseResHeader and whose body is null.
 */
package com.tortevan.handler.exception;

import com.hitrust.core.api.BaseResBody;
import com.hitrust.core.api.BaseResHeader;
import com.hitrust.core.api.BaseResponse;
import com.hitrust.core.exception.APIException;
import com.hitrust.core.exception.DBException;
import com.hitrust.core.exception.base.BaseException;

import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

@ControllerAdvice
public class GlobalExceptionHandler {

	@ResponseBody
	@ExceptionHandler(value = { DBException.class, APIException.class })
	public BaseResponse<BaseResBody> globalExceptionHandler(BaseException e) {
		BaseResponse<BaseResBody> response = new BaseResponse<>();
		BaseResHeader resHeader = new BaseResHeader();

		response.setResHeader(resHeader);
		response.setResBody(null);

		return response;
	}

}
