/*
 * Reports whether the device has an active network that is both available and connected, logging
 * the result as it goes.
 */
package calvetix.mosquito.killer.pro.anti.mosquito.repellent;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

public class Connection {
	
	public static boolean checkInternetConnection(Context ctx)
	{
		System.out.println("comes for checking...");
		boolean Status = false;
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

		// The null check comes first, so the later calls run only when there is an active network.
		if( cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected())
		{
			Status =true;
			System.out.println("comes here....");
		}
		else {
			Status = false;

			Log.v("internet ", "Internet Connection Not Present");
		}
		return Status;
	}

}
