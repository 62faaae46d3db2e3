// 替身：PermissionsDispatcher 2.x 的 PermissionRequest（继续申请或放弃；a()/b() 是同义的混淆名）
package permissions.dispatcher;

public interface PermissionRequest extends g {
    void proceed();

    void cancel();

    @Override
    default void a() {
        proceed();
    }

    @Override
    default void b() {
        cancel();
    }
}
