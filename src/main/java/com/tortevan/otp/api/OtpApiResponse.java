/*
 * Response envelope pairing an OtpHeader, written as ResponseHeader, with a body kept in
 * BaseResponse; the no-arg constructor picks the body class by reflection from the runtime class
 * name.
 */
package com.tortevan.otp.api;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;
import com.hitrust.core.api.BaseResBody;
import com.hitrust.core.api.BaseResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class OtpApiResponse<T extends BaseResBody> extends BaseResponse<BaseResBody> {

	private static final long serialVersionUID = -9035125607957806175L;
	private static final Logger LOG = LogManager.getLogger(OtpApiResponse.class);

	/*** 封包表頭內容 */
	@JacksonXmlProperty(localName = "ResponseHeader")
	private OtpHeader responseHeader;

	/**
	 * Instantiates a new OtpApiResponse object, creating the body from the
	 * class named {package}.body.{SimpleName}Body.
	 */
	public OtpApiResponse() {
		super();
		String pkgName = this.getClass().getPackage().getName();
		String resName = this.getClass().getSimpleName();
		try {
			responseHeader = new OtpHeader();

			// For a subclass p.VerifyResponse this builds p.body.VerifyResponseBody, so a response
			// subclass needs a matching body class with a public no-arg constructor.
			String className = pkgName + ".body." + resName + "Body";
			super.setResBody((BaseResBody) Class.forName(className).newInstance());
			super.setResHeader(null);

		} catch (Exception e) {
			// A missing class or one that is not a BaseResBody is only logged; the header set
			// above survives and construction still completes.
			LOG.error("API Response Not Found package: {}.{}", pkgName, resName);
		}
	}

	public OtpApiResponse(OtpHeader resHeader, T resBody) {
		super.setResBody(resBody);
		this.responseHeader = resHeader;
	}

	public OtpHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(OtpHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

}
