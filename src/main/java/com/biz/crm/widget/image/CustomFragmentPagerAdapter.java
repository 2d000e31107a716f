package com.biz.crm.widget.image;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager adapter showing one image fragment per url, optionally looping.
 */
public class CustomFragmentPagerAdapter extends FragmentPagerAdapter {

	 int size = 0;
	 boolean loopEndlessly = true;
	 List<String> list;
	 private ViewGroup container;

	public CustomFragmentPagerAdapter(FragmentManager fm, List<String> list) {
		super(fm);
		this.list = list;
		// Size is taken once here, so later changes to list are not reflected in paging.
		size = list.size();
		mFragmentManager = fm;

	}


	public CustomFragmentPagerAdapter(FragmentManager fm, List<String> list, boolean loopEndlessly) {
		super(fm);
		this.list = list;
		size = list.size();
		this.loopEndlessly = loopEndlessly;
		mFragmentManager = fm;

	}

	private final FragmentManager mFragmentManager;


	/**
	 * A single url never loops. Otherwise loopEndlessly, true by default, reports Integer.MAX_VALUE
	 * pages so swiping appears endless.
	 */
	@Override
    public int getCount() {
		if (size == 1) {
			return size;
		}
        return loopEndlessly? Integer.MAX_VALUE : size;
    }

    @Override
    public Fragment getItem(int i) {
		if (size == 0)
			return null;
		// Positions wrap by modulo: with 3 urls, page 3001 shows url index 1. An empty list yields
		// a null fragment.
		return ImageFragment.newInstance(list.get(i % size));
        }
}
