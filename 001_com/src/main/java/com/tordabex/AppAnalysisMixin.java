package com.tordabex;

/**
 * Declares no members; concrete subclasses implement every listed interface.
 */
public abstract class AppAnalysisMixin implements AssistantEntryPoint,
        g.a.b.c.d.b.b_2,g.a.c.a {
}
