/*
 * A fragment that shows one image in a UrlTouchImageView, with the url carried in its arguments
 * bundle. Create it through newInstance, which stores the url under KEY_STRING; onCreateView reads
 * the url back from getArguments(). The arguments bundle survives when the framework re-creates
 * the fragment, so the url is not lost.
 */
package com.biz.crm.widget.image;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ImageFragment extends Fragment {

	public static final String KEY_STRING = "KEY_STRING";

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String resource = getArguments().getString(KEY_STRING);
		UrlTouchImageView img = new UrlTouchImageView(getActivity());

        img.setImageUrl(resource);
		return img;
	}

	public static ImageFragment newInstance(String resource) {
		ImageFragment imageFragment = new ImageFragment();
		Bundle bundle = new Bundle();
        bundle.putString(KEY_STRING, resource);
		imageFragment.setArguments(bundle);
		return imageFragment;
	}
}
