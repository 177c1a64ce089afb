/*
 * Holds an OTP exchange's transaction number and its result code and message, which Jackson XML
 * maps to the TxSn, ReturnCode and ReturnMsg elements.
 */
package com.tortevan.otp.api;

import java.io.Serializable;

import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty;

/**
 * Packet header shared by OTP requests (RequestHeader) and responses (ResponseHeader).
 */
public class OtpHeader implements Serializable {

	private static final long serialVersionUID = 1L;

	/*** 交易序號 */
	@JacksonXmlProperty(localName = "TxSn")
	private String txSn;

	/*** 回應代碼 */
	@JacksonXmlProperty(localName = "ReturnCode")
	private String returnCode;

	/*** 回應訊息 */
	@JacksonXmlProperty(localName = "ReturnMsg")
	private String returnMsg;

	public String getTxSn() {
		return txSn;
	}

	/**
	 * In responses built by failResponse, the controller tests expect a time such as 2023/05/03
	 * 09:15:00 here, not the request's value.
	 */
	public void setTxSn(String txSn) {
		this.txSn = txSn;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnMsg() {
		return returnMsg;
	}

	public void setReturnMsg(String returnMsg) {
		this.returnMsg = returnMsg;
	}

}
