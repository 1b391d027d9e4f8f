/*
 * Permission list page. It shares the view model owned by the activity, and binds it into a
 * data-bound layout. It observes two event streams: a click on a list item opens a dialog listing
 * the apps that request that permission, and a navigation click is handed to the host as a
 * fragment result.
 */
package sk.landetia.martin.apkanalyzer.ui.permission.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.location.xiaoba.R;
import com.tordabex.databinding.PermissionListBinding;

import sk.landetia.martin.apkanalyzer.model.permissions.LocalPermissionData;
import sk.landetia.martin.apkanalyzer.model.permissions.PermissionStatus;

/**
 * The permissions requested across the installed apps; a page of the main activity. Its view
 * model is the host activity's, built by the activity's view model factory. A click on the
 * toolbar's menu button is handed to the host as the fragment result REQUEST_NAVIGATION.
 */
public class PermissionListFragment extends Fragment {
    public static final String REQUEST_NAVIGATION = "permission_list_navigation";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the list survives this fragment's view being destroyed and
        // recreated.
        PermissionListFragmentViewModel viewModel = new ViewModelProvider(requireActivity()).get(PermissionListFragmentViewModel.class);
        PermissionListBinding binding = DataBindingUtil.inflate(inflater, R.layout.analyzer_permission_list, container, false);
        // Variable 2 is the layout's view model.
        binding.setVariable(2, viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Events are observed with the view's lifecycle, so no dialog opens after the view is
        // gone.
        viewModel.getAdapter().getItemClicks().observeEvents(getViewLifecycleOwner(), this::showApps);
        viewModel.getNavigationClicks().observeEvents(getViewLifecycleOwner(),
                clicked -> getParentFragmentManager().setFragmentResult(REQUEST_NAVIGATION, new Bundle()));
        return binding.getRoot();
    }

    /**
     * Builds one line per app, adding a newline only between entries. For example, two statuses
     * give line one, a newline, then line two, with no trailing newline. An empty status list
     * gives an empty message.
     */
    private void showApps(LocalPermissionData permission) {
        StringBuilder apps = new StringBuilder();
        for (PermissionStatus status : permission.getPermissionStatusList()) {
            if (apps.length() > 0) {
                apps.append('\n');
            }
            // The package name fills the granted or not-granted format string, chosen per app.
            apps.append(getString(status.isGranted() ? R.string.analyzer_app_granted : R.string.analyzer_app_not_granted, status.getPackageName()));
        }
        // The OK button has a null listener, so it only dismisses the dialog.
        new AlertDialog.Builder(requireContext())
                .setTitle(permission.getPermissionData().getName())
                .setMessage(apps)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
