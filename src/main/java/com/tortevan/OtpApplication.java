/*
 * Boots the Spring application on an embedded Tomcat, and the container, not Spring, builds the
 * database pool. The factory bean's subclass first switches Tomcat naming on. It then adds a
 * DataSource resource to the web context, filled from the otp.datasource.* properties, which
 * Tomcat turns into a Hikari pool bound under java:comp/env.
 */
package com.tortevan;

import javax.sql.DataSource;

import org.apache.catalina.Context;
import org.apache.catalina.startup.Tomcat;
import org.apache.tomcat.util.descriptor.web.ContextResource;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.web.embedded.tomcat.TomcatServletWebServerFactory;
import org.springframework.boot.web.embedded.tomcat.TomcatWebServer;
import org.springframework.context.annotation.Bean;

import com.zaxxer.hikari.HikariJNDIFactory;

/**
 * Starts the OTP service on an embedded Tomcat that publishes the "jdbc/otp" data source through
 * JNDI, where OtpDBConfig looks it up.
 */
@SpringBootApplication
public class OtpApplication {

	public static void main(String[] args) {
		SpringApplication.run(OtpApplication.class, args);
	}

	@Bean
	public TomcatServletWebServerFactory tomcatFactory(@Value("${otp.datasource.url}") String url,
			@Value("${otp.datasource.username}") String username,
			@Value("${otp.datasource.password}") String password) {
		return new TomcatServletWebServerFactory() {

			@Override
			protected TomcatWebServer getTomcatWebServer(Tomcat tomcat) {
				// Embedded Tomcat keeps JNDI off unless it is enabled, and super starts the
				// server, so this call must come first or no naming context exists.
				tomcat.enableNaming();
				return super.getTomcatWebServer(tomcat);
			}

			@Override
			protected void postProcessContext(Context context) {
				ContextResource resource = new ContextResource();
				resource.setName("jdbc/otp");
				resource.setType(DataSource.class.getName());
				// Hikari's factory reads jdbcUrl, username and password as its pool settings.
				resource.setProperty("factory", HikariJNDIFactory.class.getName());
				resource.setProperty("jdbcUrl", url);
				resource.setProperty("username", username);
				resource.setProperty("password", password);
				context.getNamingResources().addResource(resource);
			}
		};
	}
}
