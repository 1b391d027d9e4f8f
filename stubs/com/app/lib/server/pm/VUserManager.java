/*
 * Stand-in for the virtual-app engine's user manager (not rebuilt): the engine here has one
 * user, 0.
 */
package com.app.lib.server.pm;

public class VUserManager {

    private static final VUserManager instance = new VUserManager();

    public static VUserManager get() {
        return instance;
    }

    public boolean exists(int userId) {
        return userId == 0;
    }
}
