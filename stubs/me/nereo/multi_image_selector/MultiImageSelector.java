// Stand-in for the MultiImageSelector library (me.nereo), which no Maven registry here serves.
// Instead of the library's own gallery screen it opens the system image picker for result.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Builder for an image pick. The settings travel as extras of the picker intent; the system
 * picker reads only EXTRA_ALLOW_MULTIPLE (multi mode). Note that the system picker answers with
 * content URIs (getData / getClipData), not with the EXTRA_RESULT path list of the library's own
 * screen.
 */
public class MultiImageSelector {

    /** Result extra of the library's screen: ArrayList of the chosen image paths. */
    public static final String EXTRA_RESULT = "select_result";
    public static final String EXTRA_SELECT_COUNT = "max_select_count";
    public static final String EXTRA_SHOW_CAMERA = "show_camera";
    public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";

    private boolean showCamera = true;
    private int count = 9;
    private boolean multi = true;
    private ArrayList<String> origin;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /** Paths already chosen, to be shown as selected. */
    public MultiImageSelector origin(ArrayList<String> images) {
        origin = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multi)
                .putExtra(EXTRA_SELECT_COUNT, count)
                .putExtra(EXTRA_SHOW_CAMERA, showCamera);
        if (origin != null) {
            intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, origin);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
