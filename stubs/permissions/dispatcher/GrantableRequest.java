// 替身：PermissionsDispatcher 2.x 的 GrantableRequest（授权后执行原方法）
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {
    void grant();
}
