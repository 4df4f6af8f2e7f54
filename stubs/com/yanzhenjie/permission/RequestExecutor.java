// Stand-in for AndPermission's RequestExecutor: execute() asks for the permissions.
package com.yanzhenjie.permission;

/**
 * Lacks AndPermission's cancel().
 */
public interface RequestExecutor {
    void execute();
}
