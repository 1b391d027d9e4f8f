/*
 * One process-wide flag for the update dialog, false until something sets it.
 */
package com.tordabex.widgets;

/**
 * Whether the update dialog is on screen.
 */
public class UpdateDialogState {
    public static boolean showing;
}
