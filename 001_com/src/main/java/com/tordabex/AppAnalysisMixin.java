package com.tordabex;

/**
 * Declares no members; concrete subclasses implement every listed interface.
 */
public abstract class AppAnalysisMixin implements AssistantEntryPoint,
        dagger.hilt.android.internal.managers.ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
