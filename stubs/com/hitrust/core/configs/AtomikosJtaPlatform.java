/*
 * Stand-in for the outside com.hitrust.core library, which can't be had here: only the members
 * that this project calls.
 */
package com.hitrust.core.configs;

/**
 * Hibernate 5's own Atomikos platform, under the name that OtpDBConfig gives.
 */
public class AtomikosJtaPlatform extends org.hibernate.engine.transaction.jta.platform.internal.AtomikosJtaPlatform {

	private static final long serialVersionUID = 1L;
}
