/*
 * Builds UsedPermissionItem rows for both permission pages. Requested permissions come from the
 * app's detail data and show granted or not granted. Defined permissions come from the platform's
 * PermissionInfo and show a protection level. Any missing description goes through orNone.
 */
package sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission;

import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import com.location.xiaoba.R;

import java.util.ArrayList;
import java.util.List;

import app.analyzer.common.core.data.resources.ResourceHelper;
import sk.landetia.martin.apkanalyzer.model.detail.UsedPermissionData;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.AppDetailPageAdapter;
import sk.landetia.martin.apkanalyzer.ui.appdetail.page.usedpermission.adapter.UsedPermissionItem;

import static sk.landetia.martin.apkanalyzer.ui.appdetail.page.activity.ActivityPageHelper.orNone;

/**
 * Rows of the two permission pages: the permissions an app requests and those it defines.
 */
public final class PermissionPageHelper {
    public List<UsedPermissionItem> createUsedItems(List<UsedPermissionData> permissions, ResourceHelper resources, AppDetailPageAdapter<?> adapter) {
        List<UsedPermissionItem> items = new ArrayList<>(permissions.size());
        for (UsedPermissionData permission : permissions) {
            // The value column holds the granted or not-granted text, resolved here so the row
            // needs no resources.
            items.add(new UsedPermissionItem(permission.getName(),
                    resources.getString(permission.isGranted() ? R.string.analyzer_granted : R.string.analyzer_not_granted),
                    orNone(permission.getDescription(), resources), adapter));
        }
        return items;
    }

    /**
     * permissions may be null when the app defines none.
     */
    public List<UsedPermissionItem> createDefinedItems(PermissionInfo[] permissions, PackageManager packageManager, ResourceHelper resources, AppDetailPageAdapter<?> adapter) {
        // Not presized, because the input may be null.
        List<UsedPermissionItem> items = new ArrayList<>();
        if (permissions == null) {
            // An app that defines no permissions yields an empty list instead of an error.
            return items;
        }
        for (PermissionInfo permission : permissions) {
            // loadDescription returns null when the permission has no description, hence the check
            // below before toString.
            CharSequence description = permission.loadDescription(packageManager);
            // The protection text is resolved now, so the row holds only plain strings.
            items.add(new UsedPermissionItem(permission.name, resources.getString(getProtectionRes(permission)),
                    orNone(description == null ? null : description.toString(), resources), adapter));
        }
        return items;
    }

    private static int getProtectionRes(PermissionInfo permission) {
        // protectionLevel mixes a base level with flag bits, and the mask keeps only the base. For
        // example, signature (2) combined with the privileged flag (0x10) gives 0x12, which masks
        // to 2 and so reads signature. Any other base, such as signatureOrSystem, falls to the
        // default.
        switch (permission.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) {
            case PermissionInfo.PROTECTION_NORMAL:
                return R.string.analyzer_protection_normal;
            case PermissionInfo.PROTECTION_DANGEROUS:
                return R.string.analyzer_protection_dangerous;
            case PermissionInfo.PROTECTION_SIGNATURE:
                return R.string.analyzer_protection_signature;
            default:
                return R.string.analyzer_protection_other;
        }
    }
}
