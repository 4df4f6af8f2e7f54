// Stand-in for AndPermission's Rationale (renamed f_2): shown before asking; continues through the executor.
package com.yanzhenjie.permission;

import android.content.Context;
import java.util.List;

public interface f_2 {
    void a(Context context, List<String> permissions, h_2 executor);
}
