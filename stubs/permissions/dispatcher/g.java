// 替身：PermissionsDispatcher 2.x 的 PermissionRequest（混淆名 g：a() = proceed，b() = cancel）
package permissions.dispatcher;

public interface g {
    void a();

    void b();
}
