/*
 * Binds the shared repository base to the otpdb persistence unit by overriding its entity-manager
 * setter with a unit-scoped @PersistenceContext.
 */
package com.tortevan.otp.repo.impl;

import com.hitrust.core.repo.base.impl.BaseRepoImpl;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

public class OtpRepositoryImpl<T, ID> extends BaseRepoImpl<T, ID> {

	private static final long serialVersionUID = -4740687815508112376L;

	@Override
	@PersistenceContext(unitName = "otpdb")
	public void setEm(EntityManager em) {
		super.setEm(em);
	}
}
