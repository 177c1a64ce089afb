/*
 * Stand-in for the outside com.hitrust.core library, which can't be had here: only the members
 * that this project calls.
 */
package com.hitrust.core.repo.base.impl;

import java.io.Serializable;

import javax.persistence.EntityManager;

public class BaseRepoImpl<T, ID> implements Serializable {

	private static final long serialVersionUID = 1L;

	protected EntityManager em;

	public void setEm(EntityManager em) {
		this.em = em;
	}
}
