// Stand-in for AndPermission's Rationale: shown before asking; continues through the executor.
package com.yanzhenjie.permission;

import android.content.Context;
import java.util.List;

public interface Rationale {
    void showRationale(Context context, List<String> permissions, RequestExecutor executor);
}
