package com.mb.http;

import java.lang.ref.WeakReference;

/**
 * Tracks a RequestOwner through a weak reference, so holding this object does not keep the owner
 * alive. Once the owner is collected it counts as both finished and cancelled. clearIfDone drops
 * the reference when either state holds and returns whether it did.
 */
public class WeakCallbackRef {
	private final WeakReference requestRef;

	public WeakCallbackRef(RequestOwner paramRequestOwner) {
		this.requestRef = new WeakReference(paramRequestOwner);
	}

	public boolean isRequestFinished() {
		RequestOwner localRequestOwner = (RequestOwner) this.requestRef.get();
		return (localRequestOwner == null) || (localRequestOwner.isFinished());
	}

	public boolean isRequestCancelled() {
		RequestOwner localRequestOwner = (RequestOwner) this.requestRef.get();
		return (localRequestOwner == null) || (localRequestOwner.isCancelled());
	}

	public boolean clearIfDone() {
		boolean bool = (isRequestCancelled()) || (isRequestFinished());
		if (bool)
			this.requestRef.clear();
		return bool;
	}
}
