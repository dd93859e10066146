package host;

import android.content.pm.IPackageDataObserver;
import android.os.RemoteException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Stand-in for the phone's cache cleaning, which Robolectric's PackageManager takes and drops.
 * Registered in robolectric.properties; it keeps the size the app asked to free and tells the
 * app's observer that the phone is done.
 */
@Implements(className = "android.app.ApplicationPackageManager")
public class ShadowStorageCleaner extends ShadowApplicationPackageManager {
	public static Long requestedBytes;

	@Implementation
	protected void freeStorageAndNotify(long freeStorageSize, IPackageDataObserver observer) {
		// This frees nothing. Unlike Android, it also does not skip a null observer.
		requestedBytes = freeStorageSize;
		try {
			observer.onRemoveCompleted(null, true);
		} catch (RemoteException e) {
			throw e.rethrowFromSystemServer();
		}
	}
}
