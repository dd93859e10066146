package host;

import android.app.ActivityManager;
import android.os.Debug;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Stand-in for the phone's per-process memory, which Robolectric's ActivityManager does not
 * report (its getProcessMemoryInfo answers null). Registered in robolectric.properties for the
 * tests and the start; whoever plays the phone gives each pid its private dirty memory in KB.
 */
@Implements(ActivityManager.class)
public class ShadowProcessMemory extends ShadowActivityManager {
	private static final Map<Integer, Integer> privateDirtyKb = new HashMap<>();

	public static void setProcessMemory(int pid, int kb) {
		privateDirtyKb.put(pid, kb);
	}

	@Implementation
	protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
		Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
		for (int i = 0; i < pids.length; i++) {
			infos[i] = new Debug.MemoryInfo();
			// Pids never set report 0 KB here; Android reports each process's measured memory.
			infos[i].otherPrivateDirty = privateDirtyKb.getOrDefault(pids[i], 0);
		}
		return infos;
	}
}
