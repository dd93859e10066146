package com.mb.util;

/**
 * Receives the package name and a success flag, both unused.
 */
class StorageCallback extends android.content.pm.IPackageDataObserver.Stub
{
  // nothing to do once the system reports back
  @Override
  public void onRemoveCompleted(String paramString, boolean paramBoolean)
  {
  }
}
