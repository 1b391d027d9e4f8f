package com.tordabex.home.data;

import java.io.Serializable;

/**
 * A place on the map.
 */
public class GeoPoint implements Serializable {
    public double latitude;
    public double longitude;
}
