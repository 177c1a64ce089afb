/*
 * Inserts one SAMPLE row by native query through the inherited EntityManager em and returns the
 * row count, 1. It needs an open transaction.
 */
package com.tortevan.otp.sample;

import com.tortevan.otp.repo.impl.OtpRepositoryImpl;

import org.springframework.stereotype.Repository;

/**
 * A caller's repository on the "otpdb" unit.
 */
@Repository
public class SampleRepository extends OtpRepositoryImpl<Object, Long> {

	private static final long serialVersionUID = 1L;

	public int insert(long id, String name) {
		return em.createNativeQuery("INSERT INTO SAMPLE (ID, NAME) VALUES (?1, ?2)")
				.setParameter(1, id).setParameter(2, name).executeUpdate();
	}
}
