// Stand-in for AndPermission's RequestExecutor (renamed h_2): execute() asks for the permissions.
package com.yanzhenjie.permission;

public interface h_2 {
    void execute();
}
