package com.tordabex;

/**
 * Declares no members; concrete subclasses implement every listed interface.
 */
public abstract class AppComponentBase implements g.a.b.b.d_2, g.a.b.c.c.c_2.b, g.a.c.a {
}
