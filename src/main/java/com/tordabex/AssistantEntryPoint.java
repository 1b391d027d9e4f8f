package com.tordabex;

/**
 * Injector of the application class; the application component implements it and
 * ComponentApplication.onCreate calls it once.
 */
public interface AssistantEntryPoint {
    void inject(AssistantApp assistantApp);
}
