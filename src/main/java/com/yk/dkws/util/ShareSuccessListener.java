/*
 * Callback that ShareUnshow invokes only after a share completes successfully.
 */
package com.yk.dkws.util;

public interface ShareSuccessListener {

	public void ShareSuccess();
}
