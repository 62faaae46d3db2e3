// 替身：数据绑定为应用生成的 DataBindingComponent（本应用没有绑定适配器，是空接口）
package android.databinding;

public interface DataBindingComponent {
}
