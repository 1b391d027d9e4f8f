package com.tordabex;

/**
 * Declares no members; concrete subclasses implement every listed interface.
 */
public abstract class AppAnalysisBase implements g.a.b.b.b, g.a.b.c.d.a.a_2,
        g.a.b.c.d.b.d_2, g.a.c.a{
}
