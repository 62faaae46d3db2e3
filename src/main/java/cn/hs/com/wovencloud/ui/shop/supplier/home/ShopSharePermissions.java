/*
 * Runs the contacts permission flow for ShopShareActivity, which needs both READ_CONTACTS and
 * GET_ACCOUNTS. requestContacts does one of three things: it proceeds at once, offers the activity
 * a rationale request object, or asks the system under request code 10. The activity must pass its
 * permission results to handlePermissionResult, which maps that code to the granted, denied or
 * never-ask-again callback.
 */
package cn.hs.com.wovencloud.ui.shop.supplier.home;

import android.Manifest;
import android.content.Context;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShopSharePermissions {


  private static final int REQUEST_CONTACTS = 10;

  private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS,
          Manifest.permission.GET_ACCOUNTS};

  private ShopSharePermissions() {
  }


  /**
   * 通讯录请求权限
   */
  static void requestContacts(ShopShareActivity target) {
    // Both permissions must already be held for the request to be skipped.
    if (PermissionUtils.hasSelfPermissions((Context) target, PERMISSIONS)) {
      target.showContacts();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
      target.showRationaleForContacts(new ShopSharePermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CONTACTS);
    }

  }


  /**
   * 通讯录Callback
   */
  static void handlePermissionResult(ShopShareActivity target, int requestCode, int grantResults[]) {
    switch (requestCode) {


      case REQUEST_CONTACTS:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showContacts();
        } else {
          // After a denial, no rationale means the user chose not to be asked again; otherwise it
          // was a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
            target.onContactsNeverAskAgain();
          } else {
            target.onContactsDenied();
          }
        }
        break;

      default:
        // Ignore
        break;
    }
  }


  private static final class ShopSharePermissionRequest implements PermissionRequest {
    /**
     * A weak reference, so holding this request does not keep the activity alive; proceed and
     * cancel do nothing once the activity is gone.
     */
    private final WeakReference<ShopShareActivity> weakTarget;

    private ShopSharePermissionRequest(ShopShareActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ShopShareActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CONTACTS);

    }

    @Override
    public void cancel() {
      ShopShareActivity target = weakTarget.get();
      if (target == null) return;
      target.onContactsDenied();

    }
  }
}
