/*
 * Checks under Robolectric that Connection.checkInternetConnection returns true only while the
 * shadow ConnectivityManager's active network is present and connected. It swaps the active
 * NetworkInfo on one manager, from connected Wi-Fi to none to disconnected Wi-Fi, checks after
 * each swap, and then counts the log lines the calls left.
 */
package calvetix.mosquito.killer.pro.anti.mosquito.repellent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ConnectionTest {

	@Test
	public void onlyAConnectedActiveNetworkCounts() {
		Context context = RuntimeEnvironment.getApplication();
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		// The last two flags are isAvailable and isConnected, so both true gives a live Wi-Fi
		// network.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, true));
		assertTrue(Connection.checkInternetConnection(context));

		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(Connection.checkInternetConnection(context));

		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, false));
		assertFalse(Connection.checkInternetConnection(context));
		// Together the three calls must leave exactly two entries under the tag "internet ",
		// trailing space included.
		assertEquals(2, ShadowLog.getLogsForTag("internet ").size());
	}
}
