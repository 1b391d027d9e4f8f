package com.tordabex;

/**
 * Declares no members; concrete subclasses implement every listed interface.
 */
public abstract class AppAnalysisMixin implements AssistantEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {
}
