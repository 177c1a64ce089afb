/*
 * Request envelope that keeps the OtpHeader, written as the RequestHeader XML element, beside a
 * body stored by the BaseRequest parent; null fields are omitted on output.
 */
package com.tortevan.otp.api;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.hitrust.core.api.BaseReqBody;
import com.hitrust.core.api.BaseRequest;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class OtpApiRequest<T extends BaseReqBody> extends BaseRequest<BaseReqBody> {
	
	
	private static final long serialVersionUID = 2650211797240886758L;

	/*** 封包表頭內容 */
	@JacksonXmlProperty(localName = "RequestHeader")
	private OtpHeader requestHeader;

	/**
	 * Jackson relies on this no-arg constructor; the header is created up front so it is never
	 * null after default construction.
	 */
	public OtpApiRequest() {
		super();
		requestHeader = new OtpHeader();
	}

	public OtpApiRequest(OtpHeader reqHeader, T reqBody) {
		super.setReqBody(reqBody);
		this.requestHeader = reqHeader;
	}

	public OtpHeader getRequestHeader() {
		return requestHeader;
	}

	public void setRequestHeader(OtpHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

}
