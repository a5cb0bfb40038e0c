/*
 * Receives one asynchronous outcome: a typed result on success, or an error message.
 */
package com.alnedex.libsdk.api;

public abstract class Callback<T>
{
	public abstract void onSuccess(T response);

	public abstract void onFailure(String errorMsg);
}
