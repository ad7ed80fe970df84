// Stand-in for the grantor permission library (not served): the answer to a permission request.
package com.github.dfqin.grantor;

public interface PermissionListener {
    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
