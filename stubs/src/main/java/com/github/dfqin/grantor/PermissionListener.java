// Stand-in for the grantor permission library (not served): a(permissions) granted, b(permissions) denied.
package com.github.dfqin.grantor;

public interface PermissionListener {
    void a(String[] permissions);

    void b(String[] permissions);
}
