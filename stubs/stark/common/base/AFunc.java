// Stand-in for the vendor framework's result callback.
package stark.common.base;

import androidx.annotation.Nullable;

public interface AFunc {
    void onResult(boolean isSuc, String msg, @Nullable Object result);
}
