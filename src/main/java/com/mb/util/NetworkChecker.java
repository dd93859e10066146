/*
 * Queries connectivity state through ConnectivityManager. Each check returns false for a null
 * context rather than throwing.
 */
package com.mb.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker
{
  /**
   * Checks the permission for the package named by the context, that is, this app itself.
   */
  public static boolean hasPermission(Context mContext, String permission)
  {
    return (mContext != null) && (mContext.getPackageManager().checkPermission(permission, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED);
  }

  public static boolean isNetworkAvailable(Context context)
  {
    if (context == null)
      return false;
    // Available means an active network exists and reports connected; no active network counts as
    // unavailable.
    NetworkInfo localNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
    return (localNetworkInfo != null) && (localNetworkInfo.isConnected());
  }

  /**
   * Looks only at the active network's type; it does not ask whether that network is connected.
   */
  public static boolean isWifiActive(Context context)
  {
    boolean bool = true;
    if (context == null)
    {
      bool = false;
    }
    else
    {
      NetworkInfo localNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
      if ((localNetworkInfo == null) || (localNetworkInfo.getType() != ConnectivityManager.TYPE_WIFI))
        bool = false;
    }
    return bool;
  }

  /**
   * Scans every network, not just the active one, and returns true for the first connected network
   * whose type name is WIFI. Without the ACCESS_WIFI_STATE permission it returns false without
   * looking.
   */
  public static boolean isWifiConnectedAny(Context context)
  {
    if ((context != null) && (hasPermission(context, "android.permission.ACCESS_WIFI_STATE")))
    {
      ConnectivityManager localConnectivityManager = (ConnectivityManager)context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
      if (localConnectivityManager != null)
      {
        NetworkInfo[] arrayOfNetworkInfo = localConnectivityManager.getAllNetworkInfo();
        if (arrayOfNetworkInfo != null)
          for (int j = 0; j < arrayOfNetworkInfo.length; j++)
          {
            if ((arrayOfNetworkInfo[j].getTypeName().equals("WIFI")) && (arrayOfNetworkInfo[j].isConnected()))
              return true;
          }
      }
    }
    return false;
  }
}
