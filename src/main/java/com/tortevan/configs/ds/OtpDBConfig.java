/*
 * Wires JPA for the otpdb unit: a data source looked up through JNDI feeds a Hibernate entity
 * manager factory that enlists in JTA transactions via the Atomikos platform class. Because the
 * class is a @Configuration, the dataSource() call inside entityFactory returns the singleton bean
 * instead of doing a second lookup.
 */
package com.tortevan.configs.ds;

import com.hitrust.core.configs.AtomikosJtaPlatform;

import java.util.Properties;

import javax.sql.DataSource;

import org.hibernate.dialect.DB2Dialect;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.jdbc.datasource.lookup.JndiDataSourceLookup;
import org.springframework.orm.jpa.LocalContainerEntityManagerFactoryBean;
import org.springframework.orm.jpa.vendor.HibernateJpaVendorAdapter;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * Sets up JPA for the "otpdb" unit. Repositories under com.tortevan.otp.repo.impl bind to the
 * entityFactory and transactionManager beans by those exact names.
 */
@Configuration
@EnableTransactionManagement
@EnableJpaRepositories(basePackages = { "com.tortevan.otp.repo.impl" }, entityManagerFactoryRef = "entityFactory", transactionManagerRef = "transactionManager")
public class OtpDBConfig {

	@Bean
	public DataSource dataSource(){
		 // This lookup treats names as resource references, so jdbc/otp is resolved under
		 // java:comp/env/ and a missing binding makes bean creation fail.
		 JndiDataSourceLookup lookup = new JndiDataSourceLookup();
		 return lookup.getDataSource("jdbc/otp");
	}
	
	@Bean
	public LocalContainerEntityManagerFactoryBean entityFactory() {
		HibernateJpaVendorAdapter vendorAdapter = new HibernateJpaVendorAdapter();
		vendorAdapter.setShowSql(true); // 顯示完整 Sql
		LocalContainerEntityManagerFactoryBean lcemf = new LocalContainerEntityManagerFactoryBean();
		Properties jpaProperties = new Properties();
		jpaProperties.put("showSql", true);
		jpaProperties.put("hibernate.dialect", DB2Dialect.class.getName());
		// These two settings go with setJtaDataSource below, so the unit runs under JTA
		// transactions rather than resource-local ones.
		jpaProperties.put("hibernate.transaction.jta.platform", AtomikosJtaPlatform.class.getName());
		jpaProperties.put("javax.persistence.transactionType", "JTA");

		lcemf.setJpaVendorAdapter(vendorAdapter);
		lcemf.setPackagesToScan("com.tortevan.otp.entity", "com.tortevan.otp.gw.entity");
		lcemf.setPersistenceUnitName("otpdb");
		lcemf.setJtaDataSource(dataSource());
		lcemf.setJpaProperties(jpaProperties);
		return lcemf;
	}
}
