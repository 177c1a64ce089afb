/*
 * Creates the SAMPLE table through plain JDBC on the JNDI pool and inserts row 7 through
 * SampleRepository's EntityManager inside a JTA transaction. It then reads the row back over JDBC,
 * which works only if the otpdb unit writes to that same database and the transaction commits.
 */
package com.tortevan.otp.repo.impl;

import static org.assertj.core.api.Assertions.assertThat;

import javax.sql.DataSource;

import com.tortevan.otp.sample.SampleRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OtpRepositoryImplTests {

	@Autowired
	SampleRepository repository;

	@Autowired
	PlatformTransactionManager transactionManager;

	@Autowired
	DataSource dataSource;

	@Test
	void writesThroughTheOtpdbUnitInAJtaTransaction() {
		JdbcTemplate jdbc = new JdbcTemplate(dataSource);
		jdbc.execute("CREATE TABLE SAMPLE (ID BIGINT PRIMARY KEY, NAME VARCHAR(20))");

		// executeUpdate needs an active transaction, so it runs inside TransactionTemplate, which
		// commits when the callback returns.
		Integer rows = new TransactionTemplate(transactionManager).execute(status -> repository.insert(7, "otp"));

		assertThat(rows).isEqualTo(1);
		assertThat(jdbc.queryForObject("SELECT NAME FROM SAMPLE WHERE ID = ?", String.class, 7)).isEqualTo("otp");
	}
}
