// 替身：PermissionsDispatcher 2.x 的 PermissionRequest（继续申请或放弃）
package permissions.dispatcher;

public interface PermissionRequest {
    void proceed();

    void cancel();
}
