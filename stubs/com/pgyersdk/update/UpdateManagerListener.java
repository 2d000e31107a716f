// Stand-in for the Pgyer SDK's UpdateManagerListener (com.pgyersdk), which no Maven registry here
// serves.
package com.pgyersdk.update;

import com.pgyersdk.update.javabean.AppBean;

public interface UpdateManagerListener {
    void onNoUpdateAvailable();

    void onUpdateAvailable(AppBean appBean);

    void checkUpdateFailed(Exception e);
}
