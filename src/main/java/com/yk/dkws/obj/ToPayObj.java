package com.yk.dkws.obj;

import java.io.Serializable;

/**
 * Serializable holder for a batch number and a payment value; both are kept as plain strings and
 * are null until set.
 */
public class ToPayObj implements Serializable {

	protected String batch_no;
	protected String payment;

	/**
	 * @return the batch_no
	 */
	public String getBatch_no() {
		return batch_no;
	}

	/**
	 * @param batch_no the batch_no to set
	 */
	public void setBatch_no(String batch_no) {
		this.batch_no = batch_no;
	}

	/**
	 * @return the payment
	 */
	public String getPayment() {
		return payment;
	}

	/**
	 * @param payment the payment to set
	 */
	public void setPayment(String payment) {
		this.payment = payment;
	}


	
}
