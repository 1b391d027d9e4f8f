/*
 * Inflates the generated PermissionListItemBinding under Robolectric and binds a
 * PermissionItemViewModel for a permission that two apps request. It checks the name, description
 * and count texts, and that the binding's view fields are the views with the matching ids.
 */
package com.tordabex.databinding;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.location.xiaoba.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import sk.landetia.martin.apkanalyzer.TestPackages;
import sk.landetia.martin.apkanalyzer.model.detail.PermissionData;
import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;
import sk.landetia.martin.apkanalyzer.model.permissions.PermissionStatus;
import sk.landetia.martin.apkanalyzer.ui.permission.list.PermissionListAdapter;
import sk.landetia.martin.apkanalyzer.ui.permission.list.adapter.PermissionItemViewModel;

/**
 * The bindings, inflated from their layouts through the binder mapper, show their view models.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyzerBindingsTest {
    /**
     * The MaterialComponents theme wrapper lets the layout's Material widgets inflate, since they
     * require such a theme.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(TestPackages.context(), R.style.Theme_MaterialComponents_Light));

    @Test
    public void permissionRowShowsNameDescriptionAndAppCount() {
        LocalPermissionData data = new LocalPermissionData(new PermissionData("android.permission.CAMERA", "Take pictures"),
                Arrays.asList(new PermissionStatus("com.example.one", true), new PermissionStatus("com.example.two", false)));
        PermissionListItemBinding binding = PermissionListItemBinding.inflate(inflater, null, false);

        binding.setViewModel(new PermissionItemViewModel(data, new PermissionListAdapter()));
        // Applies the bindings now rather than on the next frame, so the text checks below see
        // them.
        binding.executePendingBindings();

        assertEquals("android.permission.CAMERA", binding.permissionNameView.getText().toString());
        assertEquals("Take pictures", binding.permissionDescriptionView.getText().toString());
        assertEquals("2 apps", binding.permissionStatusView.getText().toString());
        // Views compare by identity here, so each generated field must be the very view under that
        // id.
        assertEquals(binding.permissionNameView, binding.getRoot().findViewById(R.id.analyzer_permission_name));
        assertEquals(binding.permissionStatusView, binding.getRoot().findViewById(R.id.analyzer_permission_count));
    }
}
