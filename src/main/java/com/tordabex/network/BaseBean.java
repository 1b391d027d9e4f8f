/*
 * Empty Serializable base, which makes ApiResponse and any other subclass Serializable.
 */
package com.tordabex.network;

import java.io.Serializable;

public abstract class BaseBean implements Serializable {
}
