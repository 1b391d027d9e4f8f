/*
 * Stand-in for the virtual-app engine's location model (not rebuilt): a place with its address
 * and the time it was added.
 */
package com.app.lib.sandxposed.hook.model;

import java.io.Serializable;

public class LocationModel implements Serializable {
    public double latitude;
    public double longitude;
    public String address;
    public String addTime;
}
