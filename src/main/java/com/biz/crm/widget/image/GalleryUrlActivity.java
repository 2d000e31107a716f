/*
 * Shows a black, full-screen gallery that pages through image urls passed in an Intent, starting
 * at a chosen index. The static startActivity helpers put the url array under KEY_SRC and the
 * index under KEY_INDEX. onCreate reads them back and maps each url through Util.thumb2Pics. It
 * gives the list to CustomFragmentPagerAdapter, which makes one ImageFragment per page, using the
 * page position modulo the url count. A circle indicator is bound to the pager with the real url
 * count, and page changes use a zoom transform.
 */
package com.biz.crm.widget.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.biz.core.activity.base.BaseActivity;
import com.biz.crm.R;

import java.util.Arrays;
import java.util.List;

public class GalleryUrlActivity extends BaseActivity {
	public static final String KEY_SRC = "KEY_GalleryUrl";
	public static final String KEY_INDEX = "KEY_GalleryUrl_INDEX";
	private List<String> items;
	private HackyViewPager mViewPager;
	private BizCirclePageIndicator mIndicator;
	private View mLine;

	@SuppressWarnings({ "MismatchedQueryAndUpdateOfCollection", "unused" })
	private String currentPath = "";


	/**
	 * The view's context is cast to Activity, so v must belong to an Activity, or the cast throws
	 * ClassCastException.
	 */
	public static void startActivity(View v, String[] items, int index){
		Intent intent = new Intent(v.getContext(), GalleryUrlActivity.class);
		intent.putExtra(KEY_SRC, items);
		intent.putExtra(KEY_INDEX, index);
		((Activity) v.getContext()).startActivity(intent);
	}

    /**
     * Uses the same extras, but v only supplies the Intent's context. The launch goes through
     * activity, which must be an Activity instance.
     */
    public static void startActivity(View v, String[] items, int index, Context activity){
        Intent intent = new Intent(v.getContext(), GalleryUrlActivity.class);
        intent.putExtra(KEY_SRC, items);
        intent.putExtra(KEY_INDEX, index);
        ((Activity) activity).startActivity(intent);
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Applies a fade transition after the default back handling finishes the activity.
		overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
	}

	/**
	 * Uses the theme-aware getDrawable on Lollipop and later and the older overload below it. In
	 * both cases the bounds are set to the drawable's minimum width and height.
	 */
	public Drawable getDrawableRes(int res){
		Drawable drawable;
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
			drawable = getResources().getDrawable(res, getTheme());
		} else{
			drawable = getResources().getDrawable(res);
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}
		
		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_gallery_image_layout);

            getSupportActionBar().setBackgroundDrawable(getDrawableRes(android.R.color.black));
			if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
				getWindow().setStatusBarColor(Color.BLACK);
			}

			mIndicator = (BizCirclePageIndicator) findViewById(R.id.indicator);
			mIndicator.setFillColor(getResources().getColor(R.color.color_red));
			
			// The intent must carry KEY_SRC, which both startActivity helpers always set.
			String[] tmpUrls = getIntent().getStringArrayExtra(KEY_SRC);

            items = Arrays.asList(tmpUrls);
            items = Util.thumb2Pics(items);

            int index = getIntent().getIntExtra(KEY_INDEX, 0);

			mViewPager = (HackyViewPager) findViewById(R.id.viewpager);
            mViewPager.setOffscreenPageLimit(3);
			mViewPager.setBackgroundResource(android.R.color.black);
            mViewPager.setAdapter(new CustomFragmentPagerAdapter(getSupportFragmentManager(), items));
            // Starts deep in the adapter's page range so the user can also swipe backward. With 4
            // urls and index 2 the pager starts at 4002, and the adapter maps 4002 % 4 = 2 back to
            // the chosen url. With one url the adapter reports a single page.
            mViewPager.setCurrentItem(items.size()*1000+index);

			// The indicator gets the real url count, not the adapter's page count. It is hidden
			// when there is only one image.
			mIndicator.setViewPagerWithSize(mViewPager, items.size());
			mIndicator.setVisibility(items.size() > 1 ? View.VISIBLE : View.GONE);
			setZoomAnimation();

			mLine = findViewById(R.id.line);
			if(mLine!=null){
				mLine.setVisibility(View.GONE);
			}

			getSupportActionBar();
		}



	public void setZoomAnimation() {
		mViewPager.setPageTransformer(true, new ViewPagerTransformer(ViewPagerTransformer.TransformType.ZOOM));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Runtime.getRuntime().gc();
		Runtime.getRuntime().runFinalization();
	}
}
