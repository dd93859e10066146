package com.mb.http;

import java.lang.ref.WeakReference;

public class WeakCallbackRef {
	private final WeakReference mySoftRef;

	public WeakCallbackRef(RequestOwner paramRequestOwner) {
		this.mySoftRef = new WeakReference(paramRequestOwner);
	}

	public boolean isOwnerIdle() {
		RequestOwner localRequestOwner = (RequestOwner) this.mySoftRef.get();
		return (localRequestOwner == null) || (localRequestOwner.isIdle());
	}

	public boolean isOwnerActive() {
		RequestOwner localRequestOwner = (RequestOwner) this.mySoftRef.get();
		return (localRequestOwner == null) || (localRequestOwner.isActive());
	}

	public boolean clearIfDone() {
		boolean bool = (isOwnerActive()) || (isOwnerIdle());
		if (bool)
			this.mySoftRef.clear();
		return bool;
	}
}
