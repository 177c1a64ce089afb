/*
 * Boots the whole application and checks its persistence wiring: the JNDI pool, a live query, the
 * otpdb unit and JTA. Every Spring test here carries this exact annotation, so Spring's test
 * context cache serves them all one context.
 */
package com.tortevan;

import static org.assertj.core.api.Assertions.assertThat;

import javax.persistence.EntityManagerFactory;
import javax.sql.DataSource;

import org.apache.catalina.core.StandardContext;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.boot.web.servlet.context.ServletWebServerApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.orm.jpa.EntityManagerFactoryInfo;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.jta.JtaTransactionManager;

/**
 * The one context configuration that every Spring test of the project shares.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class OtpApplicationTests {

	@Autowired
	ServletWebServerApplicationContext context;

	@Autowired
	DataSource dataSource;

	@Autowired
	EntityManagerFactory entityFactory;

	@Autowired
	PlatformTransactionManager transactionManager;

	@Test
	void startsOnTheJndiDataSourceWithJta() throws Exception {
		// The embedded host holds the single application context. Its env context is
		// java:comp/env, where jdbc/otp is bound, and that same instance must be Spring's
		// DataSource bean.
		StandardContext tomcatContext = (StandardContext) ((TomcatWebServer) context.getWebServer()).getTomcat().getHost()
				.findChildren()[0];
		assertThat(tomcatContext.getNamingContextListener().getEnvContext().lookup("jdbc/otp")).isSameAs(dataSource);
		// SYSIBM.SYSDUMMY1 is the one-row table of Db2 and Derby, so the configured database must
		// provide it.
		assertThat(new JdbcTemplate(dataSource).queryForObject("SELECT 1 FROM SYSIBM.SYSDUMMY1", Integer.class)).isEqualTo(1);
		assertThat(((EntityManagerFactoryInfo) entityFactory).getPersistenceUnitName()).isEqualTo("otpdb");
		assertThat(transactionManager).isInstanceOf(JtaTransactionManager.class);
	}
}
