/*
 * Posts XML requests to SampleController over real HTTP and checks both outcomes of OtpController:
 * a failResponse answer, and a DB or API exception. The post helper puts in the ReturnCode and
 * ReturnMsg that SampleController acts on, and sets the Accept type the reply is checked in.
 */
package com.tortevan.otp.control;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

/**
 * The sample endpoint, over HTTP, in the shared context.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OtpControllerTests {

	@Autowired
	TestRestTemplate rest;

	private ResponseEntity<String> post(String returnCode, String returnMsg, MediaType accept) {
		HttpHeaders headers = new HttpHeaders();
		headers.setContentType(MediaType.APPLICATION_XML);
		headers.setAccept(List.of(accept));
		// The values are pasted in unescaped, so they must not contain < or &.
		String xml = "<SampleReq><RequestHeader><TxSn>1</TxSn><ReturnCode>" + returnCode + "</ReturnCode><ReturnMsg>"
				+ returnMsg + "</ReturnMsg></RequestHeader></SampleReq>";
		return rest.postForEntity("/sample", new HttpEntity<>(xml, headers), String.class);
	}

	@Test
	void failResponseAnswers422WithTheRequestHeaderFields() throws Exception {
		ResponseEntity<String> res = post("E01", "bad otp", MediaType.ALL);

		assertThat(res.getStatusCode()).isEqualTo(HttpStatus.UNPROCESSABLE_ENTITY);
		// The expected body starts with XML_VERSION and has a root named after SampleRes and no
		// empty xmlns attribute. Its header's TxSn is a yyyy/MM/dd HH:mm:ss time, while the code
		// and message repeat the request's.
		assertThat(res.getBody()).startsWith(OtpController.XML_VERSION + "<SampleRes>")
				.contains("<resBody>").doesNotContain("xmlns=\"\"")
				.containsPattern("<ResponseHeader><TxSn>\\d{4}/\\d{2}/\\d{2} \\d{2}:\\d{2}:\\d{2}</TxSn>"
						+ "<ReturnCode>E01</ReturnCode><ReturnMsg>bad otp</ReturnMsg></ResponseHeader>");

		// A blank string gives only the prefix, and each empty xmlns attribute is removed together
		// with its leading space, so <a xmlns=""> becomes <a>.
		assertThat(OtpController.generatorXmlResponse(" ")).isEqualTo(OtpController.XML_VERSION);
		assertThat(OtpController.generatorXmlResponse("<a xmlns=\"\"><b xmlns=\"\"/></a>"))
				.isEqualTo(OtpController.XML_VERSION + "<a><b/></a>");
	}

	@Test
	void dbAndApiExceptionsAnswerAnEmptyHeaderAndNoBody() {
		for (String code : new String[] { "DB", "API" }) {
			ResponseEntity<String> res = post(code, "", MediaType.APPLICATION_JSON);

			assertThat(res.getStatusCode()).isEqualTo(HttpStatus.OK);
			assertThat(res.getBody()).isEqualTo("{\"resHeader\":{},\"resBody\":null}");
		}
	}
}
