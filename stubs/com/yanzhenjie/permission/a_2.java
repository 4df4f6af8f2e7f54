// Stand-in for AndPermission's Action (renamed a_2): called with the permissions granted or denied.
package com.yanzhenjie.permission;

import java.util.List;

public interface a_2 {
    void a(List<String> permissions);
}
