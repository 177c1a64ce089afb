/*
 * Base for OTP endpoints: subclasses implement process to handle a typed request, and the static
 * helpers let them answer failures as XML. failResponse fills a new header with a timestamp, code
 * and message, serializes the response with Jackson's XmlMapper, then generatorXmlResponse
 * prefixes the XML declaration and strips empty namespace attributes.
 */
package com.tortevan.otp.control;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;
import com.hitrust.core.exception.APIException;
import com.hitrust.core.exception.DBException;
import com.tortevan.otp.api.OtpApiRequest;
import com.tortevan.otp.api.OtpApiResponse;
import com.tortevan.otp.api.OtpHeader;
import com.tortevan.otp.util.DateUtils;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.springframework.http.ResponseEntity;

public abstract class OtpController<S extends OtpApiRequest<?>, R extends OtpApiResponse<?>> {
	
	public static String XML_VERSION ="<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
	
	public static String XML_EMPTY_NAMESPACE =" xmlns=\"\"";
	
	/**
	 * api process
	 * @param req
	 * @return
	 * @throws DBException
	 * @throws APIException
	 */
	protected abstract ResponseEntity<String> process(S req) throws DBException, APIException;
	
	/**
	 * failResponse
	 * @param response response object that receives the failure header
	 * @param returnCode
	 * @param rtnMsg
	 * @return
	 * @throws APIException
	 */
	public static ResponseEntity<String> failResponse(OtpApiResponse<?> response, String returnCode, String rtnMsg)
			throws APIException {

		OtpHeader resHeader = new OtpHeader();
		// TxSn carries the current time in the slash date-time format.
		resHeader.setTxSn(DateUtils.getcurrentTimeStrByDateFormat(DateUtils.FORMAT_DATETIME_WITH_SLASH));
		resHeader.setReturnCode(returnCode);
		resHeader.setReturnMsg(rtnMsg);
		response.setResponseHeader(resHeader);
		XmlMapper xmlMapper = new XmlMapper();  
		String xml = null;
		try {
			// If serialization fails the error is logged and xml stays null, so the 422 reply
			// below carries no body.
			xml = generatorXmlResponse(xmlMapper.writeValueAsString(response));
		} catch (JsonProcessingException e1) {
			LogManager.getLogger(OtpController.class).error(e1, e1);
		}
		return ResponseEntity.unprocessableEntity().body(xml);
	}
	
	
	/**
	 * generatorXmlResponse
	 * @param objectResponseXml
	 * @return
	 * @throws APIException
	 */
	public static String generatorXmlResponse(final String objectResponseXml) throws APIException {
		StringBuilder sbuf = new StringBuilder(XML_VERSION);
		String replaceEmptyNameSpace = null;
		if (StringUtils.isNotBlank(objectResponseXml)) {
			// replaceAll reads the pattern as a regex, but it holds no special characters, so for
			// example <Res xmlns=""><A/></Res> becomes <Res><A/></Res>.
			replaceEmptyNameSpace = objectResponseXml.replaceAll(XML_EMPTY_NAMESPACE, "");
		} else {
			// Blank or null input yields only the XML declaration.
			replaceEmptyNameSpace = "";
		}

		sbuf.append(replaceEmptyNameSpace);
		return sbuf.toString();
	}
}
