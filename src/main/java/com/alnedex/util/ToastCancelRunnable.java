/*
 * Cancels the shared toast in ToastUtils when the posted delay ends.
 */
package com.alnedex.util;

final class ToastCancelRunnable implements Runnable
{
	@Override
	public void run() {
		ToastUtils.toast.cancel();
	}
}
