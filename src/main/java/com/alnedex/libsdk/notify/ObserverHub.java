/*
 * Keyed publish-subscribe hub built on java.util.Observable. Each key gets its own channel,
 * created lazily on the first register, and publish delivers a Bundle to that channel's observers.
 * Every method synchronizes on the hub, so observers run on the publishing thread while the hub's
 * lock is held.
 */
package com.alnedex.libsdk.notify;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Observable;
import java.util.Observer;

public class ObserverHub
{
	// Makes setChanged() callable from the hub
	private class ObservableChannel extends Observable
	{
		@Override
		protected void setChanged()
		{
			super.setChanged();
		}
	}

	private HashMap<String, ObservableChannel> channels = new HashMap<String, ObservableChannel>();

	public synchronized void register(String key, Observer observer)
	{
		ObservableChannel observable = channels.get(key);
		if (observable == null)
		{
			observable = new ObservableChannel();
			channels.put(key, observable);
		}
		// Deleting before adding moves an already known observer to the end of the channel's list
		// instead of adding it twice.
		observable.deleteObserver(observer);
		observable.addObserver(observer);
	}

	public synchronized void unregister(String key, Observer observer)
	{
		ObservableChannel observable = channels.get(key);
		if (observable != null)
		{
			observable.deleteObserver(observer);
		}
	}

	public synchronized void publish(String key, Bundle bundle)
	{
		ObservableChannel observable = channels.get(key);
		// Publishing a key that was never registered is silently dropped, because no channel
		// exists for it.
		if (observable != null)
		{
			// Without setChanged, notifyObservers returns without calling anyone, and it clears
			// the flag again afterwards, so each publish must set it anew.
			observable.setChanged();
			observable.notifyObservers(bundle);
		}
	}

	public synchronized void clear()
	{
		if (channels != null)
		{
			// All channels and their observers are discarded, so later publishes do nothing until
			// observers register again.
			channels.clear();
		}
	}

}
