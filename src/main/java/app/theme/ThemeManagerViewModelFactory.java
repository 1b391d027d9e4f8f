/*
 * ViewModel factory that builds a ThemeManagerImpl from the activity's application context,
 * holding the activity only to reach that context.
 */
package app.theme;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.theme.manager.ThemeManagerImpl;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ThemeManagerViewModelFactory implements ViewModelProvider.Factory {

  final AppCompatActivity activity;

  ThemeManagerViewModelFactory(AppCompatActivity activity) {
    this.activity = activity;
  }

  @Override
  public final <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
    Intrinsics.checkNotNullParameter(modelClass, "modelClass");
    // The application context is passed so that the created instance, which the ViewModelStore can
    // keep after this activity is gone, holds no reference to the activity.
    final Context applicationContext = this.activity.getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "activity.applicationContext");
    return (T) new ThemeManagerImpl(applicationContext);
  }
}
