/*
 * Stand-in for the virtual-app engine's virtual-storage service interface (not rebuilt).
 */
package com.app.lib.interfaces.services;

public interface IVirtualStorageService {

    boolean isVirtualStorageEnabled(String packageName, int userId);

    String getVirtualStoragePath(String packageName, int userId);
}
