// 替身：PermissionsDispatcher 2.x 的 @OnNeverAskAgain（混淆名 e）
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface e {
    String[] a();
}
