/*
 * Shows a list of apps and starts one inside the AppContext environment when tapped, or opens its
 * hook settings. Each onResume builds a fresh AppListPresenterImpl, which shows the spinner and
 * then hands the list to showList. The optional source file travels in the arguments bundle under
 * "key_select_from" and is read for both the presenter and the adapter. A button lets the user
 * pick an APK with the system picker, and onActivityResult turns the returned Uri into a path and
 * installs it. Tapping a row that AppContext does not report as installed first checks the APK's
 * ABIs before launching.
 */
package com.tordabex.home;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;

import com.app.lib.helper.util.PackageAbiUtils;
import com.app.lib.client.core.AppContext;
import com.tordabex.config.SessionStore;
import com.tordabex.home.adapter.AppSelectListAdapter;
import com.tordabex.home.dialog.AlertDialog2;
import com.tordabex.home.models.AppInfoLite;
import com.tordabex.home.models.AppSummary;
import com.tordabex.home.ui.decoration.SpaceItemDecoration;
import com.tordabex.launch.AppLauncher;
import com.tordabex.listener.fragment.BaseFragment;
import com.tordabex.util.ToastUtils;
import com.tordabex.widgets.DragSelectRecyclerView;
import com.location.xiaoba.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppSelectFragment extends BaseFragment<AppListPresenter> implements AppListView {
    /**
     * Static, so it is shared by every instance; it is passed to HookSettingActivity.start when a
     * row opens its settings.
     */
    private static List<String> selectedPackages = new ArrayList<>();
    private AppSelectListAdapter adapter;
    private DragSelectRecyclerView recyclerView;
    private ProgressBar progressBar;

    /**
     * Launches through AppLauncher with the APK path AppContext reports, wrapped as a one-item
     * list with the flags that onItemClick fills from isSystem and isHidden set to true and false.
     * An empty or null path gives a toast, and so does any throwable from the lookup or launch.
     */
    private void launchApp(String packageName) {
        try {
            String apkPath = AppContext.get().getApkPath(packageName);

            if (!TextUtils.isEmpty(apkPath)) {
                List<AppInfoLite> appList = new ArrayList<>(1);
                appList.add(new AppInfoLite(packageName, apkPath, true, false));
                AppLauncher.launch(getActivity(), appList);
            } else {
                ToastUtils.show(R.string.vv);
            }

        } catch (Throwable e) {
            ToastUtils.show(R.string.vv);
        }
    }

    /**
     * Runs the task at once on the calling thread if it is non-null; the outcome does not depend
     * on packageName.
     */
    private void runOnPackage(Runnable runnable, String packageName) {
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * For content Uris, queries the provider's DATA column and returns the first row's value; for
     * file Uris, returns the Uri's path. Returns null for a null Uri, for any other scheme, for an
     * empty cursor, or when the query throws, for example on a provider without that column.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String documentPath = null;
            String[] proj = {MediaStore.MediaColumns.DATA};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, proj, null, null, null);
                // If query returns null, this line throws NullPointerException, which the catch
                // turns into a null result.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                if (cursor.moveToFirst()) {
                    documentPath = cursor.getString(columnIndex);
                }
                return documentPath;
            } catch (Exception e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        } else if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    /**
     * Rebuilds the source file from the arguments written by newInstance. Returns null when there
     * are no arguments or no path was stored, which is the case when newInstance was given null.
     */
    private File getSelectedFile() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        String filePath = args.getString("key_select_from");
        if (filePath == null) {
            return null;
        }
        return new File(filePath);
    }

    /**
     * Shows a confirm dialog whose confirm action opens the value of the session config's
     * getConnectwechat in whatever app handles ACTION_VIEW.
     */
    private void showWechatDialog() {
        AlertDialog2 dialog = new AlertDialog2(getActivity());
        dialog.setListener(new AlertDialog2.AlertListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(SessionStore.getConfig().getConnectwechat()));
                startActivity(intent);
            }
        });
        dialog.show();
    }

    /**
     * Maps the token's account mode: 0 gives true, while 1 or any other value gives false. A null
     * token from SessionStore throws here.
     */
    private Boolean isWechatAllowed() {
        int accountMode = SessionStore.getToken().getAm();
        Boolean allowed = false;
        if (accountMode == 1) {
            allowed = false;
        } else if (accountMode == 0) {
            allowed = true;
        }
        return allowed;
    }

    /**
     * True only when exactly one ABI starting with "arm" is present and it is arm64-v8a. For
     * example, {arm64-v8a, x86} gives true, {arm64-v8a, armeabi-v7a} gives false, and an APK with
     * no arm ABI also gives false.
     */
    private boolean isArm64Only(String apkPath) {
        Set<String> abis = PackageAbiUtils.getApkAbis(apkPath);
        List<String> armAbis = new ArrayList<>();
        for (String abi : abis) {
            if (abi.startsWith("arm")) {
                armAbis.add(abi);
            }
        }
        if (armAbis.size() == 1 && armAbis.get(0).equals("arm64-v8a")) {
            return true;
        } else if (armAbis.size() > 1) {
            return false;
        } else if (armAbis.size() == 1 && !armAbis.get(0).equals("arm64-v8a")) {
            return false;
        }
        return false;
    }

    /**
     * Stores the optional source path in the fragment arguments so it survives re-creation. A null
     * file leaves the bundle empty, and the fragment then lists apps from the loader.
     */
    public static AppSelectFragment newInstance(File selectFrom) {
        Bundle args = new Bundle();
        if (selectFrom != null) {
            args.putString("key_select_from", selectFrom.getPath());
        }
        AppSelectFragment fragment = new AppSelectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showList(List<AppSummary> appList) {
        // Swapping the data also resets drag-select mode and calls setSelected(0, false) before
        // the spinner gives way to the list.
        adapter.setList(appList);
        recyclerView.setDragSelectActive(false, 0);
        adapter.setSelected(0, false);
        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the APK picker is handled; cancellations and other request
        // codes are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (getActivity() == null) {
                return;
            }
            Uri selectedUri = data.getData();
            String selectedPath = getPathFromUri(getActivity(), selectedUri);
            // A Uri that can't be turned into a path is dropped without any message.
            if (selectedPath == null) {
                return;
            }
            runOnPackage(() -> {
                AppLauncher.installFile(getActivity(), selectedPath);
                // The host activity's result is set to OK after the install call returns.
                getActivity().setResult(Activity.RESULT_OK);
            }, selectedPath);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no layout params from the container are applied.
        return inflater.inflate(R.layout.cg, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new presenter is built on every resume, so the list reloads each time the fragment
        // comes back to the foreground; it is not kept in a field.
        new AppListPresenterImpl(getActivity(), AppSelectFragment.this, getSelectedFile()).load();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Needs onViewCreated to have run first, since that is where adapter is set.
        adapter.saveInstanceState(outState);
    }

    /**
     * Sets up the list as a one-column grid with a divider and spacing decorations. The adapter
     * gets the same source file as the presenter, and the listener below handles taps.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        recyclerView = (DragSelectRecyclerView) view.findViewById(R.id.v3);
        progressBar = (ProgressBar) view.findViewById(R.id.v2);
        // The picked file comes back to onActivityResult under request code 1.
        view.findViewById(R.id.install_apk).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("application/vnd.android.package-archive"), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(new ColorDrawable(520093696));
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new AppSelectListAdapter(getActivity(), getSelectedFile());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpaceItemDecoration(getActivity(), R.dimen.ew));
        adapter.setItemEventListener(new AppSelectListAdapter.ItemEventListener() {
            @Override
            public boolean isSelectable(int position) {
                // Whether a row can be selected is left to the adapter for each position.
                return adapter.canSelect(position);
            }

            @Override
            public void onItemClick(AppSummary appInfo, int position) {
                // Three cases by AppContext state. Not reported installed goes through the ABI
                // check and AppLauncher. Installed and launchable goes to launchApp. Installed but
                // not launchable opens HookSettingActivity with 0 and an empty string.
                if (!AppContext.get().isAppInstalled(appInfo.packageName)) {
                    List<AppInfoLite> selects = new ArrayList(1);
                    String packageName = appInfo.packageName;
                    String apkPath = AppContext.get().getApkPath(packageName);
                    selects.add(new AppInfoLite(packageName, apkPath, appInfo.isSystem, appInfo.isHidden));
                    if (selects.size() > 0) {
                        String path = selects.get(0).path;
                        String selectedPackageName = selects.get(0).packageName;
                        runOnPackage(() -> {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            // An APK whose only arm ABI is arm64-v8a is not launched. One specific
                            // package gets the dialog when the account mode allows it, and every
                            // other case gets the same toast.
                            if (isArm64Only(path)) {
                                if (selectedPackageName.equals("com.tencent.mm")) {
                                    if (isWechatAllowed()) {
                                        showWechatDialog();
                                    } else {
                                        ToastUtils.show(R.string.jd);
                                    }
                                } else {
                                    ToastUtils.show(R.string.jd);
                                }
                            } else {
                                AppLauncher.launch(activity, selects);
                            }
                        }, path);
                    }

                } else if (AppContext.get().isLaunchable(appInfo.packageName)) {
                    launchApp(appInfo.packageName);

                } else {
                    HookSettingActivity.start(getActivity(), appInfo.packageName, 0, "", selectedPackages);
                }
                // Selection toggles after every tap, whichever branch ran.
                adapter.toggleSelection(position);
            }
        });
    }

    /**
     * The presenter hand-off is accepted but not stored.
     */
    @Override
    public void onResult(AppListPresenter result) {

    }

}
