package com.mb.util;

class StorageCallback extends android.a.a.b
{
  // nothing to do once the system reports back
  @Override
  public void a(String paramString, boolean paramBoolean)
  {
  }
}
